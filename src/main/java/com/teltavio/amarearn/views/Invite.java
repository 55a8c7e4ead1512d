/*
 * Fetches the signed-in user's data once on start and keeps the returned own refer ID in referCode
 * for display and for the two buttons. onCreate reads the token saved under "userData"/"token",
 * shows a loading dialog the user cannot dismiss, and starts getUserData. The asynchronous
 * callback closes that dialog on every outcome and, on success, fills both the field and the text
 * view. Until that happens referCode is null, and both button handlers check for that first. Both
 * the back key and the toolbar home button start MainActivity and finish this activity.
 */
package com.teltavio.amarearn.views;

import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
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

import com.teltavio.amarearn.R;
import com.teltavio.amarearn.api.ApiInterface;
import com.teltavio.amarearn.api.RetrofitClient;
import com.teltavio.amarearn.common.Common;
import com.teltavio.amarearn.models.UserDataResponse;
import com.valdesekamdem.library.mdtoast.MDToast;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shows the user's own refer code and lets the user copy it or share it with friends.
 */
public class Invite extends AppCompatActivity {

    TextView tvrefercode;
    Button btn_copy, sharenow_btn;
    private ProgressDialog progressDialog;
    /**
     * Only the success path of getUserData writes referCode, so null always means the reply has
     * not arrived or did not succeed.
     */
    String token, referCode;
    ApiInterface apiInterface;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle("Invite");
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
        }

        tvrefercode = findViewById(R.id.tvrefercode);
        btn_copy = findViewById(R.id.btn_copy);
        sharenow_btn = findViewById(R.id.sharenow_btn);

        progressDialog = new ProgressDialog(this);
        // The dialog cannot be closed by the user; only the two callbacks in getUserData dismiss
        // it.
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Loading..");
        progressDialog.show();

        SharedPreferences preferences = getSharedPreferences("userData", Context.MODE_PRIVATE);
        // getString returns null when no token was ever stored, and that value is passed on to
        // getUserData unchanged.
        token = preferences.getString("token", null);
        // Builds the ApiInterface implementation from the Retrofit instance that RetrofitClient
        // returns.
        apiInterface = RetrofitClient.getRetrofitInstance().create(ApiInterface.class);
        getUserData(token);

        btn_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A button tapped before the reply arrives gets an info toast instead of copying a
                // null value.
                if (referCode == null) {
                    Common.showToastMessage("Refer code not loaded yet", MDToast.TYPE_INFO, getApplicationContext());
                    return;
                }
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // The clip's label is "Refer Code" and its text is only the code itself, with no
                // surrounding message.
                clipboard.setPrimaryClip(ClipData.newPlainText("Refer Code", referCode));
                Common.showToastMessage("Refer code copied", MDToast.TYPE_SUCCESS, getApplicationContext());
            }
        });

        sharenow_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (referCode == null) {
                    Common.showToastMessage("Refer code not loaded yet", MDToast.TYPE_INFO, getApplicationContext());
                    return;
                }
                // A plain-text ACTION_SEND is wrapped in a chooser, so the user picks the
                // receiving app each time.
                Intent sendIntent = new Intent(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, "AmarEarn");
                // The code is appended at the end, so a code of "AB12" produces text ending in
                // "Use my refer code: AB12".
                sendIntent.putExtra(Intent.EXTRA_TEXT, "Join AmarEarn and earn with me. Use my refer code: " + referCode);
                startActivity(Intent.createChooser(sendIntent, "Share via"));
            }
        });
    }

    private void getUserData(String token) {
        // The header value is "bearer " followed by the token. enqueue returns at once, and
        // Retrofit runs these callbacks later on the main thread, so they can update views.
        apiInterface.getUserData("bearer " + token).enqueue(new Callback<UserDataResponse>() {
            @Override
            public void onResponse(Call<UserDataResponse> call, Response<UserDataResponse> response) {
                // The dialog is dismissed before the success check, so it closes even on an error
                // response.
                progressDialog.dismiss();
                if (response.isSuccessful()) {
                    UserDataResponse userDataResponse = response.body();
                    // Reads the own refer ID through getData(), which needs both the body and its
                    // "data" object to be present.
                    referCode = userDataResponse.getData().getOwnReferId();
                    tvrefercode.setText(referCode);
                } else {
                    // On a non-2xx reply, the errorBody object is appended to the toast text.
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

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Opens MainActivity explicitly instead of relying on a parent activity, and finish
            // removes this screen from the back stack.
            startActivity(new Intent(getApplicationContext(), MainActivity.class));
            finish();
        }
        // Other menu items fall through to the default handling.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so back always leads to a fresh MainActivity and
        // never to whatever screen lay underneath.
        startActivity(new Intent(getApplicationContext(), MainActivity.class));
        finish();
    }
}
