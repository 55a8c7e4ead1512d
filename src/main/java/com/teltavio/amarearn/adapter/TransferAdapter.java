/*
 * Lists transfer records in a RecyclerView, each with id, email, dollar amount and a status label
 * decoded from a numeric code. Data arrives through setData, which must run before the list is
 * laid out, since getItemCount reads it.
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
import com.teltavio.amarearn.models.TransferListData;

import java.util.List;

public class TransferAdapter extends RecyclerView.Adapter<TransferAdapter.TransferViewHolder> {
    private Context context;
    private List<TransferListData> transferListData;
    public TransferAdapter(Context context){
        this.context = context;
    }
    /**
     * Keeps the given list without copying and rebinds every row; later changes to that list show
     * only after another notify call.
     */
    public void setData(List<TransferListData> transferListDataListd){
        this.transferListData = transferListDataListd;
        notifyDataSetChanged();

    }
    @NonNull
    @Override
    public TransferAdapter.TransferViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.transfer_item,parent,false);
        return new TransferAdapter.TransferViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TransferAdapter.TransferViewHolder holder, int position) {

        TransferListData transferListData = this.transferListData.get(position);
        // String.valueOf turns the id into text, so setText(int) does not take it as a string
        // resource id.
        holder.tv_id.setText(String.valueOf(transferListData.getId()));
        holder.tv_email.setText(transferListData.getEmail());
        // The amount is joined with " $", so 10 shows as "10 $".
        holder.tv_amount.setText(transferListData.getAmount()+" $");

        // Status codes: 1 is Pending, 2 is Paid, 3 is Reject. Each check runs on its own, and any
        // other code sets no text, so a recycled row keeps the label of its previous item.
        if(transferListData.getStatus() ==1){
            holder.tv_status.setText("Pending");
        }
        if(transferListData.getStatus() ==2){
            holder.tv_status.setText("Paid");
        }
        if(transferListData.getStatus() ==3){
            holder.tv_status.setText("Reject");
        }



    }

    @Override
    public int getItemCount() {
        return transferListData.size();
    }

    /**
     * Caches the four text views found in transfer_item.
     */
    public class TransferViewHolder extends RecyclerView.ViewHolder{

        private TextView tv_id;
        private TextView tv_email;
        private TextView tv_amount;
        private TextView tv_status;

        public TransferViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_id = itemView.findViewById(R.id.tv_id);
            tv_email = itemView.findViewById(R.id.tv_email);
            tv_amount = itemView.findViewById(R.id.tv_amount);
            tv_status = itemView.findViewById(R.id.tv_status);
        }
    }
}
