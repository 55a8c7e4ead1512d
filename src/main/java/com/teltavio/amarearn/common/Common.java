/*
 * Holds a shared click URL prefix, ending in an empty reference parameter, and a helper that shows
 * a short MDToast.
 */
package com.teltavio.amarearn.common;

import android.content.Context;

import com.valdesekamdem.library.mdtoast.MDToast;

public class Common {
public static String CLICK_URL="https://app.rewards.example/bonus-click?reference=";

    public static void showToastMessage(String message, int typeToast, Context context) {

        MDToast.makeText(context, message, MDToast.LENGTH_SHORT, typeToast).show();

    }
}
