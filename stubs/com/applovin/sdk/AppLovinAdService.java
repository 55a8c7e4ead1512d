/*
 * Stand-in for the ad service of the AppLovin ad SDK (AppLovinSdk.getAdService()), an ad service
 * not reachable here. loadNextAd always succeeds: it posts adReceived with a new ad to the main
 * thread.
 */
package com.applovin.sdk;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.atomic.AtomicLong;

public final class AppLovinAdService {

    private final AtomicLong nextId = new AtomicLong(1);

    AppLovinAdService() {
    }

    public void loadNextAd(AppLovinAdSize size, final AppLovinAdLoadListener listener) {
        // Builds the ad locally at once, while the SDK fetches it over the network.
        final AppLovinAd ad = new AppLovinAd(nextId.getAndIncrement(), size);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.adReceived(ad);
                }
            }
        });
    }
}
