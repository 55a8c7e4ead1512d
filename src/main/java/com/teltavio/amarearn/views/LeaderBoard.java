/*
 * Requests the leaderboard once and shows it in two ways: the first three entries' names go into
 * three fixed text views, and the whole list goes into a vertical RecyclerView. onCreate starts
 * the request before setUpRecyclerview creates the adapter. The callback then hands the adapter
 * the list and only at that point attaches it, so the RecyclerView has no adapter until data
 * arrives. The loading dialog blocks the screen until either callback dismisses it. Back and home
 * both return to MainActivity.
 */
package com.teltavio.amarearn.views;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.teltavio.amarearn.R;
import com.teltavio.amarearn.adapter.LeaderBoardAdapter;
import com.teltavio.amarearn.api.ApiInterface;
import com.teltavio.amarearn.api.RetrofitClient;
import com.teltavio.amarearn.common.Common;
import com.teltavio.amarearn.models.LeaderboardData;
import com.teltavio.amarearn.models.LeaderboardResponse;
import com.valdesekamdem.library.mdtoast.MDToast;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Ranking of users as the server orders it: the first three names on top, the whole list below.
 */
public class LeaderBoard extends AppCompatActivity {

    TextView tv_first, tv_second, tv_third;
    RecyclerView recyclerview;
    private LinearLayoutManager linearLayoutManager;
    private LeaderBoardAdapter leaderBoardAdapter;
    /**
     * Starts as an empty list and is replaced by the server's list, which may be null, when a
     * successful reply arrives.
     */
    List<LeaderboardData> leaderboardDataList;
    private ProgressDialog progressDialog;
    String token;
    ApiInterface apiInterface;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leader_board);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle("Leaderboard");
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
        }

        tv_first = findViewById(R.id.tv_first);
        tv_second = findViewById(R.id.tv_second);
        tv_third = findViewById(R.id.tv_third);
        recyclerview = findViewById(R.id.recyclerview);
        // Placeholder so the field is never null before the reply; the callback overwrites it.
        leaderboardDataList = new ArrayList<>();

        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Loading..");
        progressDialog.show();

        SharedPreferences preferences = getSharedPreferences("userData", Context.MODE_PRIVATE);
        token = preferences.getString("token", null);
        apiInterface = RetrofitClient.getRetrofitInstance().create(ApiInterface.class);
        // The reply arrives on the main thread after onCreate returns, so the adapter exists by then.
        getLeaderboard(token);
        // Creates the adapter and sets the layout manager, but does not attach the adapter, since
        // it has no data yet.
        setUpRecyclerview();
    }

    private void getLeaderboard(String token) {
        apiInterface.getLeaderboard("bearer " + token).enqueue(new Callback<LeaderboardResponse>() {
            @Override
            public void onResponse(Call<LeaderboardResponse> call, Response<LeaderboardResponse> response) {
                progressDialog.dismiss();
                if (response.isSuccessful()) {
                    LeaderboardResponse leaderboardResponse = response.body();
                    // The list is taken in the order the server sent it; no sorting happens here,
                    // so index 0 is whatever the server ranked first.
                    leaderboardDataList = leaderboardResponse.getData();
                    // A null or empty list leaves the three name views and the RecyclerView
                    // untouched and shows "No data found" instead.
                    if (leaderboardDataList != null && leaderboardDataList.size() > 0) {
                        TextView[] top = {tv_first, tv_second, tv_third};
                        // Stops at the shorter of the two lengths. With only two entries, tv_first
                        // and tv_second get names and tv_third keeps its layout text.
                        for (int i = 0; i < top.length && i < leaderboardDataList.size(); i++) {
                            top[i].setText(leaderboardDataList.get(i).getName());
                        }
                        // The adapter receives the full list, so the top three also appear again
                        // as the first rows.
                        leaderBoardAdapter.setData(leaderboardDataList);
                        recyclerview.setAdapter(leaderBoardAdapter);
                    } else {
                        Common.showToastMessage("No data found", MDToast.TYPE_INFO, getApplicationContext());
                    }
                } else {
                    // On a non-2xx reply, the errorBody object is appended to the toast text and
                    // the list stays empty.
                    Common.showToastMessage("Something went wrong!" + response.errorBody(), MDToast.TYPE_ERROR, getApplicationContext());
                }
            }

            @Override
            public void onFailure(Call<LeaderboardResponse> call, Throwable t) {
                progressDialog.dismiss();
                Common.showToastMessage("Something went wrong!" + t, MDToast.TYPE_ERROR, getApplicationContext());
            }
        });
    }

    private void setUpRecyclerview() {
        // Vertical and not reversed, so row order matches the list order.
        linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        // The adapter starts without data; setData in the response callback supplies the rows.
        leaderBoardAdapter = new LeaderBoardAdapter(this);
        recyclerview.setLayoutManager(linearLayoutManager);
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
