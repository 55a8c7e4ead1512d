/*
 * Adapts a list of GatewayData to a Spinner, showing each gateway's name in the same spinner_row
 * layout for both the closed spinner and its drop-down list.
 */
package com.teltavio.amarearn.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.teltavio.amarearn.R;
import com.teltavio.amarearn.models.GatewayData;

import java.util.List;

public class SpinnerAdapter extends ArrayAdapter<GatewayData> {

    public SpinnerAdapter(@NonNull Context context, List<GatewayData> paymethodsList) {
        // Resource id 0 is passed because rows are inflated in initView instead of through
        // ArrayAdapter's own layout.
        super(context, 0, paymethodsList);
    }

    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        return initView(position,convertView,parent);
    }

    @Override
    public View getDropDownView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        return initView(position,convertView,parent);
    }

    /**
     * Reuses convertView when the spinner offers one and inflates a new row only otherwise; a null
     * item leaves the row's text as it was.
     */
    private View initView(int position, View convertView, ViewGroup parent) {
        if(convertView == null){
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.spinner_row,parent,false);

        }

        TextView tvName = convertView.findViewById(R.id.tv_name);

        GatewayData currentItem = getItem(position);

        if(currentItem != null){
            tvName.setText(currentItem.getName());
        }

        return convertView;
    }
}
