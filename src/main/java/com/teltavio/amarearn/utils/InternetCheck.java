package com.teltavio.amarearn.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class InternetCheck {


    /**
     * True when network type 0 or 1 is connected or still connecting. Every other combination of
     * states gives false.
     */
    public boolean isInternetOn(Context context) {

        ConnectivityManager connec = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A device without that radio has no info for the type; it counts as unknown.
        NetworkInfo.State mobile = connec.getNetworkInfo(0) == null ? NetworkInfo.State.UNKNOWN : connec.getNetworkInfo(0).getState();
        NetworkInfo.State wifi = connec.getNetworkInfo(1) == null ? NetworkInfo.State.UNKNOWN : connec.getNetworkInfo(1).getState();
        if (mobile == NetworkInfo.State.CONNECTED || mobile == NetworkInfo.State.CONNECTING || wifi == NetworkInfo.State.CONNECTING || wifi == NetworkInfo.State.CONNECTED) {
            return true;
        } else if (mobile == NetworkInfo.State.DISCONNECTED || wifi == NetworkInfo.State.DISCONNECTED) {
            return false;
        }
        return false;
    }


}
