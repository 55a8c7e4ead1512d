/*
 * Stand-in for MDToast of the md-toast library (com.valdesekamdem.library:md-toast), which no
 * registry reachable here serves. It keeps only what the app calls and shows the message as a
 * plain Android Toast; the type (info, success, error) is not drawn.
 */
package com.valdesekamdem.library.mdtoast;

import android.content.Context;
import android.widget.Toast;

public class MDToast {

    public static final int LENGTH_SHORT = Toast.LENGTH_SHORT;
    public static final int LENGTH_LONG = Toast.LENGTH_LONG;

    public static final int TYPE_INFO = 0;
    public static final int TYPE_SUCCESS = 1;
    public static final int TYPE_ERROR = 3;

    private final Context context;
    private final String message;
    private final int duration;

    private MDToast(Context context, String message, int duration) {
        this.context = context;
        this.message = message;
        this.duration = duration;
    }

    public static MDToast makeText(Context context, String message, int duration) {
        return new MDToast(context, message, duration);
    }

    public static MDToast makeText(Context context, String message, int duration, int type) {
        return new MDToast(context, message, duration);
    }

    public void show() {
        Toast.makeText(context, message, duration == LENGTH_LONG ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }
}
