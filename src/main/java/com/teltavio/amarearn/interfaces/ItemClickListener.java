/*
 * Single-method interface, so adapters can take a lambda or method reference as the listener.
 */
package com.teltavio.amarearn.interfaces;

import android.view.View;

/**
 * Row tap callback for list adapters: the tapped row's view and its adapter position.
 */
public interface ItemClickListener {

    void onItemClick(View view, int position);
}
