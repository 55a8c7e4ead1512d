/*
 * Stand-in for AppLovinAdClickListener of the AppLovin ad SDK, an ad service not reachable here.
 */
package com.applovin.sdk;

public interface AppLovinAdClickListener {

    void adClicked(AppLovinAd ad);
}
