/*
 * Runs a reward task screen for task type 6, where the user opens a keyword, visits, and submits a
 * secret key to the server. onCreate reads the stored bearer token and fires three requests at
 * once: the task state, a set of 35 link strings and a notice text. Their callbacks fill shared
 * fields, chiefly visittaskcount (current position), visittaskLimit, taskpoint and the timer
 * lengths. The visit button shows the string for the current position in a copyable dialog. Submit
 * sends the typed key and gets back a new position, which also decides whether the submit panel or
 * the verify button is shown. Two countdown timers lock the visit button while they tick and
 * report to the server when they finish; returning to the screen mid-timer reports an invalid
 * click instead.
 */
package com.teltavio.amarearn.views;

import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.teltavio.amarearn.R;
import com.teltavio.amarearn.api.ApiInterface;
import com.teltavio.amarearn.api.RetrofitClient;
import com.teltavio.amarearn.common.Common;
import com.teltavio.amarearn.models.AppUpdateResponse;
import com.teltavio.amarearn.models.ClickRequest;
import com.teltavio.amarearn.models.ClickResponse;
import com.teltavio.amarearn.models.InvalidClickResponse;
import com.teltavio.amarearn.models.LinkResponse;
import com.teltavio.amarearn.models.StoreTrackResponse;
import com.teltavio.amarearn.models.TaskResponse;
import com.teltavio.amarearn.models.UpdateTaskRequest;
import com.teltavio.amarearn.models.UpdateTaskResponse;
import com.teltavio.amarearn.models.UserDataResponse;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinSdk;
import com.valdesekamdem.library.mdtoast.MDToast;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Nearly all state lives in instance fields written by asynchronous Retrofit callbacks, so values
 * such as visittaskcount or the link strings are only valid after their request has answered.
 */
public class VisitTask extends AppCompatActivity {
    /**
     * The visit button; countdown ticks disable it, and it is re-enabled by the impression timer's
     * finish or by onResume cutting a timer short.
     */
    private TextView tv_visitnow;
    /**
     * tv_visittaskcount shows the progress as "position / limit", for example "3 / 35".
     */
    TextView tv_visittaskcount, tv_notice, tv_submit, tv_verifywork,
            tv_point, tv_dollar;
    /**
     * visittaskcount is the server's current position: it picks which link string a visit shows,
     * and a value of 1 swaps the submit panel for the verify button. visittaskLimit and taskpoint
     * are sent back unchanged in update requests.
     */
    int visittaskcount, taskpoint, visittaskLimit, pointcount;
    float dollarcount, dollar_for_install;
    private EditText ettoken;
    /**
     * Filled together by getLinks; until that response succeeds every one of them is null.
     */
    private String link1, link2, link3, link4, link5, link6, link7, link8, link9, link10, link11, link12, link13, link14, link15, link16, link17, link18, link19, link20, link21, link22, link23, link24, link25, link26, link27, link28, link29, link30, link31, link32, link33, link34, link35;
    /**
     * Secret_key is read from ettoken on each submit; token is the bearer token stored under
     * "token" in the "userData" preferences.
     */
    String Secret_key, token;
    private RelativeLayout rlsubmit;
    ApiInterface apiInterface;
    private AppLovinAd loadedAd;
    private long watchtime = 100000;
    private long clicktime = 120000;
    /**
     * One dialog shared by all requests; whichever callback runs first dismisses it.
     */
    private ProgressDialog progressDialog;
    private long breaktime;
    /**
     * Lengths in seconds as sent by the server; the timers multiply them by 1000 to get
     * milliseconds.
     */
    long impression_time, click_time, break_time;
    /**
     * Holds whichever countdown was started last, so the back, home and onResume handlers cancel
     * that one.
     */
    CountDownTimer countDownTimer;
    boolean isRunning = false;
    /**
     * Set true on every tick and false on finish or in onResume; the back and home handlers only
     * call countDownTimer.cancel() when it is true.
     */
    boolean isrunning = false;
    /**
     * Created on the first playSound call and reused on later calls.
     */
    MediaPlayer sound;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_visit_task);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
        }

        tv_visittaskcount = findViewById(R.id.tv_visittaskcount);
        tv_visitnow = findViewById(R.id.tv_visitnow);
        tv_notice = findViewById(R.id.tv_notice);
        ettoken = findViewById(R.id.ettoken);
        tv_submit = findViewById(R.id.tv_submit);
        rlsubmit = findViewById(R.id.rlsubmit);
        tv_verifywork = findViewById(R.id.tv_verifywork);


        // The dialog cannot be dismissed by the user, so it stays until one of the three requests
        // below reaches a callback that dismisses it.
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Loading..");
        progressDialog.show();

        // If no token was saved, token is null and every request header becomes the string "bearer
        // null".
        SharedPreferences sp = getSharedPreferences("userData", MODE_PRIVATE);
        token = sp.getString("token", null);
        apiInterface = RetrofitClient.getRetrofitInstance().create(ApiInterface.class);
        // The three calls are enqueued back to back and answer in no fixed order; the visit and
        // submit handlers depend on fields that only getTaskData and getLinks set.
        getTaskData(token);
        getLinks(token);
        getAppUpdateData(token);

        // Requests an interstitial ad and keeps it in loadedAd; a failed load is ignored and
        // leaves loadedAd null.
        AppLovinSdk.getInstance(this).getAdService().loadNextAd(
                AppLovinAdSize.INTERSTITIAL,
                new AppLovinAdLoadListener() {
                    @Override
                    public void adReceived(AppLovinAd appLovinAd) {
                        loadedAd = appLovinAd;
                    }

                    @Override
                    public void failedToReceiveAd(int i) {

                    }
                }
        );


        // Shows the link string whose number equals the current position. Example: visittaskcount
        // 7 fails every test but "== 7", so link7 is shown. A position above 35 matches no test
        // and opens nothing.
        tv_visitnow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A position of 0 or less means nothing is left to visit, and the else branch only
                // shows a toast.
                if (visittaskcount > 0) {
                    if (visittaskcount > 1) {
                        if (visittaskcount == 35) {
                            showDialogue(link35);

                        }
                        if (visittaskcount == 34) {
                            showDialogue(link34);

                        }
                        if (visittaskcount == 33) {
                            showDialogue(link33);

                        }
                        if (visittaskcount == 32) {
                            showDialogue(link32);

                        }
                        if (visittaskcount == 31) {
                            showDialogue(link31);

                        }
                        if (visittaskcount == 30) {
                            showDialogue(link30);

                        }
                        if (visittaskcount == 29) {
                            showDialogue(link29);

                        }
                        if (visittaskcount == 28) {
                            showDialogue(link28);

                        }
                        if (visittaskcount == 27) {
                            showDialogue(link27);

                        }
                        if (visittaskcount == 26) {
                            showDialogue(link26);

                        }
                        if (visittaskcount == 25) {
                            showDialogue(link25);

                        }
                        if (visittaskcount == 24) {
                            showDialogue(link24);

                        }
                        if (visittaskcount == 23) {
                            showDialogue(link23);

                        }
                        if (visittaskcount == 22) {
                            showDialogue(link22);

                        }
                        if (visittaskcount == 21) {
                            showDialogue(link21);

                        }
                        if (visittaskcount == 20) {
                            showDialogue(link20);

                        }
                        if (visittaskcount == 19) {
                            showDialogue(link19);

                        }
                        if (visittaskcount == 18) {
                            showDialogue(link18);

                        }
                        if (visittaskcount == 17) {
                            showDialogue(link17);

                        }
                        if (visittaskcount == 16) {
                            showDialogue(link16);

                        }
                        if (visittaskcount == 15) {
                            showDialogue(link15);

                        }
                        if (visittaskcount == 14) {
                            showDialogue(link14);

                        }
                        if (visittaskcount == 13) {
                            showDialogue(link13);

                        }
                        if (visittaskcount == 12) {
                            showDialogue(link12);

                        }
                        if (visittaskcount == 11) {
                            showDialogue(link11);

                        }
                        if (visittaskcount == 10) {
                            showDialogue(link10);

                        }
                        if (visittaskcount == 9) {
                            showDialogue(link9);

                        }
                        if (visittaskcount == 8) {
                            showDialogue(link8);

                        }
                        if (visittaskcount == 7) {
                            showDialogue(link7);

                        }
                        if (visittaskcount == 6) {
                            showDialogue(link6);

                        }
                        if (visittaskcount == 5) {
                            showDialogue(link5);

                        }

                        if (visittaskcount == 4) {
                            showDialogue(link4);

                        }
                        if (visittaskcount == 3) {
                            showDialogue(link3);

                        }
                        if (visittaskcount == 2) {
                            showDialogue(link2);

                        }
                    }
                    // Position 1 sits outside the "> 1" block but behaves the same way, showing
                    // link1.
                    if (visittaskcount == 1) {
                        showDialogue(link1);

                    }

                } else {
                    MDToast.makeText(getApplicationContext(), "No More for Now,Wait for finish the timer", MDToast.LENGTH_SHORT).show();
                }

            }
        });


        // Sends the typed key only when the position is above 1. At position 1 the submit panel is
        // hidden anyway and the verify button is used, and at 0 or below a toast is shown.
        tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Secret_key = ettoken.getText().toString().trim();
                // The key is trimmed first, so input made only of spaces counts as empty and sets
                // an error on the field.
                if (Secret_key.isEmpty()) {
                    ettoken.setError("Sumit your token");
                    Toast.makeText(getApplicationContext(), "Please Enter your token", Toast.LENGTH_SHORT).show();
                } else {
                    if (visittaskcount > 0) {
                        if (visittaskcount > 1) {

                            UpdateTaskRequest updateTaskRequest = new UpdateTaskRequest();
                            // Type 6 is the same task type that getTaskData asks for, so the
                            // server updates this task's record.
                            updateTaskRequest.setTask_type(String.valueOf(6));
                            updateTaskRequest.setPoint(String.valueOf(taskpoint));
                            // The position field carries visittaskLimit, not the current position;
                            // the server replies with the new position in updateTrackData.
                            updateTaskRequest.setPosition(String.valueOf(visittaskLimit));
                            updateTaskRequest.setSecret_key(Secret_key);
                            updateTrackData(token, updateTaskRequest);
                        }

                    } else {
                        MDToast.makeText(getApplicationContext(), "No More for Now,Wait for finish the timer", MDToast.LENGTH_SHORT).show();

                    }
                }

            }
        });

        tv_verifywork.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens a browser on Common.CLICK_URL followed by MainActivity.user_id, through an
                // ACTION_VIEW intent.
                Uri uri = Uri.parse(Common.CLICK_URL + MainActivity.user_id);
                Intent intent1 = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent1);
            }
        });

    }

    /**
     * Shows key in a dialog whose only way out is the copy button, since the dialog is set not
     * cancelable.
     */
    public void showDialogue(String key) {
        AlertDialog.Builder mBuilder = new AlertDialog.Builder(VisitTask.this);
        ViewGroup viewGroup = findViewById(android.R.id.content);
        // Inflated with the content view as parent but not attached (false), so the layout's
        // parameters apply while the builder adds the view.
        View dialogView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.dialogue_for_visit, viewGroup, false);
        TextView tvKeyword = dialogView.findViewById(R.id.tvKeyword);
        Button btnCopy = dialogView.findViewById(R.id.btn_copy);

        tvKeyword.setText(key);
        mBuilder.setView(dialogView);
        final AlertDialog alertDialog = mBuilder.create();
        // A transparent window background lets the inflated layout supply its own shape and
        // colour.
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.show();
        // Called after show(), but it still takes effect: back presses and outside taps do not
        // close this dialog.
        alertDialog.setCancelable(false);
        btnCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The text is read back from the TextView, so the clipboard gets exactly the
                // string that was displayed.
                String textToCopy = tvKeyword.getText().toString();
                ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clipData = ClipData.newPlainText("label",textToCopy);
                clipboardManager.setPrimaryClip(clipData);
                Toast.makeText(VisitTask.this, "Keyword Copied !!", Toast.LENGTH_SHORT).show();
                alertDialog.dismiss();
            }
        });
    }

    /**
     * Fetches the link strings with the "bearer " header; on success each getter's value is cast
     * to String and stored in the matching field.
     */
    private void getLinks(String token) {
        Call<LinkResponse> call = apiInterface.getLinks("bearer " + token);
        call.enqueue(new Callback<LinkResponse>() {
            @Override
            public void onResponse(Call<LinkResponse> call, Response<LinkResponse> response) {

                // Only a 2xx response reaches this branch; the body and its data are read without
                // a null check.
                if (response.isSuccessful()) {
                    progressDialog.dismiss();
                    LinkResponse linkResponse = response.body();

                    link1 = (String) linkResponse.getData().getLink1();
                    link2 = (String) linkResponse.getData().getLink2();
                    link3 = (String) linkResponse.getData().getLink3();
                    link4 = (String) linkResponse.getData().getLink4();
                    link5 = (String) linkResponse.getData().getLink5();
                    link6 = (String) linkResponse.getData().getLink6();
                    link7 = (String) linkResponse.getData().getLink7();
                    link8 = (String) linkResponse.getData().getLink8();
                    link9 = (String) linkResponse.getData().getLink9();
                    link10 = (String) linkResponse.getData().getLink10();
                    link11 = (String) linkResponse.getData().getLink11();
                    link12 = (String) linkResponse.getData().getLink12();
                    link13 = (String) linkResponse.getData().getLink13();
                    link14 = (String) linkResponse.getData().getLink14();
                    link15 = (String) linkResponse.getData().getLink15();
                    link16 = (String) linkResponse.getData().getLink16();
                    link17 = (String) linkResponse.getData().getLink17();
                    link18 = (String) linkResponse.getData().getLink18();
                    link19 = (String) linkResponse.getData().getLink19();
                    link20 = (String) linkResponse.getData().getLink20();
                    link21 = (String) linkResponse.getData().getLink21();
                    link22 = (String) linkResponse.getData().getLink22();
                    link23 = (String) linkResponse.getData().getLink23();
                    link24 = (String) linkResponse.getData().getLink24();
                    link25 = (String) linkResponse.getData().getLink25();
                    link26 = (String) linkResponse.getData().getLink26();
                    link27 = (String) linkResponse.getData().getLink27();
                    link28 = (String) linkResponse.getData().getLink28();
                    link29 = (String) linkResponse.getData().getLink29();
                    link30 = (String) linkResponse.getData().getLink30();
                    link31 = (String) linkResponse.getData().getLink31();
                    link32 = (String) linkResponse.getData().getLink32();
                    link33 = (String) linkResponse.getData().getLink33();
                    link34 = (String) linkResponse.getData().getLink34();
                    link35 = (String) linkResponse.getData().getLink35();

                } else {
                    progressDialog.dismiss();
                    // The error message appends the errorBody object's string form, not its
                    // content.
                    Common.showToastMessage("Something went wrong!" + response.errorBody(), MDToast.TYPE_ERROR, getApplicationContext());
                }
            }

            @Override
            public void onFailure(Call<LinkResponse> call, Throwable t) {
                progressDialog.dismiss();
                Common.showToastMessage("Something went wrong!" + t, MDToast.TYPE_ERROR, getApplicationContext());

            }
        });
    }

    /**
     * Fetches the notice shown in tv_notice; on success it also shows a "Successful" toast.
     */
    private void getAppUpdateData(String token) {
        Call<AppUpdateResponse> call = apiInterface.getAppUpdateInfo("bearer " + token);
        call.enqueue(new Callback<AppUpdateResponse>() {
            @Override
            public void onResponse(Call<AppUpdateResponse> call, Response<AppUpdateResponse> response) {

                if (response.isSuccessful()) {
                    progressDialog.dismiss();
                    AppUpdateResponse appUpdateResponse = response.body();

                    // The notice text comes from getConvertNotice in the response data.
                    tv_notice.setText(appUpdateResponse.getData().getConvertNotice());
                    Common.showToastMessage("Successful", MDToast.TYPE_SUCCESS, getApplicationContext());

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
     * Requests the user's data and shows a toast on the result; the returned body is not read any
     * further, and a network failure shows nothing.
     */
    private void getUserData(String token) {
        Call<UserDataResponse> call = apiInterface.getUserData("bearer " + token);
        call.enqueue(new Callback<UserDataResponse>() {
            @Override
            public void onResponse(Call<UserDataResponse> call, Response<UserDataResponse> response) {

                if (response.isSuccessful()) {
                    progressDialog.dismiss();
                    UserDataResponse userDataResponse = response.body();

                    Common.showToastMessage("Successful", MDToast.TYPE_SUCCESS, getApplicationContext());

                } else {
                    progressDialog.dismiss();
                    Common.showToastMessage("Something went wrong!" + response.errorBody(), MDToast.TYPE_ERROR, getApplicationContext());
                }
            }

            @Override
            public void onFailure(Call<UserDataResponse> call, Throwable t) {
            }
        });
    }

    /**
     * Asks for task type 6 and decides the whole screen state from the answer: a break or a
     * refusal sends the user back to MainActivity, otherwise the counters and timer lengths are
     * stored.
     */
    private void getTaskData(String token) {
        Call<TaskResponse> call = apiInterface.getTaskData("bearer " + token, 6);
        call.enqueue(new Callback<TaskResponse>() {
            @Override
            public void onResponse(Call<TaskResponse> call, Response<TaskResponse> response) {

                if (response.isSuccessful()) {
                    progressDialog.dismiss();
                    TaskResponse taskResponse = response.body();
                    // isSuccess is the server's own flag inside a 2xx response; a false value gets
                    // the else branch, which shows the server message and leaves the screen.
                    if (taskResponse.isSuccess()) {
                        boolean isBreakTime = taskResponse.getData().isBreakTime();
                        // During a break the dialog shows the end time as given by the server; its
                        // OK button opens MainActivity and finishes this activity.
                        if (isBreakTime) {
                            android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(VisitTask.this);
                            builder.setTitle("Info");
                            builder.setMessage("Please Wait till : " + taskResponse.getData().getEndTime());
                            builder.setCancelable(false);
                            builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                                    startActivity(intent);
                                    finish();
                                }
                            });
                            android.app.AlertDialog alert = builder.create();
                            alert.show();

                            Common.showToastMessage(taskResponse.getMessage(), MDToast.TYPE_SUCCESS, getApplicationContext());
                        } else {
                            tv_visittaskcount.setText(taskResponse.getData().getTaskCurrentPosition() + " / " + taskResponse.getData().getTaskLimit());
                            // Every value arrives as a string and must be numeric;
                            // Integer.parseInt or Long.parseLong throws NumberFormatException
                            // otherwise.
                            visittaskcount = Integer.parseInt(taskResponse.getData().getTaskCurrentPosition());
                            visittaskLimit = Integer.parseInt(taskResponse.getData().getTaskLimit());
                            impression_time = Long.parseLong(taskResponse.getData().getTaskImpressiontime());
                            click_time = Long.parseLong(taskResponse.getData().getTaskClicktime());
                            break_time = Long.parseLong(taskResponse.getData().getTaskBreaktime());
                            taskpoint = Integer.parseInt(taskResponse.getData().getTaskPoint());

                            // Position 1 hides the submit panel and shows the verify button; any
                            // other position does the reverse. The update callbacks below apply
                            // the same rule.
                            if (visittaskcount == 1) {
                                rlsubmit.setVisibility(View.GONE);
                                tv_verifywork.setVisibility(View.VISIBLE);
                            } else {
                                rlsubmit.setVisibility(View.VISIBLE);
                                tv_verifywork.setVisibility(View.GONE);
                            }
                        }

                    } else {

                        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(VisitTask.this);
                        builder.setTitle("Info");
                        builder.setMessage(taskResponse.getMessage());
                        builder.setCancelable(false);
                        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                                startActivity(intent);
                                finish();
                            }
                        });
                        android.app.AlertDialog alert = builder.create();
                        alert.show();

                        Common.showToastMessage(taskResponse.getMessage(), MDToast.TYPE_SUCCESS, getApplicationContext());
                    }


                } else {
                    progressDialog.dismiss();
                    Common.showToastMessage("Something went wrong!" + response.errorBody(), MDToast.TYPE_ERROR, getApplicationContext());
                    Log.d("tag", "onResponse: " + response.errorBody());
                }
            }

            @Override
            public void onFailure(Call<TaskResponse> call, Throwable t) {
                // A network failure only shows a toast; the fields keep their default values, so
                // visittaskcount stays 0 and the visit button only shows the "No More" toast.
                Common.showToastMessage("Failed", MDToast.TYPE_ERROR, getApplicationContext());
            }
        });
    }


    /**
     * Called from the impression timer's finish; the response gives the new position, which
     * replaces visittaskcount and updates the label.
     */
    private void updateTaskData(String token, UpdateTaskRequest updateTaskRequest) {
        Call<UpdateTaskResponse> call = apiInterface.updateTaskData("bearer " + token, updateTaskRequest);
        call.enqueue(new Callback<UpdateTaskResponse>() {
            @Override
            public void onResponse(Call<UpdateTaskResponse> call, Response<UpdateTaskResponse> response) {

                if (response.isSuccessful()) {
                    progressDialog.dismiss();
                    UpdateTaskResponse updateTaskResponse = response.body();
                    visittaskcount = Integer.parseInt(updateTaskResponse.getData().getPosition());

                    // The label uses the stored visittaskLimit, so only the position part changes,
                    // for example "4 / 35".
                    tv_visittaskcount.setText(updateTaskResponse.getData().getPosition() + " / " + visittaskLimit);

                    android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(VisitTask.this);
                    builder.setTitle("Info");
                    builder.setMessage(updateTaskResponse.getMessage());
                    builder.setCancelable(false);
                    builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // The panel switch waits for the OK tap, so it happens after the user
                            // has read the server message.
                            if (visittaskcount == 1) {
                                rlsubmit.setVisibility(View.GONE);
                                tv_verifywork.setVisibility(View.VISIBLE);
                            } else {
                                rlsubmit.setVisibility(View.VISIBLE);
                                tv_verifywork.setVisibility(View.GONE);
                            }

                        }
                    });
                    android.app.AlertDialog alert = builder.create();
                    alert.show();

                } else {
                    progressDialog.dismiss();
                    Common.showToastMessage("Something went wrong!" + response.errorBody(), MDToast.TYPE_ERROR, getApplicationContext());
                    Log.d("tag", "onResponse: " + response.errorBody());
                }
            }

            @Override
            public void onFailure(Call<UpdateTaskResponse> call, Throwable t) {
                Common.showToastMessage("Failed", MDToast.TYPE_ERROR, getApplicationContext());
            }
        });
    }

    /**
     * Posts the submitted key to the track endpoint; on success it stores the returned position,
     * clears the key field and shows the server message.
     */
    private void updateTrackData(String token, UpdateTaskRequest updateTaskRequest) {
        Call<StoreTrackResponse> call = apiInterface.updateTrackData("bearer " + token, updateTaskRequest);
        call.enqueue(new Callback<StoreTrackResponse>() {
            @Override
            public void onResponse(Call<StoreTrackResponse> call, Response<StoreTrackResponse> response) {

                if (response.isSuccessful()) {
                    progressDialog.dismiss();
                    StoreTrackResponse storeTrackResponse = response.body();

                    // If the position is missing or not numeric, the exception is swallowed and
                    // visittaskcount and the label keep their old values, while the dialog below
                    // still shows.
                    try {
                        visittaskcount = Integer.parseInt(storeTrackResponse.getData().getPosition());
                        tv_visittaskcount.setText(storeTrackResponse.getData().getPosition() + " / " + visittaskLimit);
                    } catch (Exception e) {

                    }
                    // Clearing the field makes the next submit need a newly typed key.
                    ettoken.setText("");
                    android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(VisitTask.this);
                    builder.setTitle("Info");
                    builder.setMessage(storeTrackResponse.getMessage());
                    builder.setCancelable(false);
                    builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            if (visittaskcount == 1) {
                                rlsubmit.setVisibility(View.GONE);
                                tv_verifywork.setVisibility(View.VISIBLE);
                            } else {
                                rlsubmit.setVisibility(View.VISIBLE);
                                tv_verifywork.setVisibility(View.GONE);
                            }

                        }
                    });
                    android.app.AlertDialog alert = builder.create();
                    alert.show();

                } else {
                    progressDialog.dismiss();
                    Common.showToastMessage("Something went wrong!" + response.errorBody(), MDToast.TYPE_ERROR, getApplicationContext());
                    Log.d("tag", "onResponse: " + response.errorBody());
                }
            }

            @Override
            public void onFailure(Call<StoreTrackResponse> call, Throwable t) {
                progressDialog.dismiss();
                Common.showToastMessage("Failed", MDToast.TYPE_ERROR, getApplicationContext());
            }
        });
    }

    /**
     * Called from the click timer's finish to record a completed click for task type 6, then shows
     * the server's message.
     */
    private void updateClickData(String token, ClickRequest clickRequest) {

        Call<ClickResponse> call = apiInterface.updateClickData("bearer " + token, clickRequest);
        call.enqueue(new Callback<ClickResponse>() {
            @Override
            public void onResponse(Call<ClickResponse> call, Response<ClickResponse> response) {

                if (response.isSuccessful()) {
                    progressDialog.dismiss();
                    ClickResponse clickResponse = response.body();

                    // A recorded click leaves the visit button disabled. Only the visit timer's
                    // onFinish, or a timer cut short in onResume, turns it back on.
                    tv_visitnow.setEnabled(false);
                    tv_visitnow.setClickable(false);
                    // The key field is cleared here as well, so a key typed during the click wait
                    // is dropped.
                    ettoken.setText("");
                    android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(VisitTask.this);
                    builder.setTitle("Info");
                    builder.setMessage(clickResponse.getMessage());
                    builder.setCancelable(false);
                    builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    android.app.AlertDialog alert = builder.create();
                    alert.show();

                } else {
                    progressDialog.dismiss();
                    Common.showToastMessage("Something went wrong!" + response.errorBody(), MDToast.TYPE_ERROR, getApplicationContext());
                    Log.d("tag", "onResponse: " + response.errorBody());
                }
            }

            @Override
            public void onFailure(Call<ClickResponse> call, Throwable t) {
                Common.showToastMessage("Failed...." + t, MDToast.TYPE_ERROR, getApplicationContext());
            }
        });

    }

    /**
     * Reports a visit cut short (see onResume) and shows an "Invalid Click" toast on success; the
     * body is not read.
     */
    private void updateInvalidClickData(String token, ClickRequest clickRequest) {
        Call<InvalidClickResponse> call = apiInterface.updateInvalidClickData("bearer " + token, clickRequest);
        call.enqueue(new Callback<InvalidClickResponse>() {
            @Override
            public void onResponse(Call<InvalidClickResponse> call, Response<InvalidClickResponse> response) {

                if (response.isSuccessful()) {
                    progressDialog.dismiss();
                    InvalidClickResponse invalidClickResponse = response.body();


                    Common.showToastMessage("Invalid Click", MDToast.TYPE_SUCCESS, getApplicationContext());

                } else {
                    progressDialog.dismiss();
                    Common.showToastMessage("Something went wrong!" + response.errorBody(), MDToast.TYPE_ERROR, getApplicationContext());
                    Log.d("tag", "onResponse: " + response.errorBody());
                }
            }

            @Override
            public void onFailure(Call<InvalidClickResponse> call, Throwable t) {
                Common.showToastMessage("Failed", MDToast.TYPE_ERROR, getApplicationContext());
            }
        });
    }


    /**
     * Counts down impression_time seconds, ticking once a second. Example: 30 gives 30000 ms; a
     * tick at 29999 ms left shows "Wait : 29", because the division drops the remainder.
     */
    void countdownForvisittask() {
        countDownTimer = new CountDownTimer(impression_time * 1000, 1000) {
            @Override
            public void onTick(long l) {
                String timeText = String.valueOf(l / 1000);
                MDToast.makeText(getApplicationContext(), "Wait : " + timeText, MDToast.LENGTH_SHORT).show();
                isrunning = true;
                tv_visitnow.setEnabled(false);
                // Each tick disables the visit button again, so a second visit cannot start while
                // this one runs.
                tv_visitnow.setClickable(false);

            }

            @Override
            public void onFinish() {

                isrunning = false;
                // Unlike the click timer, this finish re-enables the button itself before sending
                // the update.
                tv_visitnow.setEnabled(true);
                tv_visitnow.setClickable(true);

                UpdateTaskRequest updateTaskRequest = new UpdateTaskRequest();
                updateTaskRequest.setTask_type(String.valueOf(6));
                updateTaskRequest.setPoint(String.valueOf(taskpoint));
                // Sends the same type, point and limit fields as the submit handler, but without a
                // secret key.
                updateTaskRequest.setPosition(String.valueOf(visittaskLimit));
                updateTaskData(token, updateTaskRequest);


                MDToast.makeText(getApplicationContext(), "You Can Back Now", MDToast.LENGTH_SHORT).show();
                Vibrator v = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                // API 26 and later take a VibrationEffect of one second at default strength; older
                // versions use the plain duration overload.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    v.vibrate(VibrationEffect.createOneShot(1000, VibrationEffect.DEFAULT_AMPLITUDE));
                } else {
                    v.vibrate(1000);
                }

            }
        }.start();
    }

    void countdownForvisittaskclick() {
        // The length comes from click_time seconds.
        countDownTimer = new CountDownTimer(click_time * 1000, 1000) {
            @Override
            public void onTick(long l) {
                String timeText = String.valueOf(l / 1000);
                MDToast.makeText(getApplicationContext(), "Wait : " + timeText, MDToast.LENGTH_SHORT).show();
                isrunning = true;
                tv_visitnow.setEnabled(false);
                tv_visitnow.setClickable(false);
            }

            @Override
            public void onFinish() {
                isrunning = false;
                ClickRequest clickRequest = new ClickRequest();
                clickRequest.setTask_type(String.valueOf(6));
                updateClickData(token, clickRequest);

                MDToast.makeText(getApplicationContext(), "You Can Back Now", MDToast.LENGTH_SHORT).show();
                Vibrator v = (Vibrator) getSystemService(VIBRATOR_SERVICE);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    v.vibrate(VibrationEffect.createOneShot(1000, VibrationEffect.DEFAULT_AMPLITUDE));
                } else {
                    v.vibrate(1000);
                }
            }
        }.start();
    }

    /**
     * Plays the raw "right" sound, but returns at once when the notification stream volume is 0.
     */
    public void playSound() {

        AudioManager mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        if (mAudioManager.getStreamVolume(AudioManager.STREAM_NOTIFICATION) == 0)
            return;

        if (sound == null) {
            // MediaPlayer.create can return null when the player cannot be set up, hence the null
            // check below.
            sound = MediaPlayer.create(this, R.raw.right);
        }

        if (null != sound) {
            sound.start();
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The toolbar home button always opens MainActivity and finishes this screen; a running
        // timer is cancelled so its onFinish does not report afterwards.
        if (item.getItemId() == android.R.id.home) {

            if (isrunning == true) {
                Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                startActivity(intent);
                finish();
                countDownTimer.cancel();
            } else {
                Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                startActivity(intent);
                finish();
            }

        }
        // Reached for every item, including home after the branch above has already finished the
        // activity.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        if (isrunning == true) {
            countDownTimer.cancel();
            Intent intent = new Intent(getApplicationContext(), MainActivity.class);
            startActivity(intent);
            finish();
        } else {
            Intent intent = new Intent(getApplicationContext(), MainActivity.class);
            startActivity(intent);
            finish();
        }
    }

    @Override
    protected void onResume() {

        // Coming back while the timer still runs is reported as an invalid click
        if (isrunning) {

            // Type 6 ties the invalid-click record to this task, as in every other request here.
            ClickRequest clickRequest = new ClickRequest();
            clickRequest.setTask_type(String.valueOf(6));
            updateInvalidClickData(token, clickRequest);
            // Cancelling here stops onFinish from firing, so a visit cut short is not also
            // reported to the server as a finished one; the visit can then be started again.
            countDownTimer.cancel();
            // Resetting the flag means later back or home presses do not cancel the timer a second
            // time.
            isrunning = false;
            tv_visitnow.setEnabled(true);
            tv_visitnow.setClickable(true);
        }
        // super.onResume runs after the timer check, so the invalid-click request is enqueued
        // before the normal resume work.
        super.onResume();
    }
}
