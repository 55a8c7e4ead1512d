/*
 * Checks that both inputs are non-empty and posts a LoginRequest through ApiInterface.loginUser. A
 * sign-in counts as successful only when the HTTP status is 2xx, the body is present, its success
 * flag is exactly true and its data string is non-null. That data string is saved as "token" in
 * the "userData" preferences, where the other screens read it back for their bearer headers. Then
 * MainActivity opens and this screen finishes. Any other reply is shown in a modal dialog, and a
 * transport failure is shown as a toast.
 */
package com.teltavio.amarearn.views;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.teltavio.amarearn.R;
import com.teltavio.amarearn.api.ApiInterface;
import com.teltavio.amarearn.api.RetrofitClient;
import com.teltavio.amarearn.common.Common;
import com.teltavio.amarearn.models.LoginRequest;
import com.teltavio.amarearn.models.LoginResponse;
import com.valdesekamdem.library.mdtoast.MDToast;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sign-in screen: sends email and password to login and stores the returned token under
 * "userData"/"token" before opening MainActivity.
 */
public class SignIn extends AppCompatActivity {

    private EditText et_email, et_password;
    private ProgressDialog progressDialog;
    ApiInterface apiInterface;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_in);

        et_email = findViewById(R.id.et_email);
        et_password = findViewById(R.id.et_password);
        Button btn_login = findViewById(R.id.btn_login);
        TextView create_account = findViewById(R.id.create_account);

        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        // Configured here but shown only when loginUser starts a request, so the screen stays
        // usable while the user types.
        progressDialog.setMessage("Loading..");

        apiInterface = RetrofitClient.getRetrofitInstance().create(ApiInterface.class);

        btn_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both values are trimmed, so input made only of spaces counts as empty, and a
                // password with leading or trailing spaces is sent without them.
                String email = et_email.getText().toString().trim();
                String password = et_password.getText().toString().trim();

                // Email is checked first, so only one field shows an error at a time. The only
                // check is for emptiness; the format is not tested.
                if (email.length() == 0) {
                    et_email.setError("Enter your email");
                    et_email.requestFocus();
                } else if (password.length() == 0) {
                    et_password.setError("Enter your password");
                    et_password.requestFocus();
                } else {
                    loginUser(new LoginRequest(email, password));
                }
            }
        });

        create_account.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // SignUp is started without finishing this activity, so back from there returns
                // here.
                startActivity(new Intent(getApplicationContext(), SignUp.class));
            }
        });
    }

    private void loginUser(LoginRequest loginRequest) {
        // Shown before enqueue, so a second tap cannot reach the button while a request is
        // pending.
        progressDialog.show();
        apiInterface.loginUser(loginRequest).enqueue(new Callback<LoginResponse>() {
            @Override
            public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                progressDialog.dismiss();
                // Retrofit gives a null body for non-2xx replies, which is why the check below
                // tests for null before reading any field.
                LoginResponse loginResponse = response.body();
                // Boolean.TRUE.equals treats a missing success flag as false, and the data null
                // check keeps a null token from ever being stored.
                if (response.isSuccessful() && loginResponse != null
                        && Boolean.TRUE.equals(loginResponse.getSuccess()) && loginResponse.getData() != null) {
                    SharedPreferences.Editor editor = getSharedPreferences("userData", MODE_PRIVATE).edit();
                    editor.putString("token", loginResponse.getData());
                    // apply writes in the background but updates the in-memory preferences at
                    // once, so the next activity can read the token immediately.
                    editor.apply();

                    // Shows the server's message when it is present and otherwise falls back to
                    // "Signed in".
                    Common.showToastMessage(loginResponse.getMessage() != null ? loginResponse.getMessage() : "Signed in", MDToast.TYPE_SUCCESS, getApplicationContext());
                    startActivity(new Intent(getApplicationContext(), MainActivity.class));
                    // finish removes sign-in from the back stack, so back from MainActivity does
                    // not return here.
                    finish();
                } else {
                    // With a body present, the server's message is shown as it is. With no body,
                    // the text is "Something went wrong! " plus the HTTP code, for example
                    // "Something went wrong! 401".
                    showInfo(loginResponse != null ? loginResponse.getMessage() : "Something went wrong! " + response.code());
                }
            }

            @Override
            public void onFailure(Call<LoginResponse> call, Throwable t) {
                progressDialog.dismiss();
                // Only the throwable's message is appended here, not the whole throwable as the
                // other screens do.
                Common.showToastMessage("Something went wrong!" + t.getMessage(), MDToast.TYPE_ERROR, getApplicationContext());
            }
        });
    }

    private void showInfo(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(SignIn.this);
        builder.setTitle("Info");
        builder.setMessage(message);
        // The dialog cannot be dismissed by the back key or an outside tap; only the Ok button
        // closes it.
        builder.setCancelable(false);
        builder.setPositiveButton(
                "Ok",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                });
        builder.create().show();
    }
}
