/*
 * Stand-in for AppLovinAdDisplayListener of the AppLovin ad SDK, an ad service not reachable here.
 */
package com.applovin.sdk;

public interface AppLovinAdDisplayListener {

    void adDisplayed(AppLovinAd ad);

    void adHidden(AppLovinAd ad);
}
