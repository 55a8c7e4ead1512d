/*
 * Runs the watch-ads earning screen. On start it fetches the user's ad task (type 5) with the
 * stored token, and preloads an AppLovin interstitial and a StartApp ad. A tap on the watch button
 * branches on the server's current position. Above one, it shows a StartApp ad, a point dialog,
 * then the interstitial while an impression-time countdown runs; when that ends it posts a task
 * update and preloads the next interstitial. At exactly one, it shows the interstitial, reports a
 * click at once and runs a click-time countdown.
 */
package com.teltavio.amarearn.views;

import android.app.ProgressDialog;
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
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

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

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WatchAds extends AppCompatActivity {


    private ImageView backbtn;

    /**
     * Filled by the AppLovin load in onCreate and replaced in countdown's onFinish. It stays null
     * until the first load succeeds, which both display methods check before showing anything.
     */
    private AppLovinAd loadedAd;
    private StartAppAd startAppAd;

    /**
     * Holds whichever of the two timers was started last, so cancelling it on destroy or on back
     * navigation stops only that one.
     */
    CountDownTimer countDownTimer;
    /**
     * Only the lowercase isrunning is written: true from the first tick until the impression timer
     * finishes. Back and home navigation read it to decide whether a timer needs cancelling.
     */
    boolean isRunning=false, isrunning=false;
    /**
     * Seconds as sent by the server; the timers multiply them by 1000, so a value of 20 gives a
     * 20000 ms countdown.
     */
    long impression_time, click_time, break_time;
    ApiInterface apiInterface;

    int point;
    double pointcount;
    float dollarcount;
    /**
     * watchadscount holds the server's current task position and picks the button path: 0 blocks,
     * 1 takes the install path, anything above 1 takes the impression path.
     */
    int watchads_completed, watchadscount;

    TextView tv_point, tv_dollar, tv_watchads, tv_watchcount;

    float dollar_for_install;
    /**
     * Parsed from the task response; shown in the win dialog and sent back as the point value when
     * the impression timer finishes.
     */
    int taskpoint;
    String token;
    private ProgressDialog progressDialog;
    /**
     * watchadsLimit is the server's task limit. It is the denominator of the "x / y" counter and
     * is also sent as the position in the task update.
     */
    int watch_ads_point = 5, watchadsLimit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_watch_ads);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
        }

        tv_watchads = findViewById(R.id.tv_watchads);
        tv_watchcount = findViewById(R.id.tv_watchcount);


        // Not cancelable, so it covers the screen until a task callback dismisses it. This keeps
        // the button from being tapped while watchadscount is still its default 0.
        progressDialog = new ProgressDialog(WatchAds.this);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Loading..");
        progressDialog.show();

        // The token may be absent, in which case it stays null and is concatenated into the
        // "bearer " header as is.
        SharedPreferences userData = getSharedPreferences("userData", MODE_PRIVATE);
        token = userData.getString("token", null);


        apiInterface = RetrofitClient.getRetrofitInstance().create(ApiInterface.class);
        // Asynchronous: the count, limit, times and points below stay at their defaults until this
        // response arrives on the main thread.
        getTaskData(token);


        // Preloads the interstitial so the collect buttons find loadedAd ready. A failed load is
        // ignored here and leaves loadedAd null, which the display methods answer with a toast.
        AppLovinSdk.getInstance( this ).getAdService().loadNextAd( AppLovinAdSize.INTERSTITIAL, new AppLovinAdLoadListener()
        {
            @Override
            public void adReceived(AppLovinAd ad)
            {
                loadedAd = ad;
            }

            @Override
            public void failedToReceiveAd(int errorCode)
            {
            }
        });


        // Create StartAppAd object.
        startAppAd = new StartAppAd(this);
        // Load an ad.
        startAppAd.loadAd();


        //**********************For button********************
        tv_watchads.setOnClickListener(new View.OnClickListener() {
            // Both branches first show a StartApp ad and then a non-cancelable dialog whose button
            // leads to the AppLovin interstitial. The two branches differ only in layout and in
            // which display method follows.
            @Override
            public void onClick(View v) {


                // Zero is reached before the task data loads, or when the server reports no
                // position left. It only shows a toast and changes nothing.
                if (watchadscount>0){

                    // For example, a position of 3 takes this branch. The later ==1 check is
                    // separate, but watchadscount does not change during this call, so only one
                    // branch runs per tap.
                    if (watchadscount>1){

                        StartAppAd.showAd(getApplicationContext());

                        //************************For Dialogue******************
                        AlertDialog.Builder builder = new AlertDialog.Builder(WatchAds.this);
                        ViewGroup viewGroup = findViewById(android.R.id.content);
                        View dialogView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.dialogue_for_coin, viewGroup, false);

                        TextView wincointext = dialogView.findViewById(R.id.wincointext);
                        Button collectbtn = dialogView.findViewById(R.id.collectid);


                        // With taskpoint 5 the dialog reads "Congratulation" then "You Win 5
                        // point" on the next line.
                        wincointext.setText("Congratulation \n" +
                                " You Win " + String.valueOf(taskpoint) + " point");

                        builder.setView(dialogView);
                        final AlertDialog alertDialog = builder.create();
                        // A transparent window background lets the inflated layout's own shape
                        // show instead of the default dialog frame.
                        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));


                        alertDialog.show();
                        // With cancelling off, the collect button is the only way out. That
                        // guarantees the interstitial step follows the dialog.
                        alertDialog.setCancelable(false);

                        //*******************For Dialogue closing button*************
                        collectbtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {


                                alertDialog.dismiss();
                                // Shows the interstitial and starts the impression countdown,
                                // whose finish posts the reward. The countdown starts only if
                                // loadedAd is present.
                                DisplayInterstitialAd();



                            }
                        });

                    }
                    // The last position before the limit: a different dialog layout is used, and
                    // its text is not set here.
                    if (watchadscount==1){

                        StartAppAd.showAd(getApplicationContext());

                        //************************For Dialogue******************
                        AlertDialog.Builder builder = new AlertDialog.Builder(WatchAds.this);
                        ViewGroup viewGroup = findViewById(android.R.id.content);
                        View dialogView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.dialogue_for_click, viewGroup, false);

                        TextView wincointext = dialogView.findViewById(R.id.wincointext);
                        Button collectbtn = dialogView.findViewById(R.id.collectid);


                        //************************For Display Dialogue******************

                        builder.setView(dialogView);
                        final AlertDialog alertDialog = builder.create();
                        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                        alertDialog.show();
                        alertDialog.setCancelable(false);

                        //*******************For Dialogue closing button*************
                        collectbtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                alertDialog.dismiss();
                                // Leads to the install path, which reports a click straight away
                                // and runs the click-time countdown instead of the impression one.
                                DisplayInterstitialforInstall();

                            }
                        });
                    }


                }else{
                    MDToast mdToast = MDToast.makeText(getApplicationContext(),
                            "No More for Now,Wait for finish the timer",
                            MDToast.LENGTH_SHORT);
                    mdToast.show();
                }

            }
        });
    }

    private void getTaskData(String token){
        // Task type 5 is the same type sent by every update and click request in this class, so
        // all calls refer to one task.
        apiInterface.getTaskData("bearer " + token,5).enqueue(new Callback<TaskResponse>() {
            @Override
            public void onResponse(Call<TaskResponse> call, Response<TaskResponse> response) {
                if (response.isSuccessful()){
                    progressDialog.dismiss();
                    TaskResponse taskResponse = response.body();

                    if (taskResponse.isSuccess()) {

                        // During a break the server sends an end time. The only way on is the Ok
                        // button, which returns to MainActivity and finishes this screen.
                        if (taskResponse.getData().isBreakTime()) {
                            android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(WatchAds.this);
                            builder.setTitle("Info");
                            builder.setMessage("Please Wait till : " + taskResponse.getData().getEndTime());
                            builder.setCancelable(false);
                            builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    startActivity(new Intent(getApplicationContext(), MainActivity.class));
                                    finish();
                                }
                            });

                            android.app.AlertDialog alertDialog = builder.create();
                            alertDialog.show();
                            Common.showToastMessage(taskResponse.getMessage(), MDToast.TYPE_SUCCESS, getApplicationContext());
                        } else {

                            // For example, position "3" and limit "10" show "3 / 10".
                            tv_watchcount.setText(taskResponse.getData().getTaskCurrentPosition()
                                    + " / " + taskResponse.getData().getTaskLimit());

                            // The server sends these as strings. Each must hold a plain number, or
                            // parseInt/parseLong throws NumberFormatException inside the callback.
                            watchadscount = Integer.parseInt(taskResponse.getData().getTaskCurrentPosition());
                            watchadsLimit = Integer.parseInt(taskResponse.getData().getTaskLimit());
                            // The impression, click and break times are kept in seconds; only
                            // impression_time and click_time feed the timers.
                            impression_time = Long.parseLong(taskResponse.getData().getTaskImpressiontime());
                            click_time = Long.parseLong(taskResponse.getData().getTaskClicktime());
                            break_time = Long.parseLong(taskResponse.getData().getTaskBreaktime());

                            taskpoint = Integer.parseInt(taskResponse.getData().getTaskPoint());
                        }

                    } else {
                        // An unsuccessful task answer also sends the user back to MainActivity,
                        // with the server's message shown both in the dialog and as a toast.
                        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(WatchAds.this);
                        builder.setTitle("Info");
                        builder.setMessage(taskResponse.getMessage());
                        builder.setCancelable(false);
                        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                startActivity(new Intent(getApplicationContext(), MainActivity.class));
                                finish();
                            }
                        });

                        android.app.AlertDialog alertDialog = builder.create();
                        alertDialog.show();
                        Common.showToastMessage(taskResponse.getMessage(), MDToast.TYPE_SUCCESS, getApplicationContext());
                    }

                }else{
                    // An HTTP error keeps the user on the screen with default fields, so
                    // watchadscount stays 0 and a tap only shows the wait toast.
                    progressDialog.dismiss();
                    Common.showToastMessage("Something went wrong!"+response.errorBody(),MDToast.TYPE_ERROR,getApplicationContext());
                    Log.d("tag","onResponse: " + response.errorBody());
                }
            }

            @Override
            public void onFailure(Call<TaskResponse> call, Throwable t) {
                progressDialog.dismiss();
                Common.showToastMessage("Failed",MDToast.TYPE_ERROR,getApplicationContext());
            }
        });
    }


    /**
     * Reads the per-click dollar amount into dollar_for_install. Both outcomes dismiss the
     * progress dialog.
     */
    private void getSettingsData(String token){
        apiInterface.getSettingsInfo("bearer "+ token).enqueue(new Callback<SettingsResponse>() {
            @Override
            public void onResponse(Call<SettingsResponse> call, Response<SettingsResponse> response) {
                if (response.isSuccessful()){
                    progressDialog.dismiss();
                    SettingsResponse settingsResponse = response.body();
                    dollar_for_install = Float.parseFloat(settingsResponse.getData().getClickDollar());
                }else{
                    progressDialog.dismiss();
                    Common.showToastMessage("Something went wrong!"+response.errorBody(),MDToast.TYPE_ERROR,getApplicationContext());
                }
            }

            // A network failure here is silently ignored and leaves dollar_for_install unchanged.
            @Override
            public void onFailure(Call<SettingsResponse> call, Throwable t) {

            }
        });
    }

    /**
     * Called only from the impression timer's finish. It posts the reward, then takes the returned
     * position as the new watchadscount.
     */
    private void updateTaskData(String token, UpdateTaskRequest updateTaskRequest){

        apiInterface.updateTaskData("bearer " + token, updateTaskRequest).enqueue(new Callback<UpdateTaskResponse>() {
            @Override
            public void onResponse(Call<UpdateTaskResponse> call, Response<UpdateTaskResponse> response) {
                if (response.isSuccessful()){
                    progressDialog.dismiss();
                    UpdateTaskResponse updateTaskResponse = response.body();

                    // The server's position decides the next tap. For example, a reply of "1"
                    // sends the next tap down the install path, and "0" blocks further taps.
                    watchadscount = Integer.parseInt(updateTaskResponse.getData().getPosition());
                    // The denominator is the watchadsLimit stored from the task data, not a value
                    // from this response.
                    tv_watchcount.setText(updateTaskResponse.getData().getPosition()
                            + " / " + watchadsLimit);
                    Common.showToastMessage("Successful",MDToast.TYPE_SUCCESS,getApplicationContext());

                }else{
                    progressDialog.dismiss();
                    Common.showToastMessage("Something went wrong!"+response.errorBody(),MDToast.TYPE_ERROR,getApplicationContext());
                    Log.d("tag","onResponse: " + response.errorBody());
                }
            }

            @Override
            public void onFailure(Call<UpdateTaskResponse> call, Throwable t) {
                Common.showToastMessage("Failed",MDToast.TYPE_ERROR,getApplicationContext());
            }
        });
    }


    /**
     * Reports a click for task type 5 on the install path. It is invoked as soon as the
     * interstitial is rendered.
     */
    private void updateClickData(String token, ClickRequest clickRequest){
        apiInterface.updateClickData("bearer "+ token, clickRequest).enqueue(new Callback<ClickResponse>() {
            @Override
            public void onResponse(Call<ClickResponse> call, Response<ClickResponse> response) {
                if (response.isSuccessful()){
                    progressDialog.dismiss();
                    ClickResponse clickResponse = response.body();

                    // Locks the watch button on success. The install countdown's finish does not
                    // re-enable it, so the button stays locked until the screen is reopened.
                    tv_watchads.setEnabled(false);
                    tv_watchads.setClickable(false);

                }else{
                    progressDialog.dismiss();
                    Common.showToastMessage("Something went wrong!"+response.errorBody(),MDToast.TYPE_ERROR,getApplicationContext());
                    Log.d("tag","onResponse: " + response.errorBody());
                }
            }

            @Override
            public void onFailure(Call<ClickResponse> call, Throwable t) {
                Common.showToastMessage("Failed",MDToast.TYPE_ERROR,getApplicationContext());
            }
        });
    }


    /**
     * Reached only when the user taps the interstitial during the impression path. It posts the
     * click to the invalid-click endpoint and only shows a toast.
     */
    private void updateInvalidClickData(String token, ClickRequest clickRequest){
        apiInterface.updateInvalidClickData("bearer "+ token, clickRequest).enqueue(new Callback<InvalidClickResponse>() {
            @Override
            public void onResponse(Call<InvalidClickResponse> call, Response<InvalidClickResponse> response) {
                if (response.isSuccessful()){
                    progressDialog.dismiss();
                    InvalidClickResponse invalidClickResponse = response.body();

                    Common.showToastMessage("Invalid Click",MDToast.TYPE_SUCCESS,getApplicationContext());
                }else{
                    progressDialog.dismiss();
                    Common.showToastMessage("Something went wrong!"+response.errorBody(),MDToast.TYPE_ERROR,getApplicationContext());
                    Log.d("tag","onResponse: " + response.errorBody());
                }
            }

            @Override
            public void onFailure(Call<InvalidClickResponse> call, Throwable t) {
                Common.showToastMessage("Failed",MDToast.TYPE_ERROR,getApplicationContext());
            }
        });
    }

    //**********************For Interstitial full screen ********************
    public void DisplayInterstitialAd(){
        if (loadedAd == null) {
            // No ad has loaded yet: nothing is shown, so nothing is counted.
            Common.showToastMessage("Ad not ready, please try again", MDToast.TYPE_ERROR, getApplicationContext());
            return;
        }

        // The timer starts before the ad is rendered, so impression_time runs while the
        // interstitial is on screen. Its onFinish is what posts the reward.
        countdown();
        AppLovinInterstitialAdDialog dialog = AppLovinInterstitialAd.create( AppLovinSdk.getInstance( this ), this);

        // loadedAd is not cleared after showing, so the same ad object is reused until the reload
        // in countdown's onFinish replaces it.
        dialog.showAndRender( loadedAd );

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
            public void failedToReceiveAd(int errorCode) {

            }
        });

        // Any click on this impression-path interstitial is reported as invalid with task type 5,
        // independent of the countdown.
        dialog.setAdClickListener(new AppLovinAdClickListener() {
            @Override
            public void adClicked(AppLovinAd ad) {
                ClickRequest clickRequest = new ClickRequest();
                clickRequest.setTask_type(String.valueOf(5));
                updateInvalidClickData(token,clickRequest);
            }
        });

    }
    //**********************For Interstitial full screen ********************
    public void DisplayInterstitialforInstall(){
        if (loadedAd == null) {
            // No ad has loaded yet: nothing is shown, so nothing is counted.
            Common.showToastMessage("Ad not ready, please try again", MDToast.TYPE_ERROR, getApplicationContext());
            return;
        }

        AppLovinInterstitialAdDialog dialog = AppLovinInterstitialAd.create( AppLovinSdk.getInstance( this ), this);

        // Unlike the impression path, no countdown is started before rendering; the click report
        // and timer follow.
        dialog.showAndRender( loadedAd );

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
            public void failedToReceiveAd(int errorCode) {

            }
        });

        // The click is reported right after rendering, without waiting for a user click; this path
        // sets no click listener.
        ClickRequest clickRequest = new ClickRequest();
        clickRequest.setTask_type(String.valueOf(5));
        updateClickData(token, clickRequest);

        // Runs for click_time seconds and only updates the label and a toast; no task update is
        // posted at its end.
        countdownForInstall();
    }


    @Override
    protected void onResume() {


        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops pending ticks from touching the views of a destroyed activity. It also
        // means an unfinished impression timer never posts its reward.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Both branches return to MainActivity and finish. When a timer is running it is cancelled
        // first, so its onFinish never fires and no task update is sent.
        if (item.getItemId() == android.R.id.home) {
            if (isrunning) {


                countDownTimer.cancel();
                startActivity(new Intent(getApplicationContext(), MainActivity.class));
                finish();
            }else{
                startActivity(new Intent(getApplicationContext(), MainActivity.class));
                finish();
            }

        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Same handling as the home arrow: any running timer is cancelled, then MainActivity is
        // started and this activity finishes.
        if (isrunning) {


            countDownTimer.cancel();
            startActivity(new Intent(getApplicationContext(), MainActivity.class));
            finish();
        }else{
            startActivity(new Intent(getApplicationContext(), MainActivity.class));
            finish();
        }
    }

    void countdown()
    {
        // With impression_time 20 the timer runs 20000 ms with one-second ticks. Integer division
        // of millisUntilFinished shows about 19, 18 and so on, since 19999/1000 is 19.
        countDownTimer = new CountDownTimer( impression_time*1000, 1000 ) {
            public void onTick( long millisUntilFinished )
            {
                long countdown = millisUntilFinished/1000;
                String text = String.valueOf( countdown );


                tv_watchads.setText( text );
                // Set on every tick rather than once, so the flag is true from the first tick
                // until onFinish clears it.
                isrunning =true;


                // Locks the button for the whole countdown so a second tap cannot start another ad
                // and timer.
                tv_watchads.setEnabled(false);
                tv_watchads.setClickable(false);
            }

            // Unlocks the button, posts the reward for taskpoint, shows a toast and preloads a
            // fresh interstitial for the next round.
            public void onFinish()
            {
                isrunning =false;
                tv_watchads.setText("Watch Ads");

                tv_watchads.setEnabled(true);
                tv_watchads.setClickable(true);

                UpdateTaskRequest updateTaskRequest= new UpdateTaskRequest();
                updateTaskRequest.setTask_type(String.valueOf(5));
                updateTaskRequest.setPoint(String.valueOf(taskpoint));
                // The position sent is watchadsLimit, for example 10. The server's reply then sets
                // watchadscount through updateTaskData.
                updateTaskRequest.setPosition(String.valueOf(watchadsLimit));

                updateTaskData(token, updateTaskRequest);

                MDToast mdToast = MDToast.makeText(getApplicationContext(),
                        "Congratulations You have own " + taskpoint + " Points",
                        MDToast.LENGTH_SHORT);
                mdToast.show();


                // Uses the application context because it runs in the timer callback. Until this
                // load answers, loadedAd still points to the ad just shown.
                AppLovinSdk.getInstance( getApplicationContext() ).getAdService().loadNextAd( AppLovinAdSize.INTERSTITIAL, new AppLovinAdLoadListener()
                {
                    @Override
                    public void adReceived(AppLovinAd ad)
                    {
                        loadedAd = ad;
                    }

                    @Override
                    public void failedToReceiveAd(int errorCode)
                    {
                    }
                });

            }
        }.start();
    }


    void countdownForInstall()
    {
        // With click_time 15 the label counts down from about 15 and a toast with the same number
        // appears each second.
        countDownTimer = new CountDownTimer( click_time*1000, 1000 ) {
            public void onTick( long millisUntilFinished )
            {
                long countdown = millisUntilFinished/1000;
                String text = String.valueOf( countdown );

                tv_watchads.setText( text );

                MDToast mdToast = MDToast.makeText(getApplicationContext(),
                        "Wait : " + text,
                        MDToast.LENGTH_SHORT);
                mdToast.show();


                String seconds = String.valueOf(countdown % 60);
                String minutes = String.valueOf(countdown / 60);

                // Along with the lock below, this makes back navigation cancel this timer, the
                // same as during the impression countdown.
                isrunning =true;
                tv_watchads.setEnabled(false);
                tv_watchads.setClickable(false);
            }

            public void onFinish()
            {
                // Only the label and flag are reset. The button lock set on each tick and by
                // updateClickData stays in place.
                tv_watchads.setText("Watch Ads");
                isrunning =false;

            }
        }.start();
    }

}
