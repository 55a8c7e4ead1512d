/*
 * Shows the user's points and dollar balance, a payment notice, a conversion result and a list of
 * withdraw methods, and lets the user send a withdraw request through one of those methods.
 * onCreate reads the stored token, starts four separate Retrofit calls that share one progress
 * dialog, and prepares the list, whose adapter reports taps to onItemClick. A tap compares the
 * cached dollar balance with the method's minimum and opens either a bottom sheet form or an info
 * alert. The form checks its inputs, builds a WithdrawRequest and passes it to
 * submitPaymentRequest, which shows the server's message and reloads the balance. Back and Up both
 * start MainActivity and close this screen.
 */
package com.teltavio.amarearn.views;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.teltavio.amarearn.R;
import com.teltavio.amarearn.adapter.WithdrawAdapter;
import com.teltavio.amarearn.api.ApiInterface;
import com.teltavio.amarearn.api.RetrofitClient;
import com.teltavio.amarearn.common.Common;
import com.teltavio.amarearn.interfaces.ItemClickListener;
import com.teltavio.amarearn.models.AppUpdateResponse;
import com.teltavio.amarearn.models.CurrencyConverterResponse;
import com.teltavio.amarearn.models.UserDataResponse;
import com.teltavio.amarearn.models.WidrawRequestResponse;
import com.teltavio.amarearn.models.WithdrawMethodData;
import com.teltavio.amarearn.models.WithdrawMethodResponse;
import com.teltavio.amarearn.models.WithdrawRequest;
import com.applovin.sdk.AppLovinAd;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.valdesekamdem.library.mdtoast.MDToast;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as its own list click listener, so taps on withdraw method rows arrive in onItemClick with
 * the row position.
 */
public class Withdraw extends AppCompatActivity implements ItemClickListener {

    private TextView tv_recharge, tv_coinbase, tv_paypal, tv_bkash, tv_nagad, tv_rocket, tv_dollar, tv_convert, tv_notice, tv_point;
    String paymentmethod;
    float bkash_nagad_amount, recharge_amount;
    float minimum_withdraw;
    float dollarcount;
    String notice;
    /**
     * Dollar balance parsed from the user data response. It stays 0 until getUserData succeeds, so
     * before then onItemClick refuses every method whose minimum is above zero.
     */
    float dollar;
    float daily_checking_dollar;
    private TextView topup;
    private TextView bktextid;
    private TextView nagadid;
    private LinearLayoutManager linearLayoutManager;
    RecyclerView recyclerview_withdraw;
    private WithdrawAdapter withdrawAdapter;
    /**
     * Starts empty and is replaced by the server's list. onItemClick indexes it by adapter
     * position, so it must stay the same list that was handed to withdrawAdapter.
     */
    List<WithdrawMethodData> withdrawMethodDataList;
    private ProgressDialog progressDialog;
    /**
     * Only token is used here. It is read once in onCreate and reused for every request header,
     * including the later submit and balance refresh.
     */
    String token,email,name;
    ApiInterface apiInterface;
    private AppLovinAd loadedAd;
    String mnumber, mamount;

    int point;
    String rechargeonoff;


    /**
     * Builds the screen, then starts the data loads. The four calls run independently and in no
     * fixed order, each filling its own view when it returns.
     */
    @Override

    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_withdraw);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle("Redeem");
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);

        }


        recyclerview_withdraw = findViewById(R.id.recyclerview_withdraw);
        tv_point = findViewById(R.id.tv_point);
        tv_dollar = findViewById(R.id.tv_dollar);
        tv_convert = findViewById(R.id.tv_convert);
        tv_notice = findViewById(R.id.tv_notice);

        withdrawMethodDataList=new ArrayList<>();




        // One non-cancelable dialog covers all four loads. The first callback to return dismisses
        // it, whether it succeeded or failed. Later dismiss calls find it already hidden, so the
        // other views can still be filling in after it disappears.
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Loading..");
        progressDialog.show();

        SharedPreferences getData = getSharedPreferences("userData", MODE_PRIVATE);
        // If no token was saved, this is null, and string concatenation then sends the header
        // "bearer null".
        token=getData.getString("token", null);

        apiInterface = RetrofitClient.getRetrofitInstance().create(ApiInterface.class);
        getUserData(token);
        getAppUpdateData(token);
        getConvertRate(token);
        getWithdrawMethod(token);

        // This must run before the method-list response arrives, because that callback hands the
        // list to withdrawAdapter, which is created here.
        setUpRecyclerview();

    }


    /**
     * Loads the user's balances. The same dollar text is displayed and parsed into the dollar
     * field that gates withdrawals. If the server sends text that is not a number,
     * Float.parseFloat throws here.
     */
    private void getUserData(String token) {
        apiInterface.getUserData("bearer "+token).enqueue(new Callback<UserDataResponse>() {
            @Override
            public void onResponse(Call<UserDataResponse> call, Response<UserDataResponse> response) {
                if (response.isSuccessful()) {
                    progressDialog.dismiss();
                    UserDataResponse userDataResponse = response.body();
                    tv_point.setText(userDataResponse.getData().getPoint().toString());
                    tv_dollar.setText(userDataResponse.getData().getDollar());
                    dollar = Float.parseFloat(userDataResponse.getData().getDollar());



                } else {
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


    /**
     * Fills the notice view from the update info response. Only the payment notice field is used.
     */
    private void getAppUpdateData(String token) {
        apiInterface.getAppUpdateInfo("bearer "+token).enqueue(new Callback<AppUpdateResponse>() {
            @Override
            public void onResponse(Call<AppUpdateResponse> call, Response<AppUpdateResponse> response) {
                if (response.isSuccessful()) {
                    progressDialog.dismiss();
                    AppUpdateResponse appUpdateResponse = response.body();
                    tv_notice.setText(appUpdateResponse.getData().getPaymentNotich());

                } else {
                    progressDialog.dismiss();
                    Common.showToastMessage("Something went wrong!" + response.errorBody(), MDToast.TYPE_ERROR, getApplicationContext());

                }
            }

            @Override
            public void onFailure(Call<AppUpdateResponse> call, Throwable t) {
                progressDialog.dismiss();
                Common.showToastMessage("Something went wrong!" + t, MDToast.TYPE_ERROR, getApplicationContext());
            }
        });
    }

    /**
     * Shows the converter's result text as received. No arithmetic is done on it here.
     */
    private void getConvertRate(String token) {
        apiInterface.getCurrencyConverter("bearer "+token).enqueue(new Callback<CurrencyConverterResponse>() {
            @Override
            public void onResponse(Call<CurrencyConverterResponse> call, Response<CurrencyConverterResponse> response) {
                if (response.isSuccessful()) {
                    progressDialog.dismiss();
                    CurrencyConverterResponse currencyConverterResponse = response.body();
                    tv_convert.setText(currencyConverterResponse.getData().getResult());

                } else {
                    progressDialog.dismiss();
                    Common.showToastMessage("Something went wrong!" + response.errorBody(), MDToast.TYPE_ERROR, getApplicationContext());

                }
            }

            @Override
            public void onFailure(Call<CurrencyConverterResponse> call, Throwable t) {
                progressDialog.dismiss();
                Common.showToastMessage("Something went wrong!" + t, MDToast.TYPE_ERROR, getApplicationContext());

            }
        });
    }


   /**
    * Loads the withdraw methods and attaches the adapter only when at least one method comes back.
    */
   private void getWithdrawMethod(String token) {
       apiInterface.getWithdraMethod("bearer "+token).enqueue(new Callback<WithdrawMethodResponse>() {
           @Override
           public void onResponse(Call<WithdrawMethodResponse> call, Response<WithdrawMethodResponse> response) {
               if(response.isSuccessful()){
                   progressDialog.dismiss();
                   WithdrawMethodResponse withdrawMethodResponse=response.body();
                   withdrawMethodDataList=withdrawMethodResponse.getData();

                   // With an empty list, the adapter is never attached, so the list area stays
                   // blank and no tap can reach onItemClick.
                   if (withdrawMethodDataList.size() > 0){

                       withdrawAdapter.setData(withdrawMethodDataList);
                       recyclerview_withdraw.setAdapter(withdrawAdapter);

                   } else {

                       progressDialog.dismiss();

                   }


               } else {
                   progressDialog.dismiss();
                   Common.showToastMessage("Something went wrong!" + response.errorBody(), MDToast.TYPE_ERROR, getApplicationContext());

               }
           }

           @Override
           public void onFailure(Call<WithdrawMethodResponse> call, Throwable t) {
               progressDialog.dismiss();
               Common.showToastMessage("Something went wrong!" + t, MDToast.TYPE_ERROR, getApplicationContext());
           }
       });

   }

    /**
     * Sets the layout and click listener but does not attach the adapter. getWithdrawMethod
     * attaches it once data exists.
     */
    private void setUpRecyclerview() {
        linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        withdrawAdapter = new WithdrawAdapter(this);
        recyclerview_withdraw.setLayoutManager(linearLayoutManager);
        withdrawAdapter.setClickListener(this);

    }



    /**
     * Opens a form for the chosen method. Submitting it checks the inputs, builds the request and
     * closes the form.
     */
    private void withdrawRequestBottomSheet(WithdrawMethodData withdrawMethodData){

        final BottomSheetDialog dialog = new BottomSheetDialog(this,R.style.BottomSheetDialogTheme);
        dialog.setContentView(R.layout.withdraw_bottom_dialog);
        dialog.setCancelable(true);

        final EditText account = dialog.findViewById(R.id.input_account);
        final EditText point = dialog.findViewById(R.id.input_point);
        final TextView update= dialog.findViewById(R.id.btn_update);
        ImageView close = dialog.findViewById(R.id.id_close);

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String accountInput = account.getText().toString().trim();
                String inputAmount=point.getText().toString().trim();

                // The account field is checked first, so with both fields empty only the account
                // prompt appears. The form stays open on either prompt.
                if (accountInput.length() == 0) {
                    Common.showToastMessage("Please Enter "+withdrawMethodData.getName()+" Account No.", MDToast.TYPE_INFO, getApplicationContext());

                }else if (inputAmount.length()==0){

                    Common.showToastMessage("Please Enter Withdraw Amount", MDToast.TYPE_INFO, getApplicationContext());
                }else {

                    progressDialog.show();

                    // A trimmed text that is not a number, such as ".", asks for the amount again.
                    Float userInputAmount;
                    try {
                        userInputAmount = Float.parseFloat(inputAmount);
                    } catch (NumberFormatException e) {
                        progressDialog.dismiss();
                        Common.showToastMessage("Please Enter Withdraw Amount", MDToast.TYPE_INFO, getApplicationContext());
                        return;
                    }
                    Float minimumAmount=Float.parseFloat(withdrawMethodData.getMinDollar());

                    // The amount is sent as the trimmed text the user typed, not the parsed float;
                    // for example " 3.50 " is sent as "3.50". The method id is sent as text, so id
                    // 3 becomes "3".
                    WithdrawRequest withdrawRequest=new WithdrawRequest();
                    withdrawRequest.setAccount_info(accountInput);
                    withdrawRequest.setAmount(inputAmount);
                    withdrawRequest.setMethod_name(withdrawMethodData.getName());
                    withdrawRequest.setMethod_id(String.valueOf(withdrawMethodData.getId()));

                    submitPaymentRequest(withdrawRequest);
                    // The request is asynchronous, so this dismisses the dialog right after
                    // queuing it, before the server replies. The form closes whatever the outcome.
                    progressDialog.dismiss();
                    dialog.dismiss();

                }
            }
        });

        dialog.show();

    }

    /**
     * Posts the request with the saved token. On success it shows the server's message in an alert
     * and reloads the balance, so the dollar field reflects the withdrawal before the next tap.
     */
    private void submitPaymentRequest(WithdrawRequest withdrawRequest){

       apiInterface.submitWithdraRequest("bearer "+ token,withdrawRequest).enqueue(new Callback<WidrawRequestResponse>() {
           @Override
           public void onResponse(Call<WidrawRequestResponse> call, Response<WidrawRequestResponse> response) {
               if (response.isSuccessful()){
                   progressDialog.dismiss();
                   WidrawRequestResponse withdrawRequestResponse=response.body();
                   // Built with the activity rather than the application context, because an
                   // AlertDialog needs an activity window to show in.
                   AlertDialog.Builder builder = new AlertDialog.Builder(Withdraw.this);
                   builder.setTitle("Info");
                   builder.setMessage(withdrawRequestResponse.getMessage());

                   // The alert cannot be dismissed by tapping outside it; only the Ok button
                   // closes it.
                   builder.setCancelable(false);

                   builder.setPositiveButton(
                           "Ok",
                           new DialogInterface.OnClickListener() {
                               public void onClick(DialogInterface dialog, int id) {

                                   dialog.dismiss();
                               }
                           });

                   AlertDialog alert11 = builder.create();
                   alert11.show();

                   // Refresh the balance after the request was accepted
                   getUserData(token);

               } else{

                   // A non-2xx reply shows only the numeric HTTP status, for example "422".
                   Toast.makeText(getApplicationContext(),""+response.code(),Toast.LENGTH_SHORT).show();
                   progressDialog.dismiss();
               }
           }

           @Override
           public void onFailure(Call<WidrawRequestResponse> call, Throwable t) {
               progressDialog.dismiss();
               Toast.makeText(getApplicationContext(),""+t.getMessage(),Toast.LENGTH_SHORT).show();
           }
       });

    }


    /**
     * Opens the form only when the cached balance reaches the method's minimum. For example, with
     * a balance of 12.5 and a minimum of "10", the form opens; with a minimum of "15", the alert
     * appears instead. The minimum must be numeric text, or Float.parseFloat throws.
     */
    @Override
    public void onItemClick(View view, int position){

        WithdrawMethodData withdrawMethodData= withdrawMethodDataList.get(position);
        float minWithdraw= Float.parseFloat(withdrawMethodData.getMinDollar());

        // The comparison is inclusive, so a balance exactly equal to the minimum is allowed.
        if(dollar >=minWithdraw){

            withdrawRequestBottomSheet(withdrawMethodData);

        } else{

            // Uses the same non-cancelable single-button alert style as the submit result.
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("Info");
            builder.setMessage("Not enough balance found !!");

            builder.setCancelable(false);

            builder.setPositiveButton(
                    "Ok",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {

                            dialog.dismiss();
                        }
                    });

            AlertDialog alert11 = builder.create();
            alert11.show();

        }

    }

    /**
     * The Up arrow starts MainActivity and finishes this activity, matching onBackPressed. The
     * call still falls through to the superclass afterwards.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            Intent intent=new Intent(getApplicationContext(), MainActivity.class);
            startActivity(intent);
            finish();

        }
        return super.onOptionsItemSelected(item);
    }



    /**
     * Replaces the default back behaviour: instead of just closing, this starts MainActivity
     * explicitly and then finishes.
     */
    @Override
    public void onBackPressed() {
        Intent intent=new Intent(getApplicationContext(), MainActivity.class);
        startActivity(intent);
        finish();
    }
}
