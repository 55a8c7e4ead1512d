/*
 * Shows referral milestone tasks, each with an invite target, reward points and a claim button,
 * against the user's current referral count. That count is held once for the whole adapter and
 * compared with every row's target through a progress bar and "x/y Invited" text. The constructor
 * reads the stored auth token and builds the API client; tapping an enabled claim button sends the
 * row's id to the server and reports the reply in a dialog or an error toast.
 */
package com.teltavio.amarearn.adapter;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.teltavio.amarearn.R;
import com.teltavio.amarearn.api.ApiInterface;
import com.teltavio.amarearn.api.RetrofitClient;
import com.teltavio.amarearn.common.Common;
import com.teltavio.amarearn.models.ReferTaskData;
import com.teltavio.amarearn.models.UpdateReferTaskRequest;
import com.teltavio.amarearn.models.UpdateReferTaskResponse;
import com.valdesekamdem.library.mdtoast.MDToast;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReferTaskAdapter extends RecyclerView.Adapter<ReferTaskAdapter.ReferTaskViewHolder> {
    private Context context;
    private List<ReferTaskData> referTaskDataList;
    /**
     * The token is read once in the constructor; if nothing is stored under "token" it stays null,
     * and string concatenation then sends "bearer null".
     */
    private String refercode,token;
    private String totalrefer;
    private ProgressDialog progressDialog;
    ApiInterface apiInterface;
    public ReferTaskAdapter(Context context,String referCount){
        this.context = context;
        // The referral count is kept as a string and parsed as an integer on every bind, so it
        // must hold a plain decimal number.
        this.totalrefer = referCount;

        SharedPreferences sp = context.getSharedPreferences("userData", Context.MODE_PRIVATE);
        token = sp.getString("token", null);
        apiInterface = RetrofitClient.getRetrofitInstance().create(ApiInterface.class);
    }
    /**
     * Replaces the task list and rebinds all rows; it is needed before first layout because
     * getItemCount reads it.
     */
    public void setData(List<ReferTaskData> referTaskDataList){
        this.referTaskDataList = referTaskDataList;
        notifyDataSetChanged();
    }

    /**
     * Overload that only changes the shared referral count; the rebind it triggers updates every
     * row's progress bar and "Invited" text.
     */
    public void setData(String referCount){
        this.totalrefer = referCount;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ReferTaskAdapter.ReferTaskViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_refer_task,parent,false);
        return new ReferTaskViewHolder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull ReferTaskViewHolder holder, int position) {

        ReferTaskData referTaskData = this.referTaskDataList.get(position);
        // Concatenating with "" makes the id text, so it is not passed to setText(int), which
        // would treat the number as a string resource id.
        holder.count.setText(""+referTaskData.getId());
        holder.name.setText("Invite "+referTaskData.getInvites()+" friends");
        // Example: a count of "3" against a target of "5" reads "3/5 Invited".
        holder.prize.setText(totalrefer +"/"+  referTaskData.getInvites()+" Invited");
        holder.coins.setText(referTaskData.getPoints()+" coins");

        // The three result values map to button states: "Proceed" disables it as in progress, "No"
        // enables claiming, "Yes" disables it as already claimed. Because holders are recycled,
        // each branch sets text, clickable and enabled together; any other value sets none of
        // them.
        if(referTaskData.getResult().equals("Proceed")){
            holder.claim.setText("In Progress");
            holder.claim.setClickable(false);
            holder.claim.setEnabled(false);
        }
        if(referTaskData.getResult().equals("No"))
        {
            holder.claim.setText("Claim Now");
            holder.claim.setClickable(true);
            holder.claim.setEnabled(true);
        }
        if(referTaskData.getResult().equals("Yes")){
            holder.claim.setText("Claim Already");
            holder.claim.setClickable(false);
            holder.claim.setEnabled(false);
        }


        // Both values go through Integer.parseInt, which throws NumberFormatException on
        // non-numeric text. ProgressBar clamps progress to its max, so 7 referrals against a
        // target of 5 fill the bar while the text reads "7/5 Invited".
        holder.progressBar.setMax(Integer.parseInt(referTaskData.getInvites()));
        holder.progressBar.setProgress(Integer.parseInt(totalrefer));

        // The request is built at bind time and captured by the listener below, so a click sends
        // the id of the task this holder was last bound to.
        UpdateReferTaskRequest updateReferTaskRequest = new UpdateReferTaskRequest();
        updateReferTaskRequest.setRefer_id(referTaskData.getId().toString());

        holder.claim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // The auth header is the stored token prefixed with "bearer ". enqueue runs the
                // call in the background, and on Android Retrofit delivers the callback on the
                // main thread, which lets the callbacks show dialogs and toasts directly.
                Call<UpdateReferTaskResponse> updateReferTaskResponseCall = apiInterface.updateReferTask("bearer "+token,updateReferTaskRequest);
                updateReferTaskResponseCall.enqueue(new Callback<UpdateReferTaskResponse>() {
                    @Override
                    public void onResponse(Call<UpdateReferTaskResponse> call, Response<UpdateReferTaskResponse> response) {
                        // Only a 2xx response reaches this branch; the body's message is shown in
                        // a dialog that cannot be cancelled and closes through its Ok button. The
                        // row is not rebound here, so the button keeps its state until setData is
                        // called again.
                        if (response.isSuccessful()){
                            UpdateReferTaskResponse updateReferTaskResponse = response.body();
                            AlertDialog.Builder builder= new AlertDialog.Builder(context);
                            builder.setTitle("Info");
                            builder.setMessage(updateReferTaskResponse.getMessage());
                            builder.setCancelable(false);
                            builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                            AlertDialog dialog = builder.create();
                            dialog.show();

                        }else {
                            // Non-2xx statuses land here, with the error body object appended to
                            // the toast text.
                            Common.showToastMessage("Something went wrong!"+response.errorBody(),MDToast.TYPE_ERROR,context);
                        }

                    }

                    @Override
                    public void onFailure(Call<UpdateReferTaskResponse> call, Throwable t) {
                        // Reached on network or conversion failures, where there is no response to
                        // read.
                        Common.showToastMessage("Something went wrong!",MDToast.TYPE_ERROR,context);
                    }
                });


            }
        });




    }

    @Override
    public int getItemCount() {
        return referTaskDataList.size();
    }

    /**
     * Row views for one task; name is bound to R.id.t_id and prize to R.id.sub, so the layout ids
     * and field names differ.
     */
    public class ReferTaskViewHolder extends RecyclerView.ViewHolder{


        TextView name;
        TextView prize;
        TextView count;
        Button claim;
        TextView coins;
        ProgressBar progressBar;

        public ReferTaskViewHolder(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.t_id);
            prize = itemView.findViewById(R.id.sub);
            claim = itemView.findViewById(R.id.claim);
            coins = itemView.findViewById(R.id.coins);

            count = itemView.findViewById(R.id.count);


            progressBar = itemView.findViewById(R.id.progressBar);
        }
    }



}
