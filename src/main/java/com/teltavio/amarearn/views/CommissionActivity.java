/*
 * Shows the user's commission points and the referral settings, lists referrals, and lets the user
 * claim the available points. onCreate shows a shared progress dialog, reads the token and starts
 * three independent requests. User data fills the available, claimed and on-hold counts, settings
 * fill the refer bonus and commission rate, and the refer list fills the recycler view or a
 * no-data label. User data enables the claim button only when available points exceed zero. Home
 * and back both return to MainActivity.
 */
package com.teltavio.amarearn.views;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.teltavio.amarearn.R;
import com.teltavio.amarearn.adapter.CommissionAdapter;
import com.teltavio.amarearn.api.ApiInterface;
import com.teltavio.amarearn.api.RetrofitClient;
import com.teltavio.amarearn.common.Common;
import com.teltavio.amarearn.models.ClaimNowResponse;
import com.teltavio.amarearn.models.ReferListData;
import com.teltavio.amarearn.models.ReferListResponse;
import com.teltavio.amarearn.models.SettingsResponse;
import com.teltavio.amarearn.models.UserDataResponse;
import com.valdesekamdem.library.mdtoast.MDToast;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CommissionActivity extends AppCompatActivity {

    TextView tvReferBonus, tvCommission, tvComAvailable, tvComClaimed, tvComHold;
    Button btnClaimAllCommissions;
    private ProgressDialog progressDialog;
    String token,totalrefer;
    /**
     * Available points parsed from the user data response; it decides whether the claim button is
     * enabled.
     */
    int point;
    ApiInterface apiInterface;
    List<ReferListData> referListData;
    TextView tv_no_data;

    RecyclerView rvReferCommission;
    private LinearLayoutManager linearLayoutManager;
    private CommissionAdapter commissionAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commission);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        // The toolbar title is set to "Redeem" here, in place of any title from the layout or
        // manifest.
        actionBar.setTitle("Redeem");
        if(actionBar != null){
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
        }
        tvReferBonus = findViewById(R.id.tvReferBonus);
        tvCommission = findViewById(R.id.tvCommission);
        tvComAvailable = findViewById(R.id.tvComAvailable);
        tvComClaimed = findViewById(R.id.tvComClaimed);
        tvComHold = findViewById(R.id.tvComHold);

        btnClaimAllCommissions = findViewById(R.id.btnClaimAllCommissions);

        tv_no_data = findViewById(R.id.tv_no_data);
        rvReferCommission = findViewById(R.id.rvReferCommission);
        referListData = new ArrayList<>();

        // One dialog serves all three startup requests; the first response to arrive dismisses it,
        // so other sections may still be loading after it closes.
        progressDialog = new ProgressDialog(CommissionActivity.this);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Loading..");
        progressDialog.show();

        SharedPreferences preferences = getSharedPreferences("userData", Context.MODE_PRIVATE);
        token = preferences.getString("token",null);
        apiInterface = RetrofitClient.getRetrofitInstance().create(ApiInterface.class);
        // The three requests may finish in any order. Each callback writes only its own views, so
        // no one depends on another.
        getUserData(token);
        getSettings(token);

        getReferList(token);
        // Creates commissionAdapter, which the refer list callback uses once it has rows, so it
        // must exist before that callback runs.
        setUpRecyclerview();

        btnClaimAllCommissions.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The claim request sends only the token; nothing typed or shown on the screen
                // goes with it.
                apiInterface.claimNow("bearer "+token).enqueue(new Callback<ClaimNowResponse>() {
                    @Override
                    public void onResponse(Call<ClaimNowResponse> call, Response<ClaimNowResponse> response) {
                        // On a 2xx reply the server's message appears in an Info dialog whose Ok
                        // only closes it; the point counts on screen are not reloaded.
                        if(response.isSuccessful()){
                            progressDialog.dismiss();
                            ClaimNowResponse claimNowResponse = response.body();
                            AlertDialog.Builder builder = new AlertDialog.Builder(CommissionActivity.this);
                            builder.setTitle("Info");
                            builder.setMessage(claimNowResponse.getMessage());
                            builder.setCancelable(false);
                            builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                            AlertDialog alert11 = builder.create();
                            alert11.show();
                        }else{
                            progressDialog.dismiss();
                            Common.showToastMessage("Something went wrong!" + response.errorBody(), MDToast.TYPE_ERROR, getApplicationContext());
                        }
                    }

                    @Override
                    public void onFailure(Call<ClaimNowResponse> call, Throwable t) {
                        progressDialog.dismiss();
                        // The failure toast here does not include the throwable, unlike the
                        // startup requests.
                        Common.showToastMessage("Something went wrong!",MDToast.TYPE_ERROR,getApplicationContext());
                    }
                });
            }
        });

    }




    // Get user data API
    private void getUserData(String token) {
        apiInterface.getUserData("bearer "+token).enqueue(new Callback<UserDataResponse>() {
            @Override
            public void onResponse(Call<UserDataResponse> call, Response<UserDataResponse> response) {
                if(response.isSuccessful()){
                    // The shared dialog closes as soon as this response arrives, even if settings
                    // or the refer list are still loading.
                    progressDialog.dismiss();
                    UserDataResponse userDataResponse = response.body();
                    totalrefer = userDataResponse.getData().getTotalRefer();
                    // Each count is shown as the server's value followed by " Point", for example
                    // "40 Point".
                    tvComAvailable.setText(userDataResponse.getData().getPoint() +" Point");
                    tvComClaimed.setText(userDataResponse.getData().getClaimNow() + " Point");
                    tvComHold.setText(userDataResponse.getData().getOnHold() + " Point");

                    // The point value arrives as a string and is parsed to an int. For example
                    // "25" gives 25 and enables the button, while "0" gives 0 and leaves the
                    // button as the layout set it.
                    point = Integer.parseInt(userDataResponse.getData().getPoint());

                    if(point > 0){
                        btnClaimAllCommissions.setEnabled(true);
                        btnClaimAllCommissions.setClickable(true);
                    }

                }else{
                    progressDialog.dismiss();
                    Common.showToastMessage("Something went wrong!" + response.errorBody(), MDToast.TYPE_ERROR, getApplicationContext());
                }
            }

            @Override
            public void onFailure(Call<UserDataResponse> call, Throwable t) {
                progressDialog.dismiss();
                // The failure toast appends the throwable's text to the message.
                Common.showToastMessage("Something went wrong!" + t, MDToast.TYPE_ERROR, getApplicationContext());
            }
        });
    }

    /**
     * Loads the refer bonus and commission rate; the rate is shown with a percent sign, so a value
     * of 10 becomes "10 %".
     */
    private void getSettings(String token) {
        apiInterface.getSettingsInfo("bearer "+token).enqueue(new Callback<SettingsResponse>() {
            @Override
            public void onResponse(Call<SettingsResponse> call, Response<SettingsResponse> response) {
                if(response.isSuccessful()){
                    progressDialog.dismiss();
                    SettingsResponse settingsResponse = response.body();

                    tvReferBonus.setText(settingsResponse.getData().getReferBonus() + " Point");
                    tvCommission.setText(settingsResponse.getData().getReferCommission() + " %");
                }else {
                    progressDialog.dismiss();
                    Common.showToastMessage("Something went wrong!" + response.errorBody(), MDToast.TYPE_ERROR, getApplicationContext());
                }
            }

            @Override
            public void onFailure(Call<SettingsResponse> call, Throwable t) {
                progressDialog.dismiss();
                Common.showToastMessage("Something went wrong!" +t,MDToast.TYPE_ERROR,getApplicationContext());
            }
        });
    }

    /**
     * With rows it hides the no-data label, shows the list and attaches the adapter; with an empty
     * list it does the reverse. An error reply changes neither view.
     */
    private void getReferList(String token) {
        apiInterface.getReferList("bearer "+token).enqueue(new Callback<ReferListResponse>() {
            @Override
            public void onResponse(Call<ReferListResponse> call, Response<ReferListResponse> response) {
                if(response.isSuccessful()){
                    progressDialog.dismiss();
                    ReferListResponse referListResponse = response.body();
                    referListData = referListResponse.getData();
                    if(referListData.size() > 0){
                        tv_no_data.setVisibility(View.GONE);
                        rvReferCommission.setVisibility(View.VISIBLE);
                        // The data goes in before the adapter is attached, so the rows are there
                        // on the first bind.
                        commissionAdapter.setData(referListData);
                        rvReferCommission.setAdapter(commissionAdapter);
                    }else{
                        tv_no_data.setVisibility(View.VISIBLE);
                        rvReferCommission.setVisibility(View.GONE);
                        progressDialog.dismiss();
                    }

                }else{
                    progressDialog.dismiss();
                    Common.showToastMessage("Something went wrong!" + response.errorBody(), MDToast.TYPE_ERROR, getApplicationContext());
                }
            }

            @Override
            public void onFailure(Call<ReferListResponse> call, Throwable t) {
                // A network failure only closes the dialog, leaving the list and the label as the
                // layout set them.
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Gives the referral list a vertical, non-reversed layout and creates the adapter that
     * getReferList fills and attaches.
     */
    private void setUpRecyclerview() {
        linearLayoutManager = new LinearLayoutManager(this,RecyclerView.VERTICAL,false);
        commissionAdapter = new CommissionAdapter(this);
        rvReferCommission.setLayoutManager(linearLayoutManager);
    }




    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the toolbar home arrow is handled; it opens MainActivity and finishes, then falls
        // through to the superclass call.
        switch (item.getItemId()){
            case android.R.id.home:
                startActivity(new Intent(getApplicationContext(), MainActivity.class));
                finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        startActivity(new Intent(getApplicationContext(),MainActivity.class));
        finish();
    }


}
