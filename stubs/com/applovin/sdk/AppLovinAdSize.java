/*
 * Stand-in for AppLovinAdSize of the AppLovin ad SDK, an ad service not reachable here.
 */
package com.applovin.sdk;

public final class AppLovinAdSize {

    /**
     * Only INTERSTITIAL here; the SDK also has BANNER.
     */
    public static final AppLovinAdSize INTERSTITIAL = new AppLovinAdSize("INTER");

    private final String label;

    private AppLovinAdSize(String label) {
        this.label = label;
    }

    @Override
    public String toString() {
        return label;
    }
}
