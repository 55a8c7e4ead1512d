/*
 * Runs a scratch-card reward screen that pulls its task state from a server through Retrofit and
 * pays out by showing ads. On creation it shows a blocking progress dialog, reads the saved token,
 * requests the task data and preloads an interstitial ad. Finishing a scratch opens a dialog
 * chosen by the server position. Position 1 takes the click path: the click is reported and a
 * click timer starts. Positions 2 up to the limit take the impression path, whose timer posts a
 * task update, resets the card and preloads the next ad when it ends. All paths share
 * currentScratch, scratchLimit, taskpoint, the timings, loadedAd, countDownTimer and isRunning,
 * and those stay at their defaults until getTaskData succeeds.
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

/**
 * Registers itself as the ScratchListener, so the scratch layout calls back into onScratchComplete
 * when a card is fully scratched.
 */
public class ScratchCard2 extends AppCompatActivity implements ScratchListener {

    TextView tv_point,tv_dollar,card_left,notice;
    int point = 0;
    float dollarcount, dollar_for_install;
    TextView tv_scratch_point;
    CountdownView mCountdownView;
    /**
     * Impression and click durations in seconds, since countdown() and countdownforclick()
     * multiply them by 1000 to get milliseconds; all three stay 0 until getTaskData parses them.
     */
    long impression_time;
    long click_time;
    long break_time;
    ImageView img1, img2, img3, img4, img5, img6, img7, img8;
    /**
     * Shown once in initViews and dismissed by whichever network callback answers first.
     */
    private ProgressDialog progressDialog;
    /**
     * Taken from the "userData" preferences; if no token is stored this is null and every request
     * sends "bearer null".
     */
    String token;
    ApiInterface apiInterface;
    int taskpoint;
    Handler handler;
    Runnable Update;
    Timer swipeTimer;
    TimerTask task;
    /**
     * Holds only the most recently started timer; starting another replaces the reference, and
     * onBackPressed and onDestroy cancel whichever is current.
     */
    CountDownTimer countDownTimer;
    TextView timer;
    /**
     * Server task limit; onScratchComplete uses it as the upper bound of the impression path, and
     * updateTaskData uses it in the counter label.
     */
    int scratchLimit;

    /**
     * Only the length (4) is read, as the point where setcardImage wraps the sketch index back to
     * 0.
     */
    private static final Integer[] SKETCH=
            {
                    R.drawable.card_one,R.drawable.card_two,R.drawable.card_three,R.drawable.card_four
            };

    int totalCard=11;
    /**
     * Server position of the current card; 0 until task data arrives, and onScratchComplete treats
     * 0 as nothing left to scratch.
     */
    int currentScratch;

    ScratchCardLayout scratchCardLayout;
    /**
     * Card index, raised by one each time a dialog's collect button is pressed and wrapped by
     * setcardImage.
     */
    int sketch=0;
    int Scratch_point=0;

    /**
     * True while either countdown is ticking and false once it finishes; onBackPressed reads it to
     * decide whether a timer must be cancelled.
     */
    boolean isRunning=false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scratch_card2);

        Toolbar toolbar=findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar!=null){
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
        }

        // initViews must run before initSketch, because setcardImage calls showScratchPoint, which
        // writes to tv_scratch_point, and that view is looked up in initViews.
        initViews();
        initSketch();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow sends the user to MainActivity and closes this screen; other
        // items go straight to the superclass.
        int id=item.getItemId();
        switch (id){
            case  android.R.id.home:
                Intent intent=new Intent(getApplicationContext(),MainActivity.class);
                startActivity(intent);
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    private void initViews() {

        tv_point=findViewById(R.id.tv_point);
        tv_dollar=findViewById(R.id.tv_dollar);
        card_left=findViewById(R.id.card_left);
        timer=findViewById(R.id.timer);

        tv_scratch_point=findViewById(R.id.tv_scratch_point);

        /*init dialog*/
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Loading..");
        // The dialog is not cancelable, so the screen stays blocked until one of the getTaskData
        // callbacks dismisses it.
        progressDialog.show();

        /*get token*/
        SharedPreferences userDetails = getSharedPreferences("userData", MODE_PRIVATE);
        token = userDetails.getString("token",null);

        /*retrofit add*/
        apiInterface = RetrofitClient.getRetrofitInstance().create(ApiInterface.class);

        // The request is asynchronous, so initViews returns before any task values are set; the
        // fields are filled later on the callback.
        getTaskData(token);

/*     Impression Ad   */
        AppLovinSdk.getInstance(this).getAdService().loadNextAd(AppLovinAdSize.INTERSTITIAL, new AppLovinAdLoadListener() {
            @Override
            public void adReceived(AppLovinAd ad) {

                loadedAd=ad;
            }

            @Override
            public void failedToReceiveAd(int errorCode) {
            }
        });

/*     Start AD    */
        startAppAd = new StartAppAd(this);
        // Loads the StartApp ad; the rest of the class shows StartApp ads through the static
        // StartAppAd.showAd call, not through this instance.
        startAppAd.loadAd();

    }

    /***************************************************APPlovin ad*********************************************************/
    private AppLovinAd loadedAd;
    /**
     * Impression path: starts the impression timer and shows the preloaded interstitial; the task
     * update and the next card come later from countdown().onFinish.
     */
    public void showads(){
        if (loadedAd == null) {
            // No ad has loaded yet: nothing is shown, so nothing is counted.
            Common.showToastMessage("Ad not ready, please try again", MDToast.TYPE_ERROR, getApplicationContext());
            // The card is reset here so the user can scratch again; sketch has already been raised
            // by the collect button.
            setcardImage();
            return;
        }

        // The timer starts before the ad is rendered, so the countdown runs while the interstitial
        // is on screen.
        countdown();

        AppLovinInterstitialAdDialog interstitialAd = AppLovinInterstitialAd.create(AppLovinSdk.getInstance( this ), this);
        interstitialAd.showAndRender( loadedAd );

        // The display and load listeners are attached after showAndRender and have empty bodies,
        // so they have no effect on the flow.
        interstitialAd.setAdDisplayListener(new AppLovinAdDisplayListener() {
            @Override
            public void adDisplayed(AppLovinAd ad) {

            }

            @Override
            public void adHidden(AppLovinAd ad) {

            }
        });

        interstitialAd.setAdLoadListener(new AppLovinAdLoadListener() {
            @Override
            public void adReceived(AppLovinAd ad) {

            }

            @Override
            public void failedToReceiveAd(int errorCode) {

            }
        });

        // A click on the ad during the impression path is sent to the invalid-click endpoint with
        // task type 8, not to the click endpoint.
        interstitialAd.setAdClickListener(new AppLovinAdClickListener() {
            @Override
            public void adClicked(AppLovinAd appLovinAd) {
                ClickRequest clickRequest = new ClickRequest();
                clickRequest.setTask_type(String.valueOf(8));
                updateInvalidClickData(token,clickRequest);

            }
        });

    }


    /***********************************************startapp ad *******************************************************/
    private StartAppAd startAppAd;
    /**
     * Click path: it checks the AppLovin ad, not startAppAd, then shows that interstitial, reports
     * a click with task type 8 right away and starts the click timer.
     */
    public void showadsforclick(){
        if (loadedAd == null) {
            // No ad has loaded yet: nothing is shown, so nothing is counted.
            Common.showToastMessage("Ad not ready, please try again", MDToast.TYPE_ERROR, getApplicationContext());
            setcardImage();
            return;
        }


        AppLovinInterstitialAdDialog interstitialAd = AppLovinInterstitialAd.create(AppLovinSdk.getInstance( this ), this);
        interstitialAd.showAndRender( loadedAd );

        interstitialAd.setAdDisplayListener(new AppLovinAdDisplayListener() {
            @Override
            public void adDisplayed(AppLovinAd ad) {

            }

            @Override
            public void adHidden(AppLovinAd ad) {

            }
        });

        interstitialAd.setAdLoadListener(new AppLovinAdLoadListener() {
            @Override
            public void adReceived(AppLovinAd ad) {

            }

            @Override
            public void failedToReceiveAd(int errorCode) {

            }
        });

        // The click report is sent as soon as the ad is shown; no click listener is attached on
        // this path.
        ClickRequest clickRequest = new ClickRequest();
        clickRequest.setTask_type(String.valueOf(8));
        updateClickData(token,clickRequest);

        countdownforclick();

    }

    /**
     * Registers this activity for scratch callbacks, then prepares the first card.
     */
    private void initSketch() {
        scratchCardLayout= findViewById(R.id.scratchCard);
        scratchCardLayout.setScratchListener(this);
        setcardImage();
    }


    @Override
    public void onScratchStarted() {
    }

    @Override
    public void onScratchProgress(ScratchCardLayout scratchCardLayout, int i) {
    }

    /**
     * Picks the reward dialog from the server position. For example, with scratchLimit 10,
     * position 1 opens the click dialog, 3 opens the coin dialog, and 0 shows the wait toast.
     * Position 11 matches neither branch, so the card stays scratched and disabled.
     */
    @Override
    public void onScratchComplete() {
        scratchCardLayout._$_clearFindViewByIdCache();
        // Disables scratching at once so further strokes cannot reach the completed card again
        // before it is reset.
        scratchCardLayout.setScratchEnabled(false);

        if (currentScratch>0){

            // Covers positions 2 through scratchLimit inclusive; position 1 is handled by the
            // separate check below.
            if(currentScratch>1 && currentScratch<=scratchLimit) {

                // A StartApp ad is shown as the coin dialog opens, independent of the interstitial
                // shown later on collect.
                StartAppAd.showAd(getApplicationContext());
                AlertDialog.Builder builder= new AlertDialog.Builder(ScratchCard2.this);
                ViewGroup viewGroup=findViewById(android.R.id.content);
                View dialogView=LayoutInflater.from(getApplicationContext()).inflate(R.layout.dialogue_for_coin,viewGroup,false);

                TextView continuetxt=dialogView.findViewById(R.id.wincointext);
                Button collectid = dialogView.findViewById(R.id.collectid);

                // taskpoint is the server value parsed in getTaskData, so it reads 0 if the task
                // data never arrived.
                continuetxt.setText("Congratulation \n You Win "+String.valueOf(taskpoint)+" point");

                builder.setView(dialogView);
                final AlertDialog alertDialog=builder.create();
                // A transparent window background leaves only the inflated layout's own
                // background visible.
                alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                alertDialog.show();

                // setCancelable after show still takes effect, so the user must press the collect
                // button to leave the dialog.
                alertDialog.setCancelable(false);

                //btn click
                collectid.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialog.dismiss();

                        // The index is raised before showads, so the setcardImage called later
                        // from that path uses the next card.
                        sketch++;
                        showads();

                    }
                });
                alertDialog.show();

            }
            // The first position gets the click dialog and the click path instead of the coin
            // dialog.
            if (currentScratch==1) {

                StartAppAd.showAd(getApplicationContext());

                AlertDialog.Builder builder= new AlertDialog.Builder(ScratchCard2.this);
                ViewGroup viewGroup=findViewById(android.R.id.content);
                View dialogView=LayoutInflater.from(getApplicationContext()).inflate(R.layout.dialogue_for_click,viewGroup,false);

                TextView continuetxt=dialogView.findViewById(R.id.wincointext);
                Button collectid = dialogView.findViewById(R.id.collectid);

                builder.setView(dialogView);
                final AlertDialog alertDialog=builder.create();
                alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                alertDialog.show();

                alertDialog.setCancelable(false);

                //btn click
                collectid.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialog.dismiss();

                        sketch++;
                        showadsforclick();
                        // Shown just after the interstitial is requested on the click path.
                        Toast.makeText(getApplicationContext(), "Click This Ad ", Toast.LENGTH_SHORT).show();

                    }
                });
                alertDialog.show();

            }

        }else {
            // Reached when currentScratch is 0, which is also the value before task data loads or
            // after it failed.
            MDToast.makeText(getApplicationContext(),"No More for Now,Wait for finish the timer", MDToast.LENGTH_SHORT).show();
        }

    }
    /**
     * Resets the scratch layer, wraps the index, re-enables scratching, refreshes the point label
     * and sets the cover drawable.
     */
    private void setcardImage() {

        scratchCardLayout.resetScratch();

        // After four collects, sketch reaches 4, which equals SKETCH.length, and is set back to 0.
        if(sketch==SKETCH.length)
        {
            sketch=0;
        }
        scratchCardLayout.setScratchEnabled(true);
        showScratchPoint();
        int p=(int)Math.random()%4;
        // Each of the indices 0 to 3 sets the same scratch_banner cover.
        switch (sketch){
            case 0:
                scratchCardLayout.setScratchDrawable(getResources().getDrawable(R.drawable.scratch_banner));
                break;
            case 1:
                scratchCardLayout.setScratchDrawable(getResources().getDrawable(R.drawable.scratch_banner));
                break;
            case 2:
                scratchCardLayout.setScratchDrawable(getResources().getDrawable(R.drawable.scratch_banner));
                break;
            case 3:
                scratchCardLayout.setScratchDrawable(getResources().getDrawable(R.drawable.scratch_banner));
                break;
        }

        Log.i("123321","current:"+sketch);
    }

    /**
     * Called once from initSketch, before the data arrives, and again from getTaskData, so it
     * first shows 0 and then the server value.
     */
    private void showScratchPoint() {
        tv_scratch_point.setText("  "+taskpoint+"\nCoins!");
    }

/**************************************     get task data    **************************************************/
    private void getTaskData(String token){

        // Asks for task type 8 with the token in a bearer header; the result decides whether the
        // screen is usable or closes.
        Call<TaskResponse> taskResponseCall = apiInterface.getTaskData("bearer " + token,8);

        taskResponseCall.enqueue(new Callback<TaskResponse>() {
            @Override
            public void onResponse(Call<TaskResponse> call, Response<TaskResponse> response) {
                if (response.isSuccessful()){

                    // The progress dialog is dismissed on every answer, whether HTTP success,
                    // error or failure, so the screen never stays blocked.
                    progressDialog.dismiss();

                    TaskResponse taskResponse = response.body();
                    if (taskResponse.isSuccess()) {


                        // During a server break the user gets a non-cancelable dialog with the end
                        // time, and its only button returns to MainActivity.
                        if (taskResponse.getData().isBreakTime()){
                            android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(ScratchCard2.this);
                            builder.setTitle("Info");
                            builder.setMessage("Please Wait till : "+ taskResponse.getData().getEndTime() );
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

                            android.app.AlertDialog  alertDialog = builder.create();
                            alertDialog.show();

                            Common.showToastMessage(taskResponse.getMessage(), MDToast.TYPE_SUCCESS, getApplicationContext());
                        }else {

                            // The server sends numbers as strings. For example, position "3" and
                            // limit "10" give the label "3 / 10", currentScratch 3 and
                            // scratchLimit 10. A non-numeric value throws NumberFormatException on
                            // the main thread.
                            card_left.setText(taskResponse.getData().getTaskCurrentPosition() + " / " +taskResponse.getData().getTaskLimit());
                            currentScratch = Integer.parseInt(taskResponse.getData().getTaskCurrentPosition());
                            scratchLimit = Integer.parseInt(taskResponse.getData().getTaskLimit());
                            /**********initial time**************/
                            impression_time = Long.parseLong(taskResponse.getData().getTaskImpressiontime());
                            click_time = Long.parseLong(taskResponse.getData().getTaskClicktime());
                            break_time = Long.parseLong(taskResponse.getData().getTaskBreaktime());
                            // The point value is shown in the label right away and also used in
                            // the coin dialog and the task update.
                            taskpoint = Integer.parseInt(taskResponse.getData().getTaskPoint());
                            showScratchPoint();
                        }



                    } else {
                        // An unsuccessful body shows the server message in the same
                        // return-to-MainActivity dialog used for break time.
                        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(ScratchCard2.this);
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

                        android.app.AlertDialog  alertDialog = builder.create();
                        alertDialog.show();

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
                // After a network failure currentScratch stays 0, so any completed scratch only
                // shows the wait toast.
                progressDialog.dismiss();
                Common.showToastMessage("Failed", MDToast.TYPE_ERROR, getApplicationContext());

            }
        });
    }


    /***********************************get settings data***********************************/

    private void getSettingsData(String token){

        // Fetches the settings and stores the click dollar value as a float in dollar_for_install;
        // a network failure is ignored.
        Call<SettingsResponse> settingsResponseCall = apiInterface.getSettingsInfo("bearer " + token);

        settingsResponseCall.enqueue(new Callback<SettingsResponse>() {
            @Override
            public void onResponse(Call<SettingsResponse> call, Response<SettingsResponse> response) {
                if (response.isSuccessful()){

                    progressDialog.dismiss();

                    SettingsResponse settingsResponse = response.body();

                    dollar_for_install = Float.parseFloat(settingsResponse.getData().getClickDollar());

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

/********************************* update task data *********************************************/
private void updateTaskData(String token, UpdateTaskRequest updateTaskRequest){

    // Sends the completed task; on success the returned position replaces currentScratch, so the
    // next onScratchComplete branches on the server's new value.
    Call<UpdateTaskResponse> updateTaskResponseCall = apiInterface.updateTaskData("bearer " + token,updateTaskRequest);

    updateTaskResponseCall.enqueue(new Callback<UpdateTaskResponse>() {
        @Override
        public void onResponse(Call<UpdateTaskResponse> call, Response<UpdateTaskResponse> response) {
            if (response.isSuccessful()){

                progressDialog.dismiss();

                UpdateTaskResponse updateTaskResponse = response.body();

                currentScratch = Integer.parseInt(updateTaskResponse.getData().getPosition());

                // For example, position "4" with scratchLimit 10 shows "4 / 10"; the limit comes
                // from the cached field, not from this response.
                card_left.setText(updateTaskResponse.getData().getPosition() + " / " + String.valueOf(scratchLimit));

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
    /********************************* update click data *********************************************/
    private void updateClickData(String token, ClickRequest updateClickRequest){

        // Reports a click; a successful body is read but not used, and only errors give feedback.
        Call<ClickResponse> clickResponseCall = apiInterface.updateClickData("bearer " + token,updateClickRequest);

        clickResponseCall.enqueue(new Callback<ClickResponse>() {
            @Override
            public void onResponse(Call<ClickResponse> call, Response<ClickResponse> response) {
                if (response.isSuccessful()){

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


    /********************************* update invalid click data *********************************************/
    private void updateInvalidClickData(String token, ClickRequest updateClickRequest){

        // Reports a click made during the impression ad; on success the user sees an "Invalid
        // Click" toast.
        Call<InvalidClickResponse> invalidClickResponseCall = apiInterface.updateInvalidClickData("bearer " + token,updateClickRequest);

        invalidClickResponseCall.enqueue(new Callback<InvalidClickResponse>() {
            @Override
            public void onResponse(Call<InvalidClickResponse> call, Response<InvalidClickResponse> response) {
                if (response.isSuccessful()){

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
     * Impression timer. With impression_time 15 it runs 15000 ms and shows whole seconds remaining
     * on each one-second tick. With impression_time still 0, CountDownTimer calls onFinish at once
     * without ticking.
     */
    void countdown(){

        countDownTimer = new CountDownTimer(impression_time * 1000, 1000) {
            public void onTick(long millisUntilFinished) {
                String s = String.valueOf(millisUntilFinished / 1000);
                timer.setVisibility(View.VISIBLE);

                timer.setText(s);

                // Set on every tick, so isRunning only becomes true after the first tick arrives.
                isRunning=true;
            }

            public void onFinish() {
                timer.setVisibility(View.GONE);

                isRunning=false;

                // The request carries task type 8, taskpoint as the point and scratchLimit as the
                // position.
                UpdateTaskRequest updateTaskRequest = new UpdateTaskRequest();
                updateTaskRequest.setTask_type(String.valueOf(8));
                updateTaskRequest.setPoint(String.valueOf(taskpoint));
                updateTaskRequest.setPosition(String.valueOf(scratchLimit));

                updateTaskData(token,updateTaskRequest);

                // Gives the user a fresh card while the update request is still in flight.
                setcardImage();
                // Loads the next interstitial into loadedAd, so the next showads call does not
                // reuse this one.
                AppLovinSdk.getInstance(getApplicationContext()).getAdService().loadNextAd(AppLovinAdSize.INTERSTITIAL, new AppLovinAdLoadListener() {
                    @Override
                    public void adReceived(AppLovinAd ad) {

                        loadedAd=ad;
                    }

                    @Override
                    public void failedToReceiveAd(int errorCode) {
                    }
                });

            }

        }.start();

    }

    /**
     * Click timer. It runs click_time seconds, and when it ends it only hides the timer and shows
     * a StartApp ad. It sends no task update and does not reset the card.
     */
    void countdownforclick(){

        countDownTimer = new CountDownTimer(click_time * 1000, 1000) {
            public void onTick(long millisUntilFinished) {
                String s = String.valueOf(millisUntilFinished / 1000);
                timer.setVisibility(View.VISIBLE);

                timer.setText(s);

                isRunning=true;
            }

            public void onFinish() {
                timer.setVisibility(View.GONE);

                isRunning=false;

                StartAppAd.showAd(getApplicationContext());

            }

        }.start();

    }

    @Override
    public void onBackPressed() {
        // Both branches go to MainActivity and finish; while a timer runs it is also cancelled, so
        // its onFinish does not send the task update.
        if (isRunning==true){
            Intent intent=new Intent(getApplicationContext(),MainActivity.class);
            startActivity(intent);
            finish();
            // isRunning can only be true after a countdown started, so countDownTimer is set here.
            countDownTimer.cancel();
        }else {
            Intent intent=new Intent(getApplicationContext(),MainActivity.class);
            startActivity(intent);
            finish();
        }

    }

    @Override
    protected void onResume() {
        // Adds nothing beyond the superclass.
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // The null check covers the case where no countdown ever started; cancelling stops
        // onFinish from running against a destroyed activity.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }
}
