/*
 * Stand-in for AppLovinAdLoadListener of the AppLovin ad SDK, an ad service not reachable here.
 */
package com.applovin.sdk;

public interface AppLovinAdLoadListener {

    void adReceived(AppLovinAd ad);

    void failedToReceiveAd(int errorCode);
}
