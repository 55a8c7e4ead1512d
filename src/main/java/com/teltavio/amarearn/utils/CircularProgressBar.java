/*
 * Builds and shows a dialog that cannot be dismissed with back and whose only content is the
 * progress_bar_circular layout. The constructor only stores the context. Each call to
 * setCircularProgressBar makes and shows a new dialog, keeps it in the field and returns it so the
 * caller can dismiss it.
 */
package com.teltavio.amarearn.utils;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.appcompat.app.AlertDialog;

import com.teltavio.amarearn.R;

public class CircularProgressBar {

    private Context context;
    private AlertDialog alertDialog;

    public CircularProgressBar(Context context) {
        this.context = context;
    }

    public AlertDialog setCircularProgressBar(){
        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        if (inflater != null) {
            builder.setView(inflater.inflate(R.layout.progress_bar_circular, null));
            builder.setCancelable(false); // True if user can press back button to stop the dialog.
            alertDialog = builder.create();
            alertDialog.show();
        }
        // If no inflater is available, nothing is shown and the field keeps its earlier value: the
        // previous dialog, or null on a first call.
        return alertDialog ;
    }
}
