/*
 * Stand-in for StartAppSDK of the Start.io (StartApp) ad SDK, an ad service not reachable here.
 * init does nothing.
 */
package com.startapp.sdk.adsbase;

import android.content.Context;

public final class StartAppSDK {

    private StartAppSDK() {
    }

    public static void init(Context context, String appId, boolean returnAdsEnabled) {
    }
}
