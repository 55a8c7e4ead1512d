/*
 * Lists leaderboard entries in a RecyclerView, numbering rows by their place in the list rather
 * than by any value in the data. setData hands over the list, and each bind writes rank, name and
 * a dollar amount into the row's three text views.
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
import com.teltavio.amarearn.models.LeaderboardData;

import java.util.List;

public class LeaderBoardAdapter extends RecyclerView.Adapter<LeaderBoardAdapter.LeaderboardViewHolder> {

    private Context context;
    private List<LeaderboardData> leaderboardDataList;
    public LeaderBoardAdapter(Context context){
        this.context = context;
    }
    /**
     * Stores the caller's list as is and triggers a full rebind; getItemCount depends on it being
     * set first.
     */
    public void setData(List<LeaderboardData> leaderboardDataListd){
        this.leaderboardDataList = leaderboardDataListd;
        notifyDataSetChanged();

    }
    @NonNull
    @Override
    public LeaderboardViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.leaderboard_item,parent,false);
        return new LeaderBoardAdapter.LeaderboardViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull LeaderboardViewHolder holder, int position) {
        LeaderboardData leaderboardData = this.leaderboardDataList.get(position);
        // Rank is the zero-based adapter position plus one, so the first entry shows "1"; the
        // displayed order of ranks therefore follows the list exactly as supplied.
        holder.tv_position.setText(String.valueOf(position + 1));
        holder.tv_name.setText(leaderboardData.getName());
        // The dollar figure is joined with " $", so 12.5 displays as "12.5 $".
        holder.tv_dollar.setText(leaderboardData.getDollar()+" $");


    }

    @Override
    public int getItemCount() {
        return leaderboardDataList.size();
    }


    /**
     * Caches the rank, name and dollar text views of one leaderboard_item row.
     */
    public class LeaderboardViewHolder extends RecyclerView.ViewHolder{

        private TextView tv_position;
        private TextView tv_name;
        private TextView tv_dollar;

        public LeaderboardViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_position = itemView.findViewById(R.id.tv_position);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_dollar = itemView.findViewById(R.id.tv_dollar);
        }
    }
}
