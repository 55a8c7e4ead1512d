/*
 * Stand-in for StartAppAd of the Start.io (StartApp) ad SDK, an ad service not reachable here.
 * Loading and showing do nothing.
 */
package com.startapp.sdk.adsbase;

import android.content.Context;

public class StartAppAd {

    public StartAppAd(Context context) {
    }

    public void loadAd() {
    }

    public static void showAd(Context context) {
    }
}
