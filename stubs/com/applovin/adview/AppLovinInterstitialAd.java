/*
 * Stand-in for AppLovinInterstitialAd of the AppLovin ad SDK, an ad service not reachable here.
 *
 * create(..) gives a dialog that shows an ad as a plain android Dialog: a solid shape with the
 * word "Ad". Its showing reports adDisplayed, a tap on the shape reports adClicked and its
 * closing (back or a touch outside) reports adHidden. Every callback is posted to the main
 * thread and reads the listener when it runs, so listeners set after showAndRender still hear
 * it. showAndRender(null) shows nothing and reports failedToReceiveAd to the load listener.
 */
package com.applovin.adview;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinSdk;

public final class AppLovinInterstitialAd {

    /** errorCode for showAndRender without an ad. */
    private static final int NO_AD = 204;

    private AppLovinInterstitialAd() {
    }

    public static AppLovinInterstitialAdDialog create(AppLovinSdk sdk, Context context) {
        // The sdk argument is ignored here, while the AppLovin SDK binds the dialog it creates to
        // that SDK instance.
        return new AdDialog(context);
    }

    private static final class AdDialog implements AppLovinInterstitialAdDialog {

        private final Context context;
        private final Handler mainHandler = new Handler(Looper.getMainLooper());
        private volatile AppLovinAdDisplayListener displayListener;
        private volatile AppLovinAdLoadListener loadListener;
        private volatile AppLovinAdClickListener clickListener;

        AdDialog(Context context) {
            this.context = context;
        }

        @Override
        public void setAdDisplayListener(AppLovinAdDisplayListener listener) {
            displayListener = listener;
        }

        @Override
        public void setAdLoadListener(AppLovinAdLoadListener listener) {
            loadListener = listener;
        }

        @Override
        public void setAdClickListener(AppLovinAdClickListener listener) {
            clickListener = listener;
        }

        @Override
        public void showAndRender(final AppLovinAd ad) {
            if (ad == null) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        AppLovinAdLoadListener listener = loadListener;
                        if (listener != null) {
                            listener.failedToReceiveAd(NO_AD);
                        }
                    }
                });
                return;
            }
            if (Looper.myLooper() == Looper.getMainLooper()) {
                show(ad);
            } else {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        show(ad);
                    }
                });
            }
        }

        private void show(final AppLovinAd ad) {
            float density = context.getResources().getDisplayMetrics().density;
            GradientDrawable shape = new GradientDrawable();
            shape.setColor(Color.rgb(0x3F, 0x51, 0xB5));
            shape.setCornerRadius(16 * density);

            TextView adView = new TextView(context);
            adView.setText("Ad");
            adView.setTextColor(Color.WHITE);
            adView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 48);
            adView.setGravity(Gravity.CENTER);
            adView.setBackground(shape);
            adView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            AppLovinAdClickListener listener = clickListener;
                            if (listener != null) {
                                listener.adClicked(ad);
                            }
                        }
                    });
                }
            });

            Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // The ad fills a 240 dp square dialog here, not the full screen that an AppLovin
            // interstitial covers.
            int size = (int) (240 * density);
            dialog.setContentView(adView, new ViewGroup.LayoutParams(size, size));
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
            dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface d) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            AppLovinAdDisplayListener listener = displayListener;
                            if (listener != null) {
                                listener.adDisplayed(ad);
                            }
                        }
                    });
                }
            });
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface d) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            AppLovinAdDisplayListener listener = displayListener;
                            if (listener != null) {
                                listener.adHidden(ad);
                            }
                        }
                    });
                }
            });
            dialog.show();
        }
    }
}
