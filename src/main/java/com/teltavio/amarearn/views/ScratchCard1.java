/*
 * Runs one round-based scratch-card screen that fetches the user's task state for task type 7 and
 * the click-bonus amount from the server, then lets the user scratch one card at a time. When a
 * card is fully scratched, onScratchComplete picks a path from currentScratch: a coin dialog that
 * leads to an interstitial and an impression countdown, or a click dialog that leads to an
 * interstitial and a click countdown. When the impression countdown finishes, it reports progress
 * to the server, resets the card through setcardImage and preloads the next interstitial into
 * loadedAd. The server callbacks, the scratch listener and the timers all share the activity
 * fields (currentScratch, scratchLimit, taskpoint, the time values, sketch and loadedAd), so a
 * card only behaves as intended once getTaskData has filled them in.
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
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

import dev.skymansandy.scratchcardlayout.listener.ScratchListener;
import dev.skymansandy.scratchcardlayout.ui.ScratchCardLayout;

import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ScratchCard1 extends AppCompatActivity implements ScratchListener {
    /**
     * Scratch-cover drawables for the four card designs; only the array length is read, and
     * setcardImage uses it to wrap sketch back to 0.
     */
    private static final Integer SKETCH[] = new Integer[]
            {
                    R.drawable.card_one,
                    R.drawable.card_two,
                    R.drawable.card_three,
                    R.drawable.card_four
            };

    int totalCard = 11;
    int sketch = 0;
    ImageView img1, img2, img3, img4, img5, img6, img7, img8;
    TextView tv_point, tv_dollar, card_left;
     /**
      * isRunning is true while a countdown is ticking and false once it finishes; onBackPressed
      * reads it to decide whether a timer needs cancelling.
      */
     int point, Scratch_point = 0; boolean isRunning = false;
    private ProgressDialog progressDialog;
    float dollar_for_install, dollarcount;
    /**
     * currentScratch is the server-reported position in today's rounds and scratchLimit is the
     * maximum position; both are parsed from getTaskData, and updateTaskData refreshes
     * currentScratch.
     */
    int currentScratch, scratchLimit;
     TextView tv_scratch_point;
    String token;
    ScratchCardLayout scratchCardLayout;
    /**
     * Holds the most recently preloaded interstitial; null until the first load succeeds, and both
     * ad methods bail out while it is null.
     */
    private AppLovinAd loadedAd;

    private StartAppAd startAppAd;

    ApiInterface apiInterface;

    int taskpoint;
    /**
     * Durations in whole seconds as sent by the server; the countdown methods multiply them by
     * 1000 to get milliseconds.
     */
    long impression_time,click_time,break_time;
    TextView timer;
    /**
     * Only the most recently started timer is kept here, so cancelling it in onBackPressed or
     * onDestroy stops that one timer.
     */
    CountDownTimer countDownTimer;
    CountdownView mCountdownView;
    TextView  notice;
    Timer swipeTimer;
    TimerTask task;
    Handler handler;
    Runnable Update;
    /**
     * Views must be bound by initViews before initSketch runs, because setcardImage writes into
     * the image views and the point label.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scratch_card1);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar ac = getSupportActionBar();
        if (ac != null) {
            ac.setDisplayHomeAsUpEnabled(true);
            ac.setHomeButtonEnabled(true);
        }
        initViews();
        initSketch();
    }

    /**
     * The toolbar's up arrow opens MainActivity explicitly and finishes this screen instead of
     * relying on normal back navigation.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                startActivity(intent);
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Binds views, starts the two server fetches and preloads both ad networks; the network calls
     * return asynchronously, so field values such as taskpoint stay 0 until their callbacks run.
     */
    private void initViews() {
        img1 = findViewById(R.id.img1);
        img2 = findViewById(R.id.img2);
        img3 = findViewById(R.id.img3);
        img4 = findViewById(R.id.img4);
        img5 = findViewById(R.id.img5);
        img6 = findViewById(R.id.img6);
        img7 = findViewById(R.id.img7);
        img8 = findViewById(R.id.img8);
        tv_point = findViewById(R.id.tv_point);
        tv_dollar = findViewById(R.id.tv_dollar);
        card_left = findViewById(R.id.card_left);
        timer = findViewById(R.id.timer);
        tv_scratch_point = findViewById(R.id.tv_scratch_point);
        // The dialog cannot be cancelled and stays up until a server callback dismisses it;
        // getTaskData's onFailure also dismisses it, but getSettingsData's onFailure does not.
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Loading..");
        progressDialog.show();
        // The token comes from the "userData" preferences and may be null if no login stored one;
        // every API call here sends it as "bearer " + token.
        SharedPreferences shared = getSharedPreferences("userData", MODE_PRIVATE);
        token = (shared.getString("token", null));
        apiInterface = RetrofitClient.getRetrofitInstance().create(ApiInterface.class);
        // The task fetch and the settings fetch run in parallel, and either can finish first,
        // since each dismisses the same progress dialog.
        getTaskData(token);
        getSettingsData(token);



        //Ad load
        AppLovinSdk sdk = AppLovinSdk.getInstance(this);
        // The first interstitial is requested here; a load failure is ignored, which leaves
        // loadedAd null so that showads and showadsforclick show their "not ready" toast instead.
        sdk.getAdService().loadNextAd(AppLovinAdSize.INTERSTITIAL, new AppLovinAdLoadListener() {
            @Override
            public void adReceived(AppLovinAd appLovinAd) {
                loadedAd = appLovinAd;
            }

            @Override
            public void failedToReceiveAd(int i) {

            }
        });
        // The StartApp ad is loaded here so that the static StartAppAd.showAd calls in
        // onScratchComplete have something to show.
        startAppAd=new StartAppAd(this);
        //Ad load
        startAppAd.loadAd();
    }

    /**
     * Registers this activity as the scratch listener before the first card is drawn, so the
     * completion of the very first card is delivered to onScratchComplete.
     */
    private void initSketch() {
        scratchCardLayout = findViewById(R.id.scratchCard);
        scratchCardLayout.setScratchListener(ScratchCard1.this);
        setcardImage();

    }

    @Override
    public void onScratchProgress(ScratchCardLayout scratchCardLayout, int i) {
    }

    /**
     * Chooses what a finished card leads to, using currentScratch from the server: 0 or below
     * gives a wait toast; 1 leads to the click path; 2 up to scratchLimit leads to the coin path.
     * For example, with scratchLimit 10, a position of 5 shows the coin dialog, and a position of
     * 1 shows the click dialog.
     */
    @Override
    public void onScratchComplete() {
        scratchCardLayout._$_clearFindViewByIdCache();
        // Scratching stays disabled until setcardImage re-enables it, so a user cannot scratch
        // again while a dialog or an ad is up.
        scratchCardLayout.setScratchEnabled(false);
        if(currentScratch>0)
        {

            // Values above scratchLimit match neither this branch nor the one for 1, so no dialog
            // appears and the card stays disabled.
            if(currentScratch>1&&currentScratch<=scratchLimit)
            {
                StartAppAd.showAd(getApplicationContext());
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                ViewGroup viewGroup = findViewById(android.R.id.content);
                View dialogView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.dialogue_for_coin, viewGroup, false);
                TextView wintext=dialogView.findViewById(R.id.wincointext);
                Button collectid=dialogView.findViewById(R.id.collectid);
                // Shows taskpoint as received from the server; if getTaskData has not returned
                // yet, this reads 0.
                wintext.setText("Congratulation \n You Win "+ String.valueOf(taskpoint) + " point");

                builder.setView(dialogView);
                final AlertDialog alertDialog = builder.create();
                alertDialog.getWindow().setBackgroundDrawable(
                        new ColorDrawable(Color.TRANSPARENT));
                alertDialog.show();
                alertDialog.setCancelable(false);

                // The dialog cannot be cancelled, so this button is the only way forward; it moves
                // to the next card design and then shows the interstitial.
                collectid.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialog.dismiss();
                        // sketch is incremented before showads, so whichever later call reaches
                        // setcardImage draws the next design.
                        sketch++;
                        showads();
                    }
                });
                alertDialog.show();
            }
            // Position 1 is handled apart from the range above: it shows the click dialog layout
            // and sends the user to the click-tracked ad path.
            if(currentScratch==1)
            {
                StartAppAd.showAd(getApplicationContext());
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                ViewGroup viewGroup = findViewById(android.R.id.content);
                View dialogView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.dialogue_for_click, viewGroup, false);
                TextView wintext=dialogView.findViewById(R.id.wincointext);
                Button collectid=dialogView.findViewById(R.id.collectid);


                builder.setView(dialogView);
                final AlertDialog alertDialog = builder.create();
                alertDialog.getWindow().setBackgroundDrawable(
                        new ColorDrawable(Color.TRANSPARENT));
                alertDialog.show();
                alertDialog.setCancelable(false);

                collectid.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialog.dismiss();
                        sketch++;

                        // Unlike the coin path, this path reports the click to the server as soon
                        // as the ad is shown, and then runs the click_time countdown.
                        showadsforclick();
                        Toast.makeText(getApplicationContext(),"Click This Ad ",Toast.LENGTH_SHORT).show();
                    }
                });
                alertDialog.show();
            }

        }
        else
        {
            // Reached when the server position is 0 or below, meaning no rounds are currently
            // available; scratching has already been disabled above.
            MDToast.makeText(getApplicationContext(), "No More for Now,Wait for finish the timer", MDToast.LENGTH_SHORT).show();

        }

    }

    @Override
    public void onScratchStarted() {

    }

    /**
     * Prepares a fresh card: it clears the scratched layer, wraps the design index, re-enables
     * scratching, refreshes the point label and then sets the cover and the eight images for the
     * current design.
     */
    private void setcardImage() {
        scratchCardLayout.resetScratch();
        // Wraps after the last design: with four designs, sketch 3 becomes 4 after Collect, and
        // this resets it to 0 so that case 0 is drawn.
        if (sketch == SKETCH.length) {
            sketch = 0;

        }
        // Re-enables scratching, which onScratchComplete disabled; every path that continues to a
        // new card goes through here.
        scratchCardLayout.setScratchEnabled(true);
        showScratchPoint();

        Math.random();
        // Each case pairs one cover drawable with a fixed set of eight images that partly overlaps
        // the other cases; a sketch value outside 0 to 3 cannot reach here because of the wrap
        // above.
        switch (sketch) {
            case 0:
                scratchCardLayout.setScratchDrawable(getResources().getDrawable(R.drawable.card_one));
                this.img1.setImageResource(R.drawable.img1);
                this.img2.setImageResource(R.drawable.img2);
                this.img3.setImageResource(R.drawable.img3);
                this.img4.setImageResource(R.drawable.img4);
                this.img5.setImageResource(R.drawable.img5);
                this.img6.setImageResource(R.drawable.img6);
                this.img7.setImageResource(R.drawable.img7);
                this.img8.setImageResource(R.drawable.img8);
                break;
            case 1:
                scratchCardLayout.setScratchDrawable(getResources().getDrawable(R.drawable.card_two));
                this.img1.setImageResource(R.drawable.img9);
                this.img2.setImageResource(R.drawable.img10);
                this.img3.setImageResource(R.drawable.img11);
                this.img4.setImageResource(R.drawable.img12);
                this.img5.setImageResource(R.drawable.img13);
                this.img6.setImageResource(R.drawable.img14);
                this.img7.setImageResource(R.drawable.img1);
                this.img8.setImageResource(R.drawable.img2);
                break;
            case 2:
                scratchCardLayout.setScratchDrawable(getResources().getDrawable(R.drawable.card_three));
                this.img1.setImageResource(R.drawable.img3);
                this.img2.setImageResource(R.drawable.img4);
                this.img3.setImageResource(R.drawable.img5);
                this.img4.setImageResource(R.drawable.img6);
                this.img5.setImageResource(R.drawable.img7);
                this.img6.setImageResource(R.drawable.img8);
                this.img7.setImageResource(R.drawable.img9);
                this.img8.setImageResource(R.drawable.img10);
                break;
            case 3:
                scratchCardLayout.setScratchDrawable(getResources().getDrawable(R.drawable.card_four));
                this.img1.setImageResource(R.drawable.img11);
                this.img2.setImageResource(R.drawable.img12);
                this.img3.setImageResource(R.drawable.img13);
                this.img4.setImageResource(R.drawable.img14);
                this.img5.setImageResource(R.drawable.img1);
                this.img6.setImageResource(R.drawable.img2);
                this.img7.setImageResource(R.drawable.img3);
                this.img8.setImageResource(R.drawable.img4);
                break;
        }


        Log.i("123321", "current:" + sketch);

    }

    /**
     * Writes the per-card reward into the label on the card; it is called from setcardImage and
     * again once getTaskData has parsed taskpoint.
     */
    private void showScratchPoint() {
        tv_scratch_point.setText("  "+ String.valueOf(taskpoint) + "\n" + "Coins!");


    }


    /**
     * Requests the task state for type 7. On success it either sends the user back to MainActivity
     * during a break, or stores position, limit, timings and points into the fields that
     * onScratchComplete and the countdowns read.
     */
    private void getTaskData(String token) {

        // The literal 7 is the task type; the update and click requests below send the same value
        // as the string "7".
        Call<TaskResponse> call = apiInterface.getTaskData("bearer " + token, 7);
        call.enqueue(new Callback<TaskResponse>() {
            @Override
            public void onResponse(Call<TaskResponse> call, Response<TaskResponse> response) {
                if (response.isSuccessful()) {
                    // The dialog is dismissed on any HTTP success, before the body is checked, so
                    // the break-time and error dialogs below are not hidden behind it.
                    progressDialog.dismiss();
                    TaskResponse taskResponse = response.body();
                    if (taskResponse.isSuccess()) {
                         // During a break, the only way out of this modal dialog is OK, which
                         // returns to MainActivity; the end time is shown exactly as the server
                         // sent it.
                         if (taskResponse.getData().isBreakTime()==true){

                             android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(
                                     ScratchCard1.this);
                             builder.setTitle("Info");
                             builder.setMessage("Please Wait till : "+taskResponse.getData().getEndTime());
                             builder.setCancelable(false);

                             builder.setPositiveButton("Ok",
                                     new DialogInterface.OnClickListener() {
                                         @Override
                                         public void onClick(DialogInterface dialog, int which) {
                                             dialog.dismiss();
                                             startActivity(new Intent(getApplicationContext(), MainActivity.class));
                                             finish();
                                         }
                                     });

                             android.app.AlertDialog alertDialog = builder.create();
                             alertDialog.show();
                             Common.showToastMessage(taskResponse.getMessage(),MDToast.TYPE_SUCCESS,getApplicationContext());
                        }

                        else {
                             // The label shows the raw strings, for example "3 / 10"; the values
                             // are then parsed with parseInt and parseLong, so a non-numeric field
                             // throws inside this callback.
                             card_left.setText(taskResponse.getData().getTaskCurrentPosition() + " / " + taskResponse.getData().getTaskLimit());
                             currentScratch = Integer.parseInt(taskResponse.getData().getTaskCurrentPosition());
                             scratchLimit = Integer.parseInt(taskResponse.getData().getTaskLimit());
                             impression_time = Long.parseLong(taskResponse.getData().getTaskImpressiontime());
                             click_time =  Long.parseLong(taskResponse.getData().getTaskClicktime());
                             break_time = Long.parseLong(taskResponse.getData().getTaskBreaktime());
                             taskpoint = Integer.parseInt(taskResponse.getData().getTaskPoint());
                             showScratchPoint();

                        }

                    } else {

                        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(
                                ScratchCard1.this);
                        builder.setTitle("Info");
                        builder.setMessage(taskResponse.getMessage());
                        builder.setCancelable(false);

                        builder.setPositiveButton("Ok",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        startActivity(new Intent(getApplicationContext(), MainActivity.class));
                                        finish();
                                    }
                                });

                        android.app.AlertDialog alertDialog = builder.create();
                        alertDialog.show();
                        Common.showToastMessage(taskResponse.getMessage(),MDToast.TYPE_SUCCESS,getApplicationContext());
                    }
                } else {
                    progressDialog.dismiss();
                    Common.showToastMessage("Something went wrong!" + response.errorBody(), MDToast.TYPE_ERROR, getApplicationContext());
                    Log.d("tag", "onResponse: " + response.errorBody());
                }
            }

            @Override
            public void onFailure(Call<TaskResponse> call, Throwable t) {
                progressDialog.dismiss();
                Common.showToastMessage("Failed", MDToast.TYPE_ERROR, getApplicationContext());
            }
        });
    }


    /**
     * Fetches the settings only to read the click bonus amount, which countdownforclick later
     * shows in its bonus toast.
     */
    private void getSettingsData(String token) {

        Call<SettingsResponse> call = apiInterface.getSettingsInfo("bearer " + token);
        call.enqueue(new Callback<SettingsResponse>() {
            @Override
            public void onResponse(Call<SettingsResponse> call, Response<SettingsResponse> response) {
                if (response.isSuccessful()) {
                    progressDialog.dismiss();
                    SettingsResponse settingsResponse = response.body();
                    // Parsed as a float from the string the server sends; it stays 0.0 if this
                    // call fails or has not yet returned.
                    dollar_for_install =  Float.parseFloat(settingsResponse.getData().getClickDollar());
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
     * Sends the round result and adopts the server's new position as currentScratch, so the next
     * onScratchComplete branches on the updated value.
     */
    private void updateTaskData(String token, UpdateTaskRequest urequest) {

        Call<UpdateTaskResponse> call = apiInterface.updateTaskData("bearer " + token,urequest);
        call.enqueue(new Callback<UpdateTaskResponse>() {
            @Override
            public void onResponse(Call<UpdateTaskResponse> call, Response<UpdateTaskResponse> response) {
                if (response.isSuccessful()) {
                    progressDialog.dismiss();
                    UpdateTaskResponse updateResponse = response.body();
                      // The label keeps the limit from getTaskData and changes only the position,
                      // for example "3 / 10" becomes "4 / 10" if the server returns 4.
                      currentScratch = Integer.parseInt(updateResponse.getData().getPosition());
                      card_left.setText(updateResponse.getData().getPosition() + " / " + scratchLimit);
                      Common.showToastMessage("Successful", MDToast.TYPE_SUCCESS, getApplicationContext());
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
    * Reports the ad shown on the click path; the response body is read but nothing in it is used,
    * so only failures produce visible feedback.
    */
   private void updateClickData(String token, ClickRequest crequest) {

        Call<ClickResponse> call = apiInterface.updateClickData("bearer " + token,crequest);
        call.enqueue(new Callback<ClickResponse>() {
            @Override
            public void onResponse(Call<ClickResponse> call, Response<ClickResponse> response) {
                if (response.isSuccessful()) {
                    progressDialog.dismiss();
                    ClickResponse clickResponse = response.body();

                } else {
                    progressDialog.dismiss();
                    Common.showToastMessage("Something went wrong!" + response.errorBody(), MDToast.TYPE_ERROR, getApplicationContext());
                    Log.d("tag", "onResponse: " + response.errorBody());
                }
            }

            @Override
            public void onFailure(Call<ClickResponse> call, Throwable t) {
                Common.showToastMessage("Failed", MDToast.TYPE_ERROR, getApplicationContext());
            }
        });
    }

    /**
     * Called when the user clicks the interstitial shown on the coin path; a successful reply only
     * shows an "Invalid Click" toast.
     */
    private void updateInvalidClickData(String token, ClickRequest crequest) {

        Call<InvalidClickResponse> call = apiInterface.updateInvalidClickData("bearer " + token,crequest);
        call.enqueue(new Callback<InvalidClickResponse>() {
            @Override
            public void onResponse(Call<InvalidClickResponse> call, Response<InvalidClickResponse> response) {
                if (response.isSuccessful()) {
                    progressDialog.dismiss();
                    InvalidClickResponse invalidclickResponse = response.body();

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
     * Coin-path ad display: it shows the preloaded interstitial, reports any click on it as an
     * invalid click, and starts the impression countdown whose finish completes the round.
     */
    public void showads()
    {
        if (loadedAd == null) {
            // No ad has loaded yet: nothing is shown, so nothing is counted.
            Common.showToastMessage("Ad not ready, please try again", MDToast.TYPE_ERROR, getApplicationContext());
            // Without an ad, the card is reset straight away, so the round is not reported, and
            // sketch has already moved on to the next design.
            setcardImage();
            return;
        }
        AppLovinSdk sdk = AppLovinSdk.getInstance(this);
        AppLovinInterstitialAdDialog interstitialAdDialog = AppLovinInterstitialAd.create(sdk,this);
        // showAndRender is passed the same loadedAd object each time; a fresh ad is stored into
        // loadedAd only when countdown finishes.
        interstitialAdDialog.showAndRender(loadedAd);
        interstitialAdDialog.setAdDisplayListener(new AppLovinAdDisplayListener() {
            @Override
            public void adDisplayed(AppLovinAd appLovinAd) {

            }

            @Override
            public void adHidden(AppLovinAd appLovinAd) {

            }
        });
        interstitialAdDialog.setAdLoadListener(new AppLovinAdLoadListener() {
            @Override
            public void adReceived(AppLovinAd appLovinAd) {

            }

            @Override
            public void failedToReceiveAd(int i) {

            }
        });
        // On this path, any click on the ad is sent to the invalid-click endpoint rather than the
        // click endpoint.
        interstitialAdDialog.setAdClickListener(new AppLovinAdClickListener() {
            @Override
            public void adClicked(AppLovinAd appLovinAd) {
                ClickRequest crequest=new ClickRequest();
                crequest.setTask_type("7");
                updateInvalidClickData(token,crequest);
            }
        });
        // The countdown starts as soon as the ad is shown, not when the ad is hidden, since both
        // display listener methods are empty.
        countdown();
    }

    /**
     * Click-path ad display: it shows the preloaded interstitial, reports the click to the server
     * right away whether or not the user taps, and starts the click countdown.
     */
    public void showadsforclick()
    {
        if (loadedAd == null) {
            // No ad has loaded yet: nothing is shown, so nothing is counted.
            Common.showToastMessage("Ad not ready, please try again", MDToast.TYPE_ERROR, getApplicationContext());
            setcardImage();
            return;
        }
        AppLovinSdk sdk = AppLovinSdk.getInstance(this);
        AppLovinInterstitialAdDialog interstitialAdDialog = AppLovinInterstitialAd.create(sdk,this);
        interstitialAdDialog.showAndRender(loadedAd);
        interstitialAdDialog.setAdDisplayListener(new AppLovinAdDisplayListener() {
            @Override
            public void adDisplayed(AppLovinAd appLovinAd) {

            }

            @Override
            public void adHidden(AppLovinAd appLovinAd) {

            }
        });
        interstitialAdDialog.setAdLoadListener(new AppLovinAdLoadListener() {
            @Override
            public void adReceived(AppLovinAd appLovinAd) {

            }

            @Override
            public void failedToReceiveAd(int i) {

            }
        });

        // The click is recorded when the ad is shown; no click listener is attached on this path.
        ClickRequest crequest=new ClickRequest();
        crequest.setTask_type("7");
        updateClickData(token,crequest);
        // The click countdown's finish only shows the bonus toast; it neither resets the card nor
        // fetches a new ad, so scratching stays disabled afterwards.
        countdownforclick();
    }


    /**
     * Impression timer: it counts down impression_time seconds and shows the remaining seconds
     * each tick; when it finishes, it reports the round, draws the next card and preloads the next
     * interstitial.
     */
    void countdown() {
        // Ticks once per second. For example, impression_time 15 gives 15000 ms, and the first
        // tick shows roughly 14 or 15 because millisUntilFinished is truncated by integer
        // division.
        countDownTimer = new CountDownTimer(1000 * impression_time, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division drops the partial second, so the label shows whole seconds
                // left.
                String timer2 = String.valueOf(millisUntilFinished / 1000);
                timer.setVisibility(View.VISIBLE);
                timer.setText(timer2);
                isRunning= true;
            }

            @Override
            public void onFinish() {
                timer.setVisibility(View.GONE);
                isRunning= false;
                // The request carries task type "7", the per-card points and a position field; the
                // position is set to scratchLimit rather than currentScratch.
                UpdateTaskRequest urequest = new UpdateTaskRequest();
                urequest.setTask_type("7");
                urequest.setPoint(String.valueOf(taskpoint));
                urequest.setPosition(String.valueOf(scratchLimit));
                updateTaskData(token,urequest);
                // The next card is drawn before the new ad finishes loading, so a fast
                // scratch-and-collect may still reuse the previous loadedAd.
                setcardImage();

                AppLovinSdk sdk = AppLovinSdk.getInstance(getApplicationContext());
                // The fresh interstitial replaces loadedAd only if the load succeeds; on failure
                // the previous ad object is kept.
                sdk.getAdService().loadNextAd(AppLovinAdSize.INTERSTITIAL, new AppLovinAdLoadListener() {
                    @Override
                    public void adReceived(AppLovinAd appLovinAd) {
                        loadedAd = appLovinAd;
                    }

                    @Override
                    public void failedToReceiveAd(int i) {

                    }
                });
            }
        }.start();
    }

    /**
     * Click timer: it counts down click_time seconds with the same per-second display, then shows
     * the bonus amount taken from getSettingsData.
     */
    void countdownforclick() {
        countDownTimer = new CountDownTimer(1000 * click_time, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                String timer2 = String.valueOf(millisUntilFinished / 1000);
                timer.setVisibility(View.VISIBLE);
                timer.setText(timer2);
                isRunning= true;
            }

            @Override
            public void onFinish() {
                timer.setVisibility(View.GONE);
                isRunning= false;
                // dollar_for_install is printed as a float, for example 0.05 appears as "$0.05";
                // it reads 0.0 if the settings call never succeeded.
                MDToast.makeText(getApplicationContext(), "Congratulation \n You Win $"+ String.valueOf(dollar_for_install) + " as Bonus", Toast.LENGTH_LONG).show();
            }
        }.start();
    }


    /**
     * Back always opens MainActivity and finishes this screen; the only difference between the
     * branches is cancelling a timer that is still ticking.
     */
    @Override
    public void onBackPressed() {

        if(isRunning)
        {
            startActivity(new Intent(getApplicationContext(), MainActivity.class));
            finish();
            // Cancelling stops the pending onFinish, so a round left mid-countdown is never
            // reported through updateTaskData.
            countDownTimer.cancel();
        }
        else{

            startActivity(new Intent(getApplicationContext(), MainActivity.class));
            finish();

        }

    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Cancels any remaining timer so its onTick or onFinish cannot touch views or send requests
     * after the activity is gone.
     */
    @Override
    protected void onDestroy() {
        // The null check covers screens where no ad path was ever taken, since countDownTimer is
        // only assigned when a countdown starts.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }
}
