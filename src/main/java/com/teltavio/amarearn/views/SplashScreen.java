package com.teltavio.amarearn.views;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.teltavio.amarearn.R;
import com.teltavio.amarearn.common.Common;
import com.teltavio.amarearn.utils.InternetCheck;
import com.valdesekamdem.library.mdtoast.MDToast;

/**
 * Launcher: checks the connection, then opens MainActivity when a token is stored under
 * "userData"/"token", otherwise SignIn, and finishes.
 */
public class SplashScreen extends AppCompatActivity {

    /** StartApp app id; MainActivity passes it to StartAppSDK.init. */
    private static final String STARTAPP_APP_ID = "200000000";

    private static final long SPLASH_DELAY_MS = 1000;

    private final Handler handler = new Handler(Looper.getMainLooper());

    public static String getStartapp_app_id() {
        return STARTAPP_APP_ID;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);

        checkConnection();
    }

    private void checkConnection() {
        if (new InternetCheck().isInternetOn(this)) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    openNextScreen();
                }
            }, SPLASH_DELAY_MS);
        } else {
            Common.showToastMessage("No internet connection", MDToast.TYPE_ERROR, getApplicationContext());

            AlertDialog.Builder builder = new AlertDialog.Builder(SplashScreen.this);
            builder.setTitle("No Internet");
            builder.setMessage("No internet connection. Please check your connection and try again.");
            builder.setCancelable(false);
            builder.setPositiveButton("Retry", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    dialog.dismiss();
                    checkConnection();
                }
            });
            builder.setNegativeButton("Exit", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    dialog.dismiss();
                    finish();
                }
            });
            builder.create().show();
        }
    }

    private void openNextScreen() {
        if (isFinishing()) {
            return;
        }
        SharedPreferences getData = getSharedPreferences("userData", MODE_PRIVATE);
        String token = getData.getString("token", null);
        if (token != null && token.length() > 0) {
            startActivity(new Intent(getApplicationContext(), MainActivity.class));
        } else {
            startActivity(new Intent(getApplicationContext(), SignIn.class));
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
