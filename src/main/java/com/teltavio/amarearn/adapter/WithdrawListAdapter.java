/*
 * Shows WithdrawListData entries in a RecyclerView, each with amount, method name and a status
 * label decoded from a string code. The list is given through setData, and each bind fills three
 * text views cached by the holder.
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
import com.teltavio.amarearn.models.WithdrawListData;

import java.util.List;

public class WithdrawListAdapter extends RecyclerView.Adapter<WithdrawListAdapter.WithdrawViewHolder> {

    private Context context;
    private List<WithdrawListData> withdrawListData;

    public WithdrawListAdapter(Context context){
        this.context = context;
    }

    /**
     * Stores the caller's list and rebinds every row; getItemCount reads it, so it must be set
     * before the list is shown.
     */
    public void setData(List<WithdrawListData> withdrawListDatad){
        this.withdrawListData = withdrawListDatad;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public WithdrawListAdapter.WithdrawViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.withdraw_list_item,parent,false);
        return new WithdrawViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull WithdrawViewHolder holder, int position) {

        WithdrawListData withdrawListData = this.withdrawListData.get(position);
        // Amount and method name are shown exactly as the data gives them.
        holder.tv_amount.setText(withdrawListData.getAmount());
        holder.tv_methodname.setText(withdrawListData.getMethodName());

        // Status is compared as a string: "1" shows Pending and "2" Paid. Any other code sets no
        // text, leaving whatever a recycled row last displayed, and equals is called on the
        // status, so it must not be null.
        if(withdrawListData.getStatus().equals("1")){
            holder.tv_status.setText("Pending");
        }else if(withdrawListData.getStatus().equals("2")){
            holder.tv_status.setText("Paid");
        }


    }

    @Override
    public int getItemCount() {
        return withdrawListData.size();
    }

    /**
     * Finds the method name, amount and status views once per inflated withdraw_list_item row.
     */
    public class WithdrawViewHolder extends RecyclerView.ViewHolder{

        private TextView tv_methodname;
        private TextView tv_amount;
        private TextView tv_status;

        public WithdrawViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_methodname = itemView.findViewById(R.id.tv_methodname);
            tv_amount = itemView.findViewById(R.id.tv_amount);
            tv_status = itemView.findViewById(R.id.tv_status);
        }
    }
}
