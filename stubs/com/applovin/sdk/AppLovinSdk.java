/*
 * Stand-in for AppLovinSdk of the AppLovin ad SDK, an ad service not reachable here. One shared
 * instance; initializeSdk needs no setup.
 */
package com.applovin.sdk;

import android.content.Context;

public final class AppLovinSdk {

    private static final AppLovinSdk INSTANCE = new AppLovinSdk();

    private final AppLovinAdService adService = new AppLovinAdService();

    private AppLovinSdk() {
    }

    public static AppLovinSdk getInstance(Context context) {
        // The context is ignored here, while the real SDK builds on it.
        return INSTANCE;
    }

    public static void initializeSdk(Context context) {
    }

    public AppLovinAdService getAdService() {
        return adService;
    }
}
