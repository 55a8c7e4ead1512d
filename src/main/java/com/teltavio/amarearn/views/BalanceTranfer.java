/*
 * Screen that sends balance to a receiver email through a chosen payment gateway and lists earlier
 * transfers. onCreate shows a shared progress dialog, reads the token from the "userData"
 * preferences and starts two requests: gateways fill the spinner, and the transfer list fills the
 * recycler view. A spinner selection stores method_id and code, which the transfer button reads;
 * until then method_id is -1 and the button only shows a prompt. A successful transfer shows the
 * server's message, and its Ok, like home and back, opens MainActivity and finishes this screen.
 */
package com.teltavio.amarearn.views;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.teltavio.amarearn.R;
import com.teltavio.amarearn.adapter.SpinnerAdapter;
import com.teltavio.amarearn.adapter.TransferAdapter;
import com.teltavio.amarearn.api.ApiInterface;
import com.teltavio.amarearn.api.RetrofitClient;
import com.teltavio.amarearn.common.Common;
import com.teltavio.amarearn.models.GatewayData;
import com.teltavio.amarearn.models.GatewayResponse;
import com.teltavio.amarearn.models.TransferListData;
import com.teltavio.amarearn.models.TransferListResponse;
import com.teltavio.amarearn.models.TransferRequest;
import com.teltavio.amarearn.models.TransferResponse;
import com.teltavio.amarearn.utils.CircularProgressBar;
import com.valdesekamdem.library.mdtoast.MDToast;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BalanceTranfer extends AppCompatActivity {

    private Spinner spinner_method;

    private EditText et_email;
    private EditText et_amount;
    private EditText et_password;
    private Button btn_transfernow;
    private ProgressDialog progressDialog;
    private AlertDialog alertDialog;

    SpinnerAdapter spinnerAdapter;

    /**
     * -1 means no gateway is chosen; the transfer button submits only when this is zero or higher.
     * It takes the selected gateway's id and goes back to -1 when the spinner reports nothing
     * selected.
     */
    long  method_id = -1;
    /**
     * Selected gateway's code as text, sent as the request's method code; stays null until a
     * selection happens.
     */
    String code;

    private CircularProgressBar progressBar;
    String token;
    ApiInterface apiInterface;
    /**
     * Set from the gateway response and given to the spinner adapter, so spinner positions index
     * straight into this list.
     */
    List<GatewayData> gatewayDataList;
    /**
     * Starts empty and is replaced by the list from the transfer list response.
     */
    List<TransferListData> transferListData;
    private LinearLayoutManager linearLayoutManager;
    private TransferAdapter transferadapter;
    RecyclerView recyclerview;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_balance_tranfer);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if(actionBar != null){
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
        }
        spinner_method = findViewById(R.id.spinner_method);
        et_email = findViewById(R.id.et_email);
        et_amount = findViewById(R.id.et_amount);
        et_password = findViewById(R.id.et_password);
        btn_transfernow = findViewById(R.id.btn_transfernow);

        recyclerview = findViewById(R.id.recyclerview);
        transferListData = new ArrayList<>();

        // One dialog serves the two startup requests and later the transfer request; the first
        // startup response to arrive dismisses it.
        progressDialog = new ProgressDialog(BalanceTranfer.this);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Loading..");
        progressDialog.show();

        SharedPreferences sharedPreferences = getSharedPreferences("userData", Context.MODE_PRIVATE);
        // Read once and reused for every request on this screen; null when no token is stored
        // under the key.
        token = sharedPreferences.getString("token",null);
        apiInterface = RetrofitClient.getRetrofitInstance().create(ApiInterface.class);
        // The transfer list callback uses transferadapter, which setUpRecyclerview creates below,
        // so that callback must not run before it.
        getGatewayList(token);
        getTransferList(token);
        setUpRecyclerview();

        spinner_method.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position indexes gatewayDataList directly, since the spinner adapter was built
                // from that same list.
                GatewayData selectedMethod = gatewayDataList.get(position);
                method_id = selectedMethod.getId();
                // The request carries the method code as a string, so the value is turned into
                // text here.
                code = String.valueOf(selectedMethod.getCode());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                GatewayData selectedMethod = gatewayDataList.get(0);
                // Clearing the id blocks submission until another gateway is picked; code keeps
                // its previous value.
                method_id = -1;
            }
        });

        btn_transfernow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a chosen gateway the else branch shows a prompt instead of sending
                // anything.
                if(method_id >= 0){

                    String receiver_email = et_email.getText().toString();
                    String amount = et_amount.getText().toString();
                    String password = et_password.getText().toString();

                    // Fields are checked in the order email, amount, password, and only the first
                    // empty one gets an error. Nothing is trimmed, so a field holding one space
                    // counts as filled.
                    if(receiver_email.length() == 0 ){
                        et_email.setError("Please fill out this field");
                    }else if(amount.length() == 0 ){
                        et_amount.setError("Please fill out this field");
                    }else if(password.length() == 0){
                        et_password.setError("Please fill out this field");
                    }else {
                        // Reuses the startup dialog with a new message; every branch of the
                        // callback below dismisses it.
                        progressDialog.setMessage("Requesting....");
                        progressDialog.show();

                        TransferRequest request = new TransferRequest();
                        request.setMethod_code(code);
                        request.setEmail(receiver_email);
                        // The amount is sent as the typed text, with no numeric check in this
                        // method.
                        request.setAmount(amount);
                        request.setPassword(password);

                        // The header is the lowercase "bearer " prefix followed by the stored
                        // token, the same form the other requests use.
                        apiInterface.submitTransferRequest("bearer "+token,request).enqueue(new Callback<TransferResponse>() {
                            @Override
                            public void onResponse(Call<TransferResponse> call, Response<TransferResponse> response) {
                                // Only a 2xx status reaches the info dialog, and it shows the
                                // server's message whatever it says.
                                if(response.isSuccessful()){
                                    progressDialog.dismiss();
                                    TransferResponse transferResponse = response.body();
                                    android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(BalanceTranfer.this);
                                    builder.setTitle("Info");
                                    builder.setMessage(transferResponse.getMessage());
                                    builder.setCancelable(false);
                                    // The dialog cannot be cancelled, so Ok is the only way out;
                                    // it opens MainActivity and closes this screen.
                                    builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            startActivity(new Intent(getApplicationContext(),MainActivity.class));
                                            finish();
                                        }
                                    });
                                    android.app.AlertDialog alert = builder.create();
                                    alert.show();
                                }else{
                                    progressDialog.dismiss();
                                    // Non-2xx branch: the dialog closes, an error toast appears,
                                    // and the error body is logged under the tag "tag"; the form
                                    // keeps its values for another try.
                                    Common.showToastMessage("Something went wrong!" + response.errorBody(), MDToast.TYPE_ERROR, getApplicationContext());
                                    Log.d("tag", "onResponse: "+response.errorBody());
                                }
                            }

                            @Override
                            public void onFailure(Call<TransferResponse> call, Throwable t) {
                                progressDialog.dismiss();
                                Common.showToastMessage("Failed",MDToast.TYPE_ERROR,getApplicationContext());
                            }
                        });


                    }
                }else{
                    // Shown while method_id is still negative, that is, before any gateway has
                    // been selected.
                    Toast.makeText(getApplicationContext(),"প্রথমে একটি পেমেন্ট অপসন নির্বাচন করুন",Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    /**
     * Loads the payment gateways. On a 2xx reply it stores the list and fills the spinner only
     * when the list has items; with an empty list the spinner gets no adapter and method_id stays
     * -1.
     */
    private void getGatewayList(String token) {
        apiInterface.getGateway("bearer "+token).enqueue(new Callback<GatewayResponse>() {
            @Override
            public void onResponse(Call<GatewayResponse> call, Response<GatewayResponse> response) {
                if(response.isSuccessful()){
                    progressDialog.dismiss();
                    GatewayResponse gatewayResponse = response.body();
                    gatewayDataList = gatewayResponse.getData();
                    if(gatewayDataList.size() > 0){
                        setupDropdown();
                    }else{
                        progressDialog.dismiss();
                    }
                }else{
                    progressDialog.dismiss();
                    Common.showToastMessage("Something went wrong!" + response.errorBody(), MDToast.TYPE_ERROR, getApplicationContext());
                }
            }

            @Override
            public void onFailure(Call<GatewayResponse> call, Throwable t) {
                // A network failure only closes the dialog, so the spinner stays empty and
                // transfers stay blocked.
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Giving the spinner an adapter that has items makes it select position 0 and call
     * onItemSelected, which sets method_id and code without any tap.
     */
    private void setupDropdown() {

        spinnerAdapter = new SpinnerAdapter(this,gatewayDataList);
        spinner_method.setAdapter(spinnerAdapter);

    }

    // get balance transfer list
    private void getTransferList(String token) {
        // Replaces transferListData with the server's list and attaches transferadapter only when
        // the list has items; an empty list leaves the recycler view without an adapter.
        apiInterface.getTransferList("bearer "+token).enqueue(new Callback<TransferListResponse>() {
            @Override
            public void onResponse(Call<TransferListResponse> call, Response<TransferListResponse> response) {
                if(response.isSuccessful()){
                    progressDialog.dismiss();
                    TransferListResponse transferListResponse = response.body();
                    transferListData = transferListResponse.getData();
                    if(transferListData.size() > 0){
                        // The data goes in before the adapter is attached, so the rows are there
                        // when the view first binds.
                        transferadapter.setData(transferListData);
                        recyclerview.setAdapter(transferadapter);
                        progressDialog.dismiss();
                    }else{
                        progressDialog.dismiss();
                    }
                }else{
                    progressDialog.dismiss();
                    Common.showToastMessage("Something went wrong!" + response.errorBody(), MDToast.TYPE_ERROR, getApplicationContext());
                }
            }

            @Override
            public void onFailure(Call<TransferListResponse> call, Throwable t) {
                Common.showToastMessage("Failed",MDToast.TYPE_ERROR,getApplicationContext());
            }
        });
    }

    /**
     * Gives the recycler view a vertical, non-reversed linear layout and creates the adapter that
     * getTransferList fills. The adapter is attached only in that callback, once there are rows.
     */
    private void setUpRecyclerview() {
        linearLayoutManager = new LinearLayoutManager(this,RecyclerView.VERTICAL,false);
        transferadapter = new TransferAdapter(this);
        recyclerview.setLayoutManager(linearLayoutManager);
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
