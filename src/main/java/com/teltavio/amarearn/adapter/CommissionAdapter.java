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

/**
 * Lists a user's referral commission entries, one row per ReferListData. The list starts null, so
 * setData must run before the RecyclerView asks for a count.
 */
public class CommissionAdapter extends RecyclerView.Adapter<CommissionAdapter.ReferTaskViewHolder> {
    private Context context;
    private List<ReferListData> referTaskDataList;
    public CommissionAdapter(Context context){
        this.context = context;
    }
    /**
     * Replaces the whole list and redraws every row. The list is kept by reference, so later
     * changes to it show on the next rebind.
     */
    public void setData(List<ReferListData> referTaskDataListd){
        this.referTaskDataList = referTaskDataListd;
        notifyDataSetChanged();

    }
    @NonNull
    @Override
    public ReferTaskViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_refer_comission,parent,false);
        return new ReferTaskViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ReferTaskViewHolder holder, int position) {

        ReferListData referTaskData = this.referTaskDataList.get(position);

        holder.txt_from.setText(referTaskData.getName());
        // The amount gets a " Point" suffix, e.g. 50 shows as "50 Point".
        holder.txt_amount.setText(referTaskData.getAmount()+" Point");
        holder.txt_date.setText(referTaskData.getCreatedAt());

    }

    @Override
    public int getItemCount() {
        return referTaskDataList.size();
    }

    public class ReferTaskViewHolder extends RecyclerView.ViewHolder{

        TextView txt_from;
        TextView txt_amount;
        TextView txt_date;
        public ReferTaskViewHolder(@NonNull View itemView) {
            super(itemView);

            txt_from = itemView.findViewById(R.id.txt_from);
            txt_amount = itemView.findViewById(R.id.txt_amount);
            txt_date = itemView.findViewById(R.id.txt_date);

        }
    }
}
