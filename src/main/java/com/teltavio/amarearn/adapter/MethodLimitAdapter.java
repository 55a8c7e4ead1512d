/*
 * Shows one row per MethodLimitData entry, with its id, name and result text, in a RecyclerView.
 * The list comes in through setData, and each bind copies those three values into text views
 * cached by the holder.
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
import com.teltavio.amarearn.models.MethodLimitData;

import java.util.List;

public class MethodLimitAdapter extends RecyclerView.Adapter<MethodLimitAdapter.MethodLimitViewHolder> {

    private Context context;
    private List<MethodLimitData> methodLimitDataList;
    public MethodLimitAdapter(Context context){
        this.context = context;
    }


    /**
     * Replaces the list reference and redraws all rows; it has to run before layout because
     * getItemCount reads the list without a null check.
     */
    public void setData(List<MethodLimitData> methodLimitDataListd){
        this.methodLimitDataList = methodLimitDataListd;
        notifyDataSetChanged();

    }

    @NonNull
    @Override
    public MethodLimitViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.methodlimit_item,parent,false);
        return new MethodLimitViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MethodLimitViewHolder holder, int position) {


        MethodLimitData methodLimitData = this.methodLimitDataList.get(position);
        // The serial column shows the entry's own id, not the row position, so ids appear in
        // whatever order and with whatever gaps the data has; toString means the id must be
        // non-null.
        holder.tv_serialno.setText(methodLimitData.getId().toString());
        holder.tv_methodname.setText(methodLimitData.getName());
        // The result text is shown exactly as the data gives it.
        holder.tv_limitstatus.setText(methodLimitData.getResult());



    }

    @Override
    public int getItemCount() {
        return methodLimitDataList.size();
    }

    /**
     * Looks up the serial, name and status views once per inflated methodlimit_item row.
     */
    public class MethodLimitViewHolder extends RecyclerView.ViewHolder{

        private TextView tv_serialno;
        private TextView tv_methodname;
        private TextView tv_limitstatus;

        public MethodLimitViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_serialno = itemView.findViewById(R.id.tv_serialno);
            tv_methodname = itemView.findViewById(R.id.tv_methodname);
            tv_limitstatus = itemView.findViewById(R.id.tv_limitstatus);
        }
    }


}
