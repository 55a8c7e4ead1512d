/*
 * Runs an addition quiz tied to a server-tracked task of type 3, rewarding correct answers with
 * interstitial ads and timed lockouts. On create it preloads ads from AppLovin and StartApp,
 * fetches the task state through Retrofit and shows two random digits. A correct sum opens a
 * reward dialog. Collecting it shows the AppLovin interstitial and starts a countdown that locks
 * the submit button; when that countdown ends it reports progress and preloads the next ad. When
 * the server position is 1, the click variant runs instead. Shared fields such as mathcount, the
 * timing values and loadedAd are written by network and ad callbacks and read by the submit
 * handler and the timers.
 */
package com.teltavio.amarearn.views;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import cn.iwgang.countdownview.CountdownView;

import com.teltavio.amarearn.R;
import com.teltavio.amarearn.api.ApiInterface;
import com.teltavio.amarearn.api.RetrofitClient;
import com.teltavio.amarearn.common.Common;
import com.teltavio.amarearn.models.ClickRequest;
import com.teltavio.amarearn.models.ClickResponse;
import com.teltavio.amarearn.models.InvalidClickResponse;
import com.teltavio.amarearn.models.SettingsResponse;
import com.teltavio.amarearn.models.TaskResponse;
import com.teltavio.amarearn.models.UpdateTaskRequest;
import com.teltavio.amarearn.models.UpdateTaskResponse;
import com.teltavio.amarearn.models.UserDataResponse;
import com.applovin.adview.AppLovinInterstitialAd;
import com.applovin.adview.AppLovinInterstitialAdDialog;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinSdk;
import com.startapp.sdk.adsbase.StartAppAd;
import com.valdesekamdem.library.mdtoast.MDToast;

import java.util.Random;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MathQuiz extends AppCompatActivity {

    private Button submitid;
    private EditText inputid;
    private TextView current_balance,tv_mathcount;
    private ProgressDialog progressDialog;
    /**
     * Written only by getSettingsData, which parses the server's click-dollar string into it; it
     * stays 0 until that call succeeds.
     */
    float dollar_for_install = 0;
    private TextView tv_point, tv_dollar;
    float dollarcount = 0;
    ApiInterface apiInterface;
    String token;
    int point = 0;
    ImageView btnBack;
    TextView math1,math2;
    /**
     * random1 and random2 hold the current operands, each 0 to 9. mathcount is the server's
     * current position and mathLimit its limit, both parsed in getTaskData. taskpoint is the
     * reward shown in the dialog and sent in UpdateTaskRequest.
     */
    int random1,random2,rightanswer=0,wronganswer=0,mathcount,mathLimit,taskpoint;
    /**
     * Durations in seconds as sent by the server; the timers multiply impression_time and
     * click_time by 1000 to get milliseconds.
     */
    long impression_time,click_time,break_time;
    /**
     * Holds only the most recently started timer. isRunning becomes true on its first tick and
     * false in onFinish, which is how the back handlers decide whether there is a timer to cancel.
     */
    CountDownTimer countDownTimer;
    boolean isRunning = false;
    CountdownView mCountdownView;
    /**
     * Latest preloaded AppLovin interstitial; null until adReceived fires. Both show methods
     * refuse to run while it is null, and countdown's onFinish replaces it with a fresh ad.
     */
    private AppLovinAd loadedAd;
    private StartAppAd startAppAd;





    /**
     * Builds the screen, starts the ad preloads and the task fetch, shows the first question and
     * wires the submit button. Nothing waits for the fetch, so the submit handler reads whatever
     * mathcount holds at click time.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_math_quiz);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            //Back button
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
        }

        // A failed load is ignored, leaving loadedAd null, so a later showad or showadsforclick
        // shows the "not ready" toast instead of an ad.
        AppLovinSdk.getInstance(this).getAdService().loadNextAd(AppLovinAdSize.INTERSTITIAL, new AppLovinAdLoadListener() {
            @Override
            public void adReceived(AppLovinAd ad) {
                loadedAd = ad;
            }

            @Override
            public void failedToReceiveAd(int i) {
            }
        });

        startAppAd = new StartAppAd(this);
        startAppAd.loadAd();

        math1=findViewById(R.id.math1);
        math2=findViewById(R.id.math2);
        inputid=findViewById(R.id.inputid);
        submitid=findViewById(R.id.submitid);
        tv_mathcount=findViewById(R.id.tv_mathcount);

        // Non-cancelable, so the user cannot interact until a getTaskData callback dismisses it;
        // both the success and failure paths of that call do so.
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Loading..");
        progressDialog.show();

        SharedPreferences sp1 = this.getSharedPreferences("userData", Context.MODE_PRIVATE);
        // Token saved elsewhere under the "userData" preferences; every request below sends it as
        // "bearer " plus the token.
        token = sp1.getString("token", null);

        apiInterface = RetrofitClient.getRetrofitInstance().create(ApiInterface.class);
        // Asynchronous: nextmath below runs before the reply arrives. Until it does, mathcount is
        // 0, so a correct answer only shows "No More for Now".
        getTaskData(token);

        nextmath();

        submitid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming lets " 7 " count as 7; an empty result is rejected with an inline error
                // rather than a toast.
                String input=inputid.getText().toString().trim();
                if (input.isEmpty())
                {
                    inputid.setError(" Enter your answer ");
                    inputid.requestFocus();
                }
                else if (input.matches("\\d{1,9}") && Integer.parseInt(input)==random1+random2)
                {
                    // mathcount above 1 is a normal reward round, exactly 1 is the click round,
                    // and 0 or below means the task is used up.
                    if (mathcount>0)
                    {
                        // These are two separate ifs rather than else-if, but mathcount does not
                        // change between them, so at most one block runs per click.
                        if (mathcount>1)
                        {

                            // The StartApp ad is shown with the application context before the
                            // reward dialog opens over the activity.
                            StartAppAd.showAd(getApplicationContext());

                            AlertDialog.Builder builder = new AlertDialog.Builder(MathQuiz.this);
                            ViewGroup viewGroup = findViewById(android.R.id.content);
                            View dialogView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.dialogue_for_coin, viewGroup, false);

                            TextView point = dialogView.findViewById(R.id.wincointext);
                            Button collectid = dialogView.findViewById(R.id.collectid);

                            // taskpoint comes from the last getTaskData reply, or 0 if it has not
                            // arrived.
                            point.setText("Congratulation \n You Win " +String.valueOf(taskpoint)+ " point");

                            builder.setView(dialogView);
                            final AlertDialog alertDialog = builder.create();
                            // The transparent window background lets the inflated layout's own
                            // shape show; setCancelable(false) leaves the collect button as the
                            // only way to close it.
                            alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                            alertDialog.show();
                            alertDialog.setCancelable(false);

                            collectid.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    alertDialog.dismiss();
                                    // showad shows the interstitial and starts the impression
                                    // countdown, which locks submit and later reports progress.
                                    showad();
                                }
                            });

                        }
                        // Click round: same layout flow but with dialogue_for_click, and the
                        // reward text is not filled in here.
                        if (mathcount==1)
                        {
                            StartAppAd.showAd(getApplicationContext());

                            AlertDialog.Builder builder = new AlertDialog.Builder(MathQuiz.this);
                            ViewGroup viewGroup = findViewById(android.R.id.content);
                            View dialogView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.dialogue_for_click, viewGroup, false);

                            TextView point = dialogView.findViewById(R.id.wincointext);
                            Button collectid = dialogView.findViewById(R.id.collectid);

                            builder.setView(dialogView);
                            final AlertDialog alertDialog = builder.create();
                            alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                            alertDialog.show();
                            alertDialog.setCancelable(false);

                            collectid.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    alertDialog.dismiss();
                                    // Leads to the click report and a countdown whose finish keeps
                                    // submit disabled.
                                    showadsforclick();
                                }
                            });
                        }

                    }
                    else
                    {
                        MDToast.makeText(getApplicationContext(),"No More for Now", MDToast.LENGTH_SHORT).show();
                    }

                }
                else
                {
                    // Reached for a wrong sum and for any input the regex rejects.
                    Toast.makeText(getApplicationContext(),"Sorry ! Try again",Toast.LENGTH_SHORT).show();

                }
            }
        });
    }


    /**
     * Fetches the user's data and shows a toast; the parsed body is not used further. Only the two
     * onResponse branches dismiss progressDialog.
     */
    private void getUserData(String token) {
        apiInterface.getUserData("bearer " + token).enqueue(new Callback<UserDataResponse>() {
            @Override
            public void onResponse(Call<UserDataResponse> call, Response<UserDataResponse> response) {
                if (response.isSuccessful()) {
                    progressDialog.dismiss();
                    UserDataResponse data = response.body();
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
     * Loads the state of task type 3. There are three outcomes: break time, which forces a return
     * to MainActivity; normal state, which fills the counters and timings; and a server-reported
     * failure, which also forces a return.
     */
    private void getTaskData(String token) {

        apiInterface.getTaskData("bearer " + token, 3).enqueue(new Callback<TaskResponse>() {
            @Override
            public void onResponse(Call<TaskResponse> call, Response<TaskResponse> response) {
                if (response.isSuccessful()) {
                    progressDialog.dismiss();
                    TaskResponse data = response.body();

                    // isSuccess is the server's own status inside an HTTP-successful reply; an
                    // HTTP error goes to the else branch further down instead.
                    if (data.isSuccess()) {

                        // During a break the user cannot stay. The dialog is non-cancelable, and
                        // OK opens MainActivity and finishes this activity.
                        if(data.getData().isBreakTime()){

                            android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(MathQuiz.this);
                            builder.setTitle("Info");
                            builder.setMessage("Please Wait till : "+data.getData().getEndTime());
                            builder.setCancelable(false);
                            builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    dialog.dismiss();
                                    startActivity(new Intent(getApplicationContext(), MainActivity.class));

                                    finish();
                                }
                            });


                            android.app.AlertDialog alertDialog=  builder.create();
                            alertDialog.show();
                            Common.showToastMessage(data.getMessage(), MDToast.TYPE_SUCCESS, getApplicationContext());

                        }else{

                            // The server sends these values as strings. Integer.parseInt and
                            // Long.parseLong throw NumberFormatException on non-numeric text.
                            // Example: position "2" and limit "10" display "2 / 10" and make the
                            // next correct answer a normal reward round.
                            tv_mathcount.setText(data.getData().getTaskCurrentPosition() + " / " + data.getData().getTaskLimit());
                            mathcount=Integer.parseInt(data.getData().getTaskCurrentPosition());
                            mathLimit=Integer.parseInt(data.getData().getTaskLimit());

                            // These seconds feed the timers: impression_time drives countdown and
                            // click_time drives countdownforclick.
                            impression_time =Long.parseLong(data.getData().getTaskImpressiontime());
                            click_time =Long.parseLong(data.getData().getTaskClicktime());
                            break_time=Long.parseLong(data.getData().getTaskBreaktime());
                            taskpoint=Integer.parseInt(data.getData().getTaskPoint());



                        }

                    } else {

                        // Same forced exit as the break case, but showing the server's message as
                        // the dialog text.
                        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(MathQuiz.this);
                        builder.setTitle("Info");
                        builder.setMessage(data.getMessage());
                        builder.setCancelable(false);
                        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                dialog.dismiss();
                                startActivity(new Intent(getApplicationContext(), MainActivity.class));
                                finish();
                            }
                        });


                        android.app.AlertDialog alertDialog=  builder.create();
                        alertDialog.show();
                        Common.showToastMessage(data.getMessage(), MDToast.TYPE_SUCCESS, getApplicationContext());

                    }

                } else {
                    // The HTTP-error path only toasts and logs; the user stays on the quiz with
                    // mathcount still 0.
                    progressDialog.dismiss();
                    Common.showToastMessage("Something went wrong!" + response.errorBody(), MDToast.TYPE_ERROR, getApplicationContext());
                    Log.d("tag", "onResponse: "+response.errorBody());
                }
            }

            @Override
            public void onFailure(Call<TaskResponse> call, Throwable t) {
                // Dismissing here keeps a network failure from leaving the blocking progress
                // dialog on screen.
                progressDialog.dismiss();
                Common.showToastMessage("Failed", MDToast.TYPE_ERROR, getApplicationContext());
            }
        });
    }

    /**
     * Reads settings and parses the click-dollar string with Float.parseFloat into
     * dollar_for_install, which throws NumberFormatException on a non-numeric value.
     */
    private void getSettingsData(String token) {
        apiInterface.getSettingsInfo("bearer " + token).enqueue(new Callback<SettingsResponse>() {
            @Override
            public void onResponse(Call<SettingsResponse> call, Response<SettingsResponse> response) {
                if (response.isSuccessful()) {
                    progressDialog.dismiss();
                    SettingsResponse data = response.body();
                    dollar_for_install = Float.parseFloat(data.getData().getClickDollar());



                } else {
                    progressDialog.dismiss();
                    Common.showToastMessage("Something went wrong!" + response.errorBody(), MDToast.TYPE_ERROR, getApplicationContext());
                }
            }

            @Override
            public void onFailure(Call<SettingsResponse> call, Throwable t) {

            }
        });
    }


    /**
     * Sends a finished round and adopts the server's returned position as the new mathcount, so
     * the server decides which branch the next correct answer takes. Example: a reply position of
     * "1" makes the next round the click round. The display uses the cached mathLimit, not a fresh
     * limit.
     */
    private void updateTaskData(String token, UpdateTaskRequest request) {
        apiInterface.updateTaskData("bearer " + token, request).enqueue(new Callback<UpdateTaskResponse>() {
            @Override
            public void onResponse(Call<UpdateTaskResponse> call, Response<UpdateTaskResponse> response) {
                if (response.isSuccessful()) {
                    progressDialog.dismiss();
                    UpdateTaskResponse data = response.body();

                    mathcount=Integer.parseInt(data.getData().getPosition());
                    tv_mathcount.setText(data.getData().getPosition() + " / " + mathLimit);

                    Common.showToastMessage("Successful", MDToast.TYPE_SUCCESS, getApplicationContext());

                } else {
                    progressDialog.dismiss();
                    Common.showToastMessage("Something went wrong!" + response.errorBody(), MDToast.TYPE_ERROR, getApplicationContext());
                    Log.d("tag", "onResponse: "+response.errorBody());
                }
            }

            @Override
            public void onFailure(Call<UpdateTaskResponse> call, Throwable t) {
                Common.showToastMessage("Failed", MDToast.TYPE_ERROR, getApplicationContext());
            }
        });
    }

    /**
     * Reports a click round. On success it disables submit, the same locked state that
     * countdownforclick's onFinish leaves.
     */
    private void updateClickData(String token, ClickRequest request) {
        apiInterface.updateClickData("bearer " + token, request).enqueue(new Callback<ClickResponse>() {
            @Override
            public void onResponse(Call<ClickResponse> call, Response<ClickResponse> response) {
                if (response.isSuccessful()) {
                    progressDialog.dismiss();

                    Common.showToastMessage(response.body().getMessage(), MDToast.TYPE_SUCCESS, getApplicationContext());
                    submitid.setEnabled(false);
                    submitid.setClickable(false);

                } else {
                    progressDialog.dismiss();
                    Common.showToastMessage("Something went wrong!" + response.errorBody(), MDToast.TYPE_ERROR, getApplicationContext());
                    Log.d("tag", "onResponse: "+response.errorBody());
                }
            }

            @Override
            public void onFailure(Call<ClickResponse> call, Throwable t) {
                Common.showToastMessage("Failed", MDToast.TYPE_ERROR, getApplicationContext());
            }
        });
    }


    /**
     * Reports a click on the interstitial during a normal round. Success is toasted as "Invalid
     * Click" using the success style.
     */
    private void updateInvalidClickData(String token, ClickRequest request) {
        apiInterface.updateInvalidClickData("bearer "+token, request).enqueue(new Callback<InvalidClickResponse>() {
            @Override
            public void onResponse(Call<InvalidClickResponse> call, Response<InvalidClickResponse> response) {
                if (response.isSuccessful()) {
                    progressDialog.dismiss();
                    InvalidClickResponse data = response.body();
                    Common.showToastMessage("Invalid Click", MDToast.TYPE_SUCCESS, getApplicationContext());



                } else {
                    progressDialog.dismiss();
                    Common.showToastMessage("Something went wrong!" + response.errorBody(), MDToast.TYPE_ERROR, getApplicationContext());
                    Log.d("tag", "onResponse: "+response.errorBody());
                }
            }

            @Override
            public void onFailure(Call<InvalidClickResponse> call, Throwable t) {
                Common.showToastMessage("Failed", MDToast.TYPE_ERROR, getApplicationContext());
            }
        });
    }

    /**
     * Shows the preloaded interstitial for a normal round and starts the impression countdown
     * straight away, without waiting for the ad to be displayed or closed.
     */
    public void showad(){
        if (loadedAd == null) {
            // No ad has loaded yet: nothing is shown, so nothing is counted.
            Common.showToastMessage("Ad not ready, please try again", MDToast.TYPE_ERROR, getApplicationContext());
            return;
        }

        AppLovinInterstitialAdDialog dialog = AppLovinInterstitialAd.create(AppLovinSdk.getInstance(this), this);
        dialog.showAndRender(loadedAd);
        // Listeners are attached after showAndRender has been called; the display and load
        // callbacks do nothing.
        dialog.setAdDisplayListener(new AppLovinAdDisplayListener() {
            @Override
            public void adDisplayed(AppLovinAd ad) {

            }

            @Override
            public void adHidden(AppLovinAd ad) {

            }
        });
        dialog.setAdLoadListener(new AppLovinAdLoadListener() {
            @Override
            public void adReceived(AppLovinAd ad) {

            }

            @Override
            public void failedToReceiveAd(int i) {

            }
        });
        // A click on the ad during a normal round sends task type "3" to the invalid-click
        // endpoint.
        dialog.setAdClickListener(new AppLovinAdClickListener() {
            @Override
            public void adClicked(AppLovinAd ad) {
                ClickRequest request = new ClickRequest();
                request.setTask_type(String.valueOf(3));
                updateInvalidClickData(token,request);

            }
        });
        // The countdown runs alongside the ad, so submit stays locked for impression_time seconds
        // whether or not the ad was seen.
        countdown();
    }

    /**
     * Click-round counterpart of showad. It shows the same interstitial, reports the click to
     * updateClickData right away rather than from a click listener, and starts the click
     * countdown.
     */
    public void showadsforclick(){
        if (loadedAd == null) {
            // No ad has loaded yet: nothing is shown, so nothing is counted.
            Common.showToastMessage("Ad not ready, please try again", MDToast.TYPE_ERROR, getApplicationContext());
            return;
        }

        AppLovinInterstitialAdDialog dialog = AppLovinInterstitialAd.create(AppLovinSdk.getInstance(this), this);
        dialog.showAndRender(loadedAd);
        dialog.setAdDisplayListener(new AppLovinAdDisplayListener() {
            @Override
            public void adDisplayed(AppLovinAd ad) {

            }

            @Override
            public void adHidden(AppLovinAd ad) {

            }
        });
        dialog.setAdLoadListener(new AppLovinAdLoadListener() {
            @Override
            public void adReceived(AppLovinAd ad) {

            }

            @Override
            public void failedToReceiveAd(int i) {

            }
        });

        ClickRequest request = new ClickRequest();
        request.setTask_type(String.valueOf(3));
        // Sent as soon as the ad is shown. On success updateClickData disables submit, so this is
        // the last answerable question in this screen.
        updateClickData(token,request);


        countdownforclick();
    }

    /**
     * Picks new operands with two fresh Random instances; nextInt(10) yields 0 to 9, so the
     * correct sum ranges from 0 to 18.
     */
    protected void nextmath(){

        Random r1=new Random();
        random1=r1.nextInt(10);
        math1.setText(random1+"");

        Random r2=new Random();
        random2=r2.nextInt(10);
        math2.setText(random2+"");
    }

    /**
     * The home arrow always returns to MainActivity and finishes this activity, first cancelling
     * the timer if one is ticking so its callbacks stop touching views. isRunning can only be true
     * after a timer exists, so countDownTimer is non-null there.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId())

        {
            case android.R.id.home:
                if (isRunning)
                {
                    countDownTimer.cancel();

                    startActivity(new Intent(getApplicationContext(),
                            MainActivity.class));
                    finish();

                }
                else
                {
                    startActivity(new Intent(getApplicationContext(),
                            MainActivity.class));
                    finish();

                }
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Replaces the default back behaviour, since super is not called: it always starts
     * MainActivity and finishes. Cancelling after finish still works because finish does not
     * destroy the activity immediately.
     */
    @Override
    public void onBackPressed(){
        if (isRunning)
        {
            startActivity(new Intent(getApplicationContext(),
                    MainActivity.class));
            finish();
            countDownTimer.cancel();
        }
        else
        {
            startActivity(new Intent(getApplicationContext(),
                    MainActivity.class));
            finish();

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // No timer exists until a round has started; cancelling here stops pending ticks from
        // running against a destroyed activity.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * Locks the quiz for impression_time seconds, then finishes the round. If impression_time is
     * still 0, because the task data never arrived, the timer finishes almost at once.
     */
    void countdown()

    {

        countDownTimer = new CountDownTimer(1000 * impression_time, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division shows remaining whole seconds on the button, which doubles as
                // the countdown display.
                String v = String.valueOf(millisUntilFinished / 1000);
                submitid.setText(v);
                // Repeated on every tick: the input is kept empty and submit kept disabled for the
                // whole lockout.
                inputid.setText("");
                submitid.setEnabled(false);
                submitid.setClickable(false);
                isRunning = true;



            }
            public void onFinish() {
                // New operands appear only after the lockout, so the question shown during the ad
                // is the one just answered.
                nextmath();
                isRunning = false;
                submitid.setText("Submit");
                submitid.setEnabled(true);
                submitid.setClickable(true);

                // The request carries task type 3, taskpoint as the point value and mathLimit as
                // the position; the position the server replies with becomes the next mathcount.
                UpdateTaskRequest request = new UpdateTaskRequest();
                request.setTask_type(String.valueOf(3));
                request.setPoint(String.valueOf(taskpoint));
                request.setPosition(String.valueOf(mathLimit));
                updateTaskData(token, request);

                MDToast.makeText(getApplicationContext(),"Congratulation \n You Win " +String.valueOf(taskpoint)+ " point", MDToast.LENGTH_LONG).show();

                // Preloads the next interstitial so the following round's showad has an ad ready;
                // until it arrives, loadedAd still refers to the ad just shown.
                AppLovinSdk.getInstance(getApplicationContext()).getAdService().loadNextAd(AppLovinAdSize.INTERSTITIAL, new AppLovinAdLoadListener() {
                    @Override
                    public void adReceived(AppLovinAd ad) {
                        loadedAd = ad;
                    }

                    @Override
                    public void failedToReceiveAd(int i) {
                    }
                });

            }
        }.start();

    }


    /**
     * Locks the quiz for click_time seconds after the click round. Unlike countdown, it does not
     * pick new operands, report progress or preload another ad.
     */
    void countdownforclick()
    {

        countDownTimer = new CountDownTimer(1000 * click_time, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                String v = String.valueOf(millisUntilFinished / 1000);
                submitid.setText(v);
                inputid.setText("");
                submitid.setEnabled(false);
                submitid.setClickable(false);
                isRunning = true;


            }

            public void onFinish() {
                isRunning = false;
                submitid.setText("Submit");
                // The click round is the last before the break, so submit stays off.
                submitid.setEnabled(false);
                submitid.setClickable(false);

            }
        }.start();

    }
}
