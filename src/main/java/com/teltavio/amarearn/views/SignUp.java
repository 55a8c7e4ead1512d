package com.teltavio.amarearn.views;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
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
import com.teltavio.amarearn.models.RegisterRequest;
import com.teltavio.amarearn.models.RegisterResponse;
import com.valdesekamdem.library.mdtoast.MDToast;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sign-up screen: name, email, password (typed twice) and an optional refer code go to register;
 * on success the user is sent to SignIn.
 */
public class SignUp extends AppCompatActivity {

    private EditText et_username, et_email, et_password, et_cnfpassword, et_refercode;
    private ProgressDialog progressDialog;
    ApiInterface apiInterface;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up);

        et_username = findViewById(R.id.et_username);
        et_email = findViewById(R.id.et_email);
        et_password = findViewById(R.id.et_password);
        et_cnfpassword = findViewById(R.id.et_cnfpassword);
        et_refercode = findViewById(R.id.et_refercode);
        Button btn_signup = findViewById(R.id.btn_signup);
        TextView tv_login = findViewById(R.id.tv_login);

        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Loading..");

        apiInterface = RetrofitClient.getRetrofitInstance().create(ApiInterface.class);

        btn_signup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name = et_username.getText().toString().trim();
                String email = et_email.getText().toString().trim();
                String password = et_password.getText().toString().trim();
                String cnfpassword = et_cnfpassword.getText().toString().trim();
                // The refer code is optional and may stay empty.
                String referCode = et_refercode.getText().toString().trim();

                if (name.length() == 0) {
                    et_username.setError("Enter your name");
                    et_username.requestFocus();
                } else if (email.length() == 0) {
                    et_email.setError("Enter your email");
                    et_email.requestFocus();
                } else if (password.length() == 0) {
                    et_password.setError("Enter a password");
                    et_password.requestFocus();
                } else if (cnfpassword.length() == 0) {
                    et_cnfpassword.setError("Confirm your password");
                    et_cnfpassword.requestFocus();
                } else if (!password.equals(cnfpassword)) {
                    et_cnfpassword.setError("Passwords do not match");
                    et_cnfpassword.requestFocus();
                } else {
                    registerUser(new RegisterRequest(name, email, password, referCode));
                }
            }
        });

        tv_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openSignIn();
            }
        });
    }

    private void registerUser(RegisterRequest registerRequest) {
        progressDialog.show();
        apiInterface.registerUser(registerRequest).enqueue(new Callback<RegisterResponse>() {
            @Override
            public void onResponse(Call<RegisterResponse> call, Response<RegisterResponse> response) {
                progressDialog.dismiss();
                RegisterResponse registerResponse = response.body();
                if (response.isSuccessful() && registerResponse != null
                        && Boolean.TRUE.equals(registerResponse.getSuccess())) {
                    Common.showToastMessage(registerResponse.getMessage() != null ? registerResponse.getMessage() : "Account created", MDToast.TYPE_SUCCESS, getApplicationContext());
                    openSignIn();
                } else {
                    showInfo(registerResponse != null ? registerResponse.getMessage() : "Something went wrong! " + response.code());
                }
            }

            @Override
            public void onFailure(Call<RegisterResponse> call, Throwable t) {
                progressDialog.dismiss();
                Common.showToastMessage("Something went wrong!" + t.getMessage(), MDToast.TYPE_ERROR, getApplicationContext());
            }
        });
    }

    /**
     * Returns to the SignIn screen that opened this one when it is still on the back stack.
     */
    private void openSignIn() {
        Intent intent = new Intent(getApplicationContext(), SignIn.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        finish();
    }

    private void showInfo(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(SignUp.this);
        builder.setTitle("Info");
        builder.setMessage(message);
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
