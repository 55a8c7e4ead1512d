/*
 * Shows referral commission records in a RecyclerView. The caller passes a Context, then supplies
 * the list through setData, and each row shows who the commission came from, its amount in points
 * and its creation time.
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
import com.teltavio.amarearn.models.ReferListData;

import java.util.List;

public class CommissionAdapter extends RecyclerView.Adapter<CommissionAdapter.CommissionViewHolder> {
    private Context context;
    private List<ReferListData> referListDataList;
    public CommissionAdapter(Context context){
        this.context = context;
    }
    /**
     * Keeps the given list reference as is and rebinds every row; it must be called before the
     * RecyclerView asks for the item count, because getItemCount reads this list directly.
     */
    public void setData(List<ReferListData> referListDataListd){
        this.referListDataList = referListDataListd;
        notifyDataSetChanged();

    }
    @NonNull
    @Override
    public CommissionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_refer_comission,parent,false);
        return new CommissionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CommissionViewHolder holder, int position) {

        ReferListData referListData = this.referListDataList.get(position);

        holder.txt_from.setText(referListData.getName());
        // The amount gets a " Point" suffix, so an amount of 50 shows as "50 Point".
        holder.txt_amount.setText(referListData.getAmount()+" Point");
        holder.txt_date.setText(referListData.getCreatedAt());

    }

    @Override
    public int getItemCount() {
        return referListDataList.size();
    }

    /**
     * Holds the three text views found once in the inflated row, so binding does not search the
     * view tree again.
     */
    public class CommissionViewHolder extends RecyclerView.ViewHolder{

        TextView txt_from;
        TextView txt_amount;
        TextView txt_date;
        public CommissionViewHolder(@NonNull View itemView) {
            super(itemView);

            txt_from = itemView.findViewById(R.id.txt_from);
            txt_amount = itemView.findViewById(R.id.txt_amount);
            txt_date = itemView.findViewById(R.id.txt_date);

        }
    }
}
