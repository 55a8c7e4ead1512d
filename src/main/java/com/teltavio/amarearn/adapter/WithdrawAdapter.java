/*
 * Lists the available withdraw methods with the minimum dollar amount each needs, and reports taps
 * on a row to an optional ItemClickListener by adapter position. The listener is read at click
 * time, so it can be set before or after the data.
 */
package com.teltavio.amarearn.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.teltavio.amarearn.R;
import com.teltavio.amarearn.interfaces.ItemClickListener;
import com.teltavio.amarearn.models.WithdrawMethodData;

import java.util.List;

public class WithdrawAdapter extends RecyclerView.Adapter<WithdrawAdapter.WithdrawViewHolder> {

    private Context context;
    private List<WithdrawMethodData> withdrawMethodsList;
    private ItemClickListener mClickListener;

    /**
     * May be called at any time, including with null; clicks are ignored while no listener is set.
     */
    public void setClickListener(ItemClickListener itemClickListener) {
        this.mClickListener = itemClickListener;
    }

    public WithdrawAdapter(Context context) {
        this.context = context;
    }

    /**
     * Replaces the method list and rebinds all rows; it must come before layout because
     * getItemCount uses it.
     */
    public void setData(List<WithdrawMethodData> withdrawMethodsListd){
        this.withdrawMethodsList = withdrawMethodsListd;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public WithdrawAdapter.WithdrawViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.withdraw_item,parent,false);
        return new WithdrawViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull WithdrawViewHolder holder, int position) {

        WithdrawMethodData withdrawMethodData = this.withdrawMethodsList.get(position);
        holder.tv_methodname.setText(withdrawMethodData.getName());
        // Example: a minimum of 5 reads "Need 5 Dollar for Redeem".
        holder.tv_dollar.setText("Need "+withdrawMethodData.getMinDollar()+" Dollar for Redeem");

    }

    @Override
    public int getItemCount() {
        return withdrawMethodsList.size();
    }

    /**
     * The holder itself listens for clicks on the whole row, attached once when the view is
     * created, so rebinding to new data needs no new listener.
     */
    public class WithdrawViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        private TextView tv_methodname;
        private TextView tv_dollar;


        public WithdrawViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_methodname = itemView.findViewById(R.id.tv_methodname);
            tv_dollar = itemView.findViewById(R.id.tv_dollar);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition gives the row's current place in the adapter; it can be
            // RecyclerView.NO_POSITION (-1) while an update is pending, and the listener receives
            // that value as is.
            if (mClickListener != null) mClickListener.onItemClick(v, getAdapterPosition());
        }
    }
}
