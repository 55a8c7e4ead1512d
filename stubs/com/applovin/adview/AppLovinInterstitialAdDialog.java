/*
 * Stand-in for AppLovinInterstitialAdDialog of the AppLovin ad SDK, an ad service not reachable
 * here. See AppLovinInterstitialAd for how the stand-in shows an ad.
 */
package com.applovin.adview;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;

/**
 * Lacks the SDK dialog's show() and video playback listener.
 */
public interface AppLovinInterstitialAdDialog {

    void showAndRender(AppLovinAd ad);

    void setAdDisplayListener(AppLovinAdDisplayListener listener);

    void setAdLoadListener(AppLovinAdLoadListener listener);

    void setAdClickListener(AppLovinAdClickListener listener);
}
