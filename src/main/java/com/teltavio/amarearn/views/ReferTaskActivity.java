/*
 * Shows referral tasks through two chained requests, because ReferTaskAdapter takes the user's
 * referral count in its constructor. getUserData reads total_refer (as getTotalRefer) and creates
 * the adapter with it, then calls getReferTask. That call hands the task list to the adapter and
 * attaches it. A single loading dialog stays up across both requests and is dismissed only when
 * the chain stops, either on any failure or when the second reply arrives. Back and home both
 * return to MainActivity.
 */
package com.teltavio.amarearn.views;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.teltavio.amarearn.R;
import com.teltavio.amarearn.adapter.ReferTaskAdapter;
import com.teltavio.amarearn.api.ApiInterface;
import com.teltavio.amarearn.api.RetrofitClient;
import com.teltavio.amarearn.common.Common;
import com.teltavio.amarearn.models.ReferTaskData;
import com.teltavio.amarearn.models.ReferTaskResponse;
import com.teltavio.amarearn.models.UserDataResponse;
import com.valdesekamdem.library.mdtoast.MDToast;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Referral milestones: the user's referral count against each task, with a claim button per row
 * (the claim itself is sent by ReferTaskAdapter).
 */
public class ReferTaskActivity extends AppCompatActivity {

    RecyclerView recyclerview_refertask;
    private LinearLayoutManager linearLayoutManager;
    private ReferTaskAdapter referTaskAdapter;
    List<ReferTaskData> referTaskDataList;
    private ProgressDialog progressDialog;
    /**
     * totalRefer is kept as a string because the adapter's constructor takes it in that form; it
     * is "0" when the server sends none.
     */
    String token, totalRefer;
    ApiInterface apiInterface;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refer_task);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle("Refer Task");
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
        }

        recyclerview_refertask = findViewById(R.id.recyclerview_refertask);
        // The layout manager is set at once, but the adapter is attached only after both replies,
        // so the list stays blank until then.
        linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerview_refertask.setLayoutManager(linearLayoutManager);
        referTaskDataList = new ArrayList<>();

        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Loading..");
        progressDialog.show();

        SharedPreferences preferences = getSharedPreferences("userData", Context.MODE_PRIVATE);
        token = preferences.getString("token", null);
        apiInterface = RetrofitClient.getRetrofitInstance().create(ApiInterface.class);
        // The adapter needs the referral count when it is made, so the task list is asked for
        // only after user-data has answered.
        getUserData(token);
    }

    private void getUserData(String token) {
        apiInterface.getUserData("bearer " + token).enqueue(new Callback<UserDataResponse>() {
            @Override
            public void onResponse(Call<UserDataResponse> call, Response<UserDataResponse> response) {
                // On success the dialog stays open on purpose, because getReferTask still has to
                // run and will dismiss it.
                if (response.isSuccessful()) {
                    UserDataResponse userDataResponse = response.body();
                    totalRefer = userDataResponse.getData().getTotalRefer();
                    // A missing count is replaced by "0", so the adapter always receives a number
                    // string rather than null.
                    if (totalRefer == null) {
                        totalRefer = "0";
                    }
                    // The adapter is built here, not in onCreate, because the count is known only
                    // now.
                    referTaskAdapter = new ReferTaskAdapter(ReferTaskActivity.this, totalRefer);
                    // Reuses the same token, so both requests carry the same bearer header.
                    getReferTask(token);
                } else {
                    // On a non-2xx user-data reply the chain stops here, so the dialog must be
                    // dismissed in this branch.
                    progressDialog.dismiss();
                    Common.showToastMessage("Something went wrong!" + response.errorBody(), MDToast.TYPE_ERROR, getApplicationContext());
                }
            }

            @Override
            public void onFailure(Call<UserDataResponse> call, Throwable t) {
                progressDialog.dismiss();
                Common.showToastMessage("Something went wrong!" + t, MDToast.TYPE_ERROR, getApplicationContext());
            }
        });
    }

    private void getReferTask(String token) {
        apiInterface.getReferTask("bearer " + token).enqueue(new Callback<ReferTaskResponse>() {
            @Override
            public void onResponse(Call<ReferTaskResponse> call, Response<ReferTaskResponse> response) {
                // Closes the dialog that has stayed open since onCreate, on both success and error
                // replies.
                progressDialog.dismiss();
                if (response.isSuccessful()) {
                    ReferTaskResponse referTaskResponse = response.body();
                    referTaskDataList = referTaskResponse.getData();
                    // A null or empty task list leaves the RecyclerView with no adapter and shows
                    // "No data found".
                    if (referTaskDataList != null && referTaskDataList.size() > 0) {
                        // The adapter already holds totalRefer from the first reply; the task list
                        // is its second input.
                        referTaskAdapter.setData(referTaskDataList);
                        recyclerview_refertask.setAdapter(referTaskAdapter);
                    } else {
                        Common.showToastMessage("No data found", MDToast.TYPE_INFO, getApplicationContext());
                    }
                } else {
                    // On a non-2xx reply, the errorBody object is appended to the error toast.
                    Common.showToastMessage("Something went wrong!" + response.errorBody(), MDToast.TYPE_ERROR, getApplicationContext());
                }
            }

            @Override
            public void onFailure(Call<ReferTaskResponse> call, Throwable t) {
                progressDialog.dismiss();
                Common.showToastMessage("Something went wrong!" + t, MDToast.TYPE_ERROR, getApplicationContext());
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Starts MainActivity and finishes this screen, as the back key does.
            startActivity(new Intent(getApplicationContext(), MainActivity.class));
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Skips super.onBackPressed, so back always opens a fresh MainActivity.
        startActivity(new Intent(getApplicationContext(), MainActivity.class));
        finish();
    }
}
