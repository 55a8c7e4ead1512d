/*
 * Requests the per-method limit list once and shows it in a vertical RecyclerView through
 * MethodLimitAdapter. onCreate reads the stored token, shows a loading dialog that cannot be
 * cancelled, starts getMethodLimit, and then builds the adapter in setUpRecyclerview. The callback
 * fills the adapter and only then attaches it, so an empty or failed reply leaves the list with no
 * adapter at all. Back and home both return to MainActivity.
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
import com.teltavio.amarearn.adapter.MethodLimitAdapter;
import com.teltavio.amarearn.api.ApiInterface;
import com.teltavio.amarearn.api.RetrofitClient;
import com.teltavio.amarearn.common.Common;
import com.teltavio.amarearn.models.MethodLimitData;
import com.teltavio.amarearn.models.MethodLimitResponse;
import com.valdesekamdem.library.mdtoast.MDToast;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists each withdraw method with whether today's withdrawals reached its daily limit.
 */
public class MethodLimit extends AppCompatActivity {

    RecyclerView recyclerview;
    private LinearLayoutManager linearLayoutManager;
    private MethodLimitAdapter methodLimitAdapter;
    /**
     * Empty until a successful reply replaces it with the server's list, which may be null.
     */
    List<MethodLimitData> methodLimitDataList;
    private ProgressDialog progressDialog;
    String token;
    ApiInterface apiInterface;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_method_limit);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle("Redeem Limit");
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
        }

        recyclerview = findViewById(R.id.recyclerview);
        methodLimitDataList = new ArrayList<>();

        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Loading..");
        progressDialog.show();

        SharedPreferences preferences = getSharedPreferences("userData", Context.MODE_PRIVATE);
        // null when no token was saved; the value is passed on to the request unchanged.
        token = preferences.getString("token", null);
        apiInterface = RetrofitClient.getRetrofitInstance().create(ApiInterface.class);
        // The reply arrives on the main thread after onCreate returns, so the adapter exists by then.
        getMethodLimit(token);
        setUpRecyclerview();
    }

    private void getMethodLimit(String token) {
        // The header value is "bearer " plus the token; the callbacks run later on the main
        // thread.
        apiInterface.getMethodLimit("bearer " + token).enqueue(new Callback<MethodLimitResponse>() {
            @Override
            public void onResponse(Call<MethodLimitResponse> call, Response<MethodLimitResponse> response) {
                // The dialog is dismissed first, so it closes whichever branch follows.
                progressDialog.dismiss();
                if (response.isSuccessful()) {
                    MethodLimitResponse methodLimitResponse = response.body();
                    methodLimitDataList = methodLimitResponse.getData();
                    // A null or empty list gets an info toast, and the RecyclerView stays without
                    // an adapter.
                    if (methodLimitDataList != null && methodLimitDataList.size() > 0) {
                        methodLimitAdapter.setData(methodLimitDataList);
                        // The adapter is attached only after it holds data, so no empty adapter is
                        // ever shown.
                        recyclerview.setAdapter(methodLimitAdapter);
                    } else {
                        Common.showToastMessage("No data found", MDToast.TYPE_INFO, getApplicationContext());
                    }
                } else {
                    // On a non-2xx reply, the errorBody object is appended to the error toast.
                    Common.showToastMessage("Something went wrong!" + response.errorBody(), MDToast.TYPE_ERROR, getApplicationContext());
                }
            }

            @Override
            public void onFailure(Call<MethodLimitResponse> call, Throwable t) {
                progressDialog.dismiss();
                Common.showToastMessage("Something went wrong!" + t, MDToast.TYPE_ERROR, getApplicationContext());
            }
        });
    }

    private void setUpRecyclerview() {
        // Vertical and not reversed, so rows follow the server's order.
        linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        // Created without data; setData in the response callback supplies the rows.
        methodLimitAdapter = new MethodLimitAdapter(this);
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
