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
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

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

import java.util.Random;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Spin1 extends AppCompatActivity {

    /** Spin2 runs the same wheel under its own task type and layout. */
    protected int taskType = 1;
    protected int layoutId = R.layout.activity_spin1;

    private Button playbtnid;
    private ImageView wheel;
    private TextView tv_spincount;
    private ProgressDialog progressDialog;
    ApiInterface apiInterface;
    String token;
    int spincount, spinLimit, taskpoint, angle;
    long impression_time, click_time;
    CountDownTimer countDownTimer;
    private AppLovinAd loadedAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layoutId);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
        }

        loadAd();
        new StartAppAd(this).loadAd();

        tv_spincount = findViewById(R.id.tv_spincount);
        wheel = findViewById(R.id.imageid);
        playbtnid = findViewById(R.id.playbtnid);

        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Loading..");
        progressDialog.show();

        SharedPreferences shared = getSharedPreferences("userData", MODE_PRIVATE);
        token = shared.getString("token", null);

        apiInterface = RetrofitClient.getRetrofitInstance().create(ApiInterface.class);
        getTaskData(token);

        playbtnid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                spin();
            }
        });
    }

    private void loadAd() {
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

    private void spin() {
        playbtnid.setEnabled(false);
        int end = angle + 360 * 5 + new Random().nextInt(360);
        RotateAnimation rotate = new RotateAnimation(angle, end,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        angle = end % 360;
        rotate.setDuration(3000);
        rotate.setFillAfter(true);
        rotate.setInterpolator(new DecelerateInterpolator());
        rotate.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (!isFinishing()) {
                    playRound();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        wheel.startAnimation(rotate);
    }

    private void playRound() {
        if (spincount > 1) {
            StartAppAd.showAd(getApplicationContext());

            AlertDialog.Builder builder = new AlertDialog.Builder(Spin1.this);
            ViewGroup viewGroup = findViewById(android.R.id.content);
            View dialogView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.dialogue_for_coin, viewGroup, false);

            TextView point = dialogView.findViewById(R.id.wincointext);
            Button collectid = dialogView.findViewById(R.id.collectid);

            point.setText("Congratulation \n You Win " + String.valueOf(taskpoint) + " point");

            builder.setView(dialogView);
            final AlertDialog alertDialog = builder.create();
            alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            alertDialog.show();
            alertDialog.setCancelable(false);

            collectid.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    alertDialog.dismiss();
                    showad();
                }
            });
        } else if (spincount == 1) {
            StartAppAd.showAd(getApplicationContext());

            AlertDialog.Builder builder = new AlertDialog.Builder(Spin1.this);
            ViewGroup viewGroup = findViewById(android.R.id.content);
            View dialogView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.dialogue_for_click, viewGroup, false);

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
                    showadsforclick();
                    Toast.makeText(getApplicationContext(), "Click This Ad ", Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            MDToast.makeText(getApplicationContext(), "No More for Now,Wait for finish the timer", MDToast.LENGTH_SHORT).show();
            playbtnid.setEnabled(true);
        }
    }

    private void getTaskData(String token) {
        apiInterface.getTaskData("bearer " + token, taskType).enqueue(new Callback<TaskResponse>() {
            @Override
            public void onResponse(Call<TaskResponse> call, Response<TaskResponse> response) {
                if (response.isSuccessful()) {
                    progressDialog.dismiss();
                    TaskResponse data = response.body();

                    if (data.isSuccess()) {
                        if (data.getData().isBreakTime()) {
                            showInfo("Please Wait till : " + data.getData().getEndTime());
                            Common.showToastMessage(data.getMessage(), MDToast.TYPE_SUCCESS, getApplicationContext());
                        } else {
                            tv_spincount.setText(data.getData().getTaskCurrentPosition() + " / " + data.getData().getTaskLimit());
                            spincount = Integer.parseInt(data.getData().getTaskCurrentPosition());
                            spinLimit = Integer.parseInt(data.getData().getTaskLimit());
                            impression_time = Long.parseLong(data.getData().getTaskImpressiontime());
                            click_time = Long.parseLong(data.getData().getTaskClicktime());
                            taskpoint = Integer.parseInt(data.getData().getTaskPoint());
                        }
                    } else {
                        showInfo(data.getMessage());
                        Common.showToastMessage(data.getMessage(), MDToast.TYPE_SUCCESS, getApplicationContext());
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

    private void showInfo(String message) {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(Spin1.this);
        builder.setTitle("Info");
        builder.setMessage(message);
        builder.setCancelable(false);
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                dialog.dismiss();
                startActivity(new Intent(getApplicationContext(), MainActivity.class));
                finish();
            }
        });
        builder.create().show();
    }

    private void updateTaskData(String token, UpdateTaskRequest request) {
        apiInterface.updateTaskData("bearer " + token, request).enqueue(new Callback<UpdateTaskResponse>() {
            @Override
            public void onResponse(Call<UpdateTaskResponse> call, Response<UpdateTaskResponse> response) {
                if (response.isSuccessful()) {
                    progressDialog.dismiss();
                    UpdateTaskResponse data = response.body();
                    if (data.getData() != null) {
                        spincount = Integer.parseInt(data.getData().getPosition());
                        tv_spincount.setText(data.getData().getPosition() + " / " + spinLimit);
                        Common.showToastMessage("Successful", MDToast.TYPE_SUCCESS, getApplicationContext());
                    } else {
                        Common.showToastMessage(data.getMessage(), MDToast.TYPE_ERROR, getApplicationContext());
                    }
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

    private void updateClickData(String token, ClickRequest request) {
        apiInterface.updateClickData("bearer " + token, request).enqueue(new Callback<ClickResponse>() {
            @Override
            public void onResponse(Call<ClickResponse> call, Response<ClickResponse> response) {
                if (response.isSuccessful()) {
                    progressDialog.dismiss();
                    spincount = 0;
                    tv_spincount.setText("0 / " + spinLimit);
                    Common.showToastMessage(response.body().getMessage(), MDToast.TYPE_SUCCESS, getApplicationContext());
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

    private void updateInvalidClickData(String token, ClickRequest request) {
        apiInterface.updateInvalidClickData("bearer " + token, request).enqueue(new Callback<InvalidClickResponse>() {
            @Override
            public void onResponse(Call<InvalidClickResponse> call, Response<InvalidClickResponse> response) {
                if (response.isSuccessful()) {
                    progressDialog.dismiss();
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

    public void showad() {
        if (loadedAd == null) {
            // No ad has loaded yet: nothing is shown, so nothing is counted.
            Common.showToastMessage("Ad not ready, please try again", MDToast.TYPE_ERROR, getApplicationContext());
            playbtnid.setEnabled(true);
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
        dialog.setAdClickListener(new AppLovinAdClickListener() {
            @Override
            public void adClicked(AppLovinAd ad) {
                ClickRequest request = new ClickRequest();
                request.setTask_type(String.valueOf(taskType));
                updateInvalidClickData(token, request);
            }
        });
        countdown();
    }

    public void showadsforclick() {
        if (loadedAd == null) {
            // No ad has loaded yet: nothing is shown, so nothing is counted.
            Common.showToastMessage("Ad not ready, please try again", MDToast.TYPE_ERROR, getApplicationContext());
            playbtnid.setEnabled(true);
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

        ClickRequest request = new ClickRequest();
        request.setTask_type(String.valueOf(taskType));
        updateClickData(token, request);

        countdownforclick();
    }

    void countdown() {
        countDownTimer = new CountDownTimer(1000 * impression_time, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                playbtnid.setText(String.valueOf(millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                playbtnid.setText("Spin");
                playbtnid.setEnabled(true);

                UpdateTaskRequest request = new UpdateTaskRequest();
                request.setTask_type(String.valueOf(taskType));
                request.setPoint(String.valueOf(taskpoint));
                request.setPosition(String.valueOf(spinLimit));
                updateTaskData(token, request);

                loadAd();
            }
        }.start();
    }

    void countdownforclick() {
        countDownTimer = new CountDownTimer(1000 * click_time, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                playbtnid.setText(String.valueOf(millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                playbtnid.setText("Spin");
                playbtnid.setEnabled(true);
            }
        }.start();
    }

    private void backToMain() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        startActivity(new Intent(getApplicationContext(), MainActivity.class));
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            backToMain();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        backToMain();
    }
}
