/*
 * Stand-in for AppLovinAd of the AppLovin ad SDK, an ad service not reachable here. An ad that
 * AppLovinAdService.loadNextAd hands out; it carries only a number.
 */
package com.applovin.sdk;

public final class AppLovinAd {

    private final long id;
    private final AppLovinAdSize size;

    AppLovinAd(long id, AppLovinAdSize size) {
        this.id = id;
        this.size = size;
    }

    @Override
    public String toString() {
        return "AppLovinAd #" + id + " (" + size + ")";
    }
}
