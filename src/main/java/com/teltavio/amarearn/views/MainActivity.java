/*
 * Drives the home screen of a points-earning app: it wires each tile and drawer item either to
 * another activity or to a server call, and shows the user's balances and account counters. On
 * creation it initialises two ad SDKs, preloads an interstitial, reads the saved bearer token, and
 * starts the app-info and history requests behind one blocking progress dialog. onResume then
 * fetches the user data that fills the balances, the point count and the server date. Those fields
 * gate the point conversion and the daily check-in, so those checks only mean something once
 * getUserData has answered. Every request follows one Retrofit callback pattern: dismiss the
 * progress dialog, then show the server message or an error toast. A boolean in the "Notice"
 * preferences decides whether the server notice pops up when the app info arrives.
 */
package com.teltavio.amarearn.views;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import cn.iwgang.countdownview.CountdownView;

import com.teltavio.amarearn.R;
import com.teltavio.amarearn.api.ApiInterface;
import com.teltavio.amarearn.api.RetrofitClient;
import com.teltavio.amarearn.common.Common;
import com.teltavio.amarearn.models.AppUpdateResponse;
import com.teltavio.amarearn.models.DailyCheckingRequest;
import com.teltavio.amarearn.models.DailyCheckingResponse;
import com.teltavio.amarearn.models.GetVPNResponse;
import com.teltavio.amarearn.models.PointConvertRequest;
import com.teltavio.amarearn.models.PointConvertResponse;
import com.teltavio.amarearn.models.UpdateNumberRequest;
import com.teltavio.amarearn.models.UpdateNumberResponse;
import com.teltavio.amarearn.models.UserDataResponse;
import com.teltavio.amarearn.models.UserFlashResponse;
import com.teltavio.amarearn.models.UserHistoryResponse;
import com.applovin.adview.AppLovinInterstitialAd;
import com.applovin.adview.AppLovinInterstitialAdDialog;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinSdk;
import com.google.android.material.navigation.NavigationView;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.StartAppSDK;
import com.valdesekamdem.library.mdtoast.MDToast;

import java.net.NetworkInterface;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The activity is its own drawer item listener, so onNavigationItemSelected receives every menu
 * tap. Almost every navigation handler calls finish right after startActivity, so this screen is
 * not left beneath the screen it opens.
 */
public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener{

    ImageView iv_notice;
    private LinearLayout ll_luckyspin,ll_watchads,ll_easyspin,ll_scratchcard,ll_visitnow,ll_luckyscratch,ll_mathquiz,ll_invite,ll_dailychecking,
            ll_joinfbgroup,ll_howtowork,ll_refertask,ll_balancetransfer,ll_commission,ll_redeemlimit;


    /**
     * This class writes it only in getUserData, from the user data response. Because it is public
     * and static, other classes can read it as MainActivity.user_id; it holds 0 until the first
     * successful response in this process.
     */
    public static int user_id=0;
    /**
     * In-memory copy of the "isShowNotice" flag in the "Notice" preferences. It is read in
     * onCreate and again in onResume, and checked when the app info arrives to decide whether
     * showNotice runs.
     */
    private boolean isShowNotice;
    /**
     * Built once in onCreate with today's yyyyMMdd date and reused for every check-in request made
     * from this instance.
     */
    DailyCheckingRequest dailyCheckingRequest;
    String token;
    CountdownView mCountdownView;
    /**
     * current_date is the device date and server_date the date in the user data, both as yyyyMMdd
     * integers. Comparing them as numbers follows calendar order because year digits outrank month
     * digits, which outrank day digits. server_date is 0 until getUserData succeeds.
     */
    int date,current_date,server_date;
    int currentScratch;
    /**
     * Copied from the user data in getUserData; the VPN prompt there tests the response value
     * directly.
     */
    long vpn_status;
    int watchadscount,watchvideocount,spincount1,spincount2,visittaskcount;
    /**
     * Set only by the preload callback in onCreate, so it is null while that load is pending or
     * after it fails. The daily check-in hands it to showAndRender as it is.
     */
    private AppLovinAd loadedAd;
    /**
     * One dialog shared by every request. onCreate shows it once, and each callback dismisses it,
     * so the first startup response to arrive hides it without waiting for the others.
     * updateNumber shows it again with a different message.
     */
    private ProgressDialog progressDialog;
    Dialog dialog;
    /**
     * Point balance parsed in getUserData. Both convert handlers require at least 1000, and it
     * stays 0 until getUserData succeeds, so taps made before that get the "at least 1000" toast.
     */
    int point;
    /**
     * dollarcount and daily_checking_dollar are declared but never assigned in this class.
     */
    float point_convert_rate;
    float dollarcount;
    float daily_checking_dollar;
    TextView tv_point,tv_point1,tv_dollar,tv_dollar1,tv_reedem,tv_convert;

    //navigation drawer header
    TextView nav_bar_display_username,nav_bar_display_email,nav_bar_display_mobile,nav_bar_display_userid,
    nav_bar_display_totalrefer,nav_bar_display_todayclick,nav_bar_display_previousdayclick,nav_bar_display_thismonthclick,
    nav_bar_display_totalpaid,nav_bar_display_totalpending,nav_bar_display_totalreject,nav_bar_display_invalidclick,
    nav_bar_display_myrank,nav_bar_display_todayclicklimit,nav_bar_display_todayvisit,nav_bar_display_restorelimit,nav_bar_display_oldpoint,nav_bar_display_olddollar;

    /**
     * Created in onCreate from the shared Retrofit instance. Every request method passes "bearer "
     * plus the token as its first argument.
     */
    ApiInterface apiInterface;
    /**
     * Filled by getAppUpdateData. The two link handlers check for null because a tap can arrive
     * before that response does.
     */
    String fb_group_link,how_to_work_link,telegram_link,notice;
    private StartAppAd startAppAd;

    /**
     * Sets up views, ads and listeners, then starts the startup requests. Listener bodies capture
     * fields such as point, server_date and token, so they read whatever values those fields hold
     * at tap time, not at setup time.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //start app ads
        StartAppSDK.init(this, String.valueOf(SplashScreen.getStartapp_app_id()), true);
        setContentView(R.layout.activity_main);



        // The toolbar must be installed as the action bar before the drawer toggle below is
        // attached to it.
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        iv_notice = findViewById(R.id.iv_notice);
        tv_point = findViewById(R.id.tv_point);
        tv_point1 = findViewById(R.id.tv_point1);
        tv_dollar = findViewById(R.id.tv_dollar);
        tv_dollar1 = findViewById(R.id.tv_dollar1);
        ll_luckyspin = findViewById(R.id.ll_luckyspin);
        ll_watchads = findViewById(R.id.ll_watchads);
        ll_easyspin = findViewById(R.id.ll_easyspin);
        ll_scratchcard = findViewById(R.id.ll_scratchcard);
        ll_visitnow = findViewById(R.id.ll_visitnow);
        ll_luckyscratch = findViewById(R.id.ll_luckyscratch);
        ll_mathquiz = findViewById(R.id.ll_mathquiz);
        ll_invite = findViewById(R.id.ll_invite);
        ll_dailychecking = findViewById(R.id.ll_dailychecking);
        ll_joinfbgroup = findViewById(R.id.ll_joinfbgroup);
        ll_howtowork = findViewById(R.id.ll_howtowork);
        ll_redeemlimit = findViewById(R.id.ll_redeemlimit);
        tv_reedem = findViewById(R.id.tv_reedem);
        tv_convert = findViewById(R.id.tv_convert);
        ll_refertask = findViewById(R.id.ll_refertask);
        ll_balancetransfer = findViewById(R.id.ll_balancetransfer);
        ll_commission = findViewById(R.id.ll_commission);

        // loadAd only fetches an ad in the background; nothing in this class displays it.
        startAppAd = new StartAppAd(getApplicationContext());
        startAppAd.loadAd();


        //applovin ads
        AppLovinSdk.initializeSdk(getApplicationContext());
        AppLovinSdk.getInstance(this).getAdService().loadNextAd(AppLovinAdSize.INTERSTITIAL, new AppLovinAdLoadListener() {
            public void adReceived(AppLovinAd ad) { loadedAd = ad; }
            public void failedToReceiveAd(int errorCode) { }
        });


        //for navigation bar
        mNavDrawer = findViewById(R.id.drawer_layout);

        NavigationView mNav_bar = findViewById(R.id.nav_view);
        // Links the toolbar's drawer button to the drawer. syncState after addDrawerListener makes
        // the icon match whether the drawer is already open.
        ActionBarDrawerToggle mToggle = new ActionBarDrawerToggle(this,mNavDrawer,toolbar,R.string.navigation_drawer_open,R.string.navigation_drawer_close);
        mNavDrawer.addDrawerListener(mToggle);
        mToggle.syncState();
        mNav_bar.setNavigationItemSelectedListener(this);
        // A null tint list keeps each menu icon's own colours instead of a single tint.
        mNav_bar.setItemIconTintList(null);

        // The account labels live in drawer header 0, not in the activity layout, so they must be
        // looked up through headView.
        View headView = mNav_bar.getHeaderView(0);
        nav_bar_display_username = headView.findViewById(R.id.nav_bar_display_username);
        nav_bar_display_email = headView.findViewById(R.id.nav_bar_display_email);
        nav_bar_display_mobile = headView.findViewById(R.id.nav_bar_display_mobile);
        nav_bar_display_userid = headView.findViewById(R.id.nav_bar_display_userid);
        nav_bar_display_totalrefer = headView.findViewById(R.id.nav_bar_display_totalrefer);
        nav_bar_display_todayclick = headView.findViewById(R.id.nav_bar_display_todayclick);
        nav_bar_display_previousdayclick = headView.findViewById(R.id.nav_bar_display_previousdayclick);
        nav_bar_display_thismonthclick = headView.findViewById(R.id.nav_bar_display_thismonthclick);
        nav_bar_display_totalpaid = headView.findViewById(R.id.nav_bar_display_totalpaid);
        nav_bar_display_totalpending = headView.findViewById(R.id.nav_bar_display_totalpending);
        nav_bar_display_totalreject = headView.findViewById(R.id.nav_bar_display_totalreject);
        nav_bar_display_invalidclick = headView.findViewById(R.id.nav_bar_display_invalidclick);
        nav_bar_display_myrank = headView.findViewById(R.id.nav_bar_display_myrank);
        nav_bar_display_todayclicklimit = headView.findViewById(R.id.nav_bar_display_todayclicklimit);
        nav_bar_display_todayvisit = headView.findViewById(R.id.nav_bar_display_todayvisit);
        nav_bar_display_restorelimit = headView.findViewById(R.id.nav_bar_display_restorelimit);
        nav_bar_display_oldpoint = headView.findViewById(R.id.nav_bar_display_oldpoint);
        nav_bar_display_olddollar = headView.findViewById(R.id.nav_bar_display_olddollar);

        // Not cancelable, so back presses cannot hide it; only a request callback dismisses it.
        progressDialog = new ProgressDialog(MainActivity.this);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Loading..");
        progressDialog.show();

        //get data from sharedpref
        SharedPreferences  userdata = getSharedPreferences("userData", Context.MODE_PRIVATE);
        // The token is null when "userData" holds none, and Java string concatenation then sends
        // "bearer null" with every request.
        token = userdata.getString("token", null);

        apiInterface = RetrofitClient.getRetrofitInstance().create(ApiInterface.class);

        SharedPreferences noticePref = getSharedPreferences("Notice", Context.MODE_PRIVATE);
        // Defaults to false, so the notice pops up unless a close or OK tap in showNotice has
        // stored true and no back press has reset it since.
        isShowNotice = noticePref.getBoolean("isShowNotice", false);


        // These two requests run in parallel. getUserData follows from onResume, which runs right
        // after onCreate, so three calls race to dismiss the progress dialog.
        getAppUpdateData(token);
        getUserHistory(token);


        // Shows the last notice text stored by getAppUpdateData; before that response arrives,
        // notice is still null.
        iv_notice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(MainActivity.this);
                builder.setIcon(R.drawable.bell_ic);
                builder.setTitle("Notice !!");
                builder.setMessage(notice);
                builder.setCancelable(true);

                builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                });

                builder.show();
            }
        });


        // One request object is shared by both convert handlers. It always sends "1000" as the
        // point value, whatever the balance; the balance only matters in the point >= 1000 check
        // made on the client.
        PointConvertRequest pointConvertRequest = new PointConvertRequest();
        pointConvertRequest.setPoint("1000");
        tv_point.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The threshold is inclusive: a balance of exactly 1000 opens the dialog, and 999
                // shows the toast.
                if (point>=1000)
                {
                    android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(MainActivity.this);
                    builder.setIcon(R.drawable.bell_ic);
                    builder.setMessage("After Converting your point , your all point will be Converted to USD . ");
                    builder.setTitle(" Want to Convert Point : ");
                    builder.setCancelable(true);

                    builder.setPositiveButton(" Convert  ", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {

                            // pointConvert does not show the progress dialog itself. Its callback
                            // still dismisses it and then reloads the user data, which updates
                            // point and the balance labels.
                            pointConvert(token,pointConvertRequest);
                        }
                    });
                    builder.setNegativeButton(" Not Now ", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                        }
                    });

                    builder.show();
                }
                else {
                    MDToast mdToast = MDToast.makeText(MainActivity.this.getApplicationContext(), "You Need At least 1000 Point For Convert",MDToast.LENGTH_SHORT);
                    mdToast.show();
                }

            }
        });
        // Same flow as the tv_point handler, sharing the same request object and the same
        // 1000-point threshold.
        tv_convert.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (point>=1000)
                {
                    android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(MainActivity.this);
                    builder.setIcon(R.drawable.bell_ic);
                    builder.setMessage("After Converting your point , your all point will be Converted to USD . ");
                    builder.setTitle(" Want to Convert Point : ");
                    builder.setCancelable(true);

                    builder.setPositiveButton(" Convert  ", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {

                            pointConvert(token,pointConvertRequest);
                        }
                    });
                    builder.setNegativeButton(" Not Now ", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                        }
                    });

                    builder.show();
                }
                else {
                    MDToast mdToast = MDToast.makeText(MainActivity.this.getApplicationContext(), "You Need At least 1000 Point For Convert",MDToast.LENGTH_SHORT);
                    mdToast.show();
                }

            }
        });


        //DailyCheckingPart
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        String dateString = sdf.format(new Date());
        // An eight-digit yyyyMMdd value fits in an int: even 99991231 is far below 2147483647, so
        // parseInt cannot overflow here.
        current_date = Integer.parseInt(dateString);
        dailyCheckingRequest = new DailyCheckingRequest();
        // The request carries the device date, in the same yyyyMMdd form that getUserData later
        // parses back into server_date.
        dailyCheckingRequest.setServer_date(String.valueOf(current_date));
        ll_dailychecking.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The comparison is strict. If server_date equals current_date, or is larger
                // because the device clock is behind, the toast runs instead. While server_date is
                // still 0 the check passes for any date.
                if (current_date>server_date)
                {
                    AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                    ViewGroup viewGroup = findViewById(android.R.id.content);
                    // Passing the content view with attachToRoot false only supplies layout
                    // params; the dialog attaches the view itself through setView.
                    View dialogView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.dialogue_for_dollar,viewGroup,false);
                    TextView  wincointext = dialogView.findViewById(R.id.wincointext);
                    Button collect = dialogView.findViewById(R.id.collectid);
                    builder.setView(dialogView);
                    AlertDialog alertDialog = builder.create();
                    // The transparent window background lets the inflated layout's own shape and
                    // corners show.
                    alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable( Color.TRANSPARENT ));
                    alertDialog.show();
                    // Set after show, so back presses and outside taps cannot close it; only the
                    // collect button can.
                    alertDialog.setCancelable(false);
                    collect.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The check-in dialog is dismissed before the interstitial starts, so
                            // the two never stack.
                            alertDialog.dismiss();
                            AppLovinInterstitialAdDialog adDialog = AppLovinInterstitialAd.create(AppLovinSdk.getInstance(MainActivity.this.getApplicationContext()), MainActivity.this.getApplicationContext() );
                            // The check-in request is sent from adDisplayed, so it goes out only
                            // once the interstitial actually appears. server_date is not updated
                            // here; the next getUserData, from onResume, brings the new value.
                            adDialog.setAdDisplayListener(new AppLovinAdDisplayListener() {
                                @Override
                                public void adDisplayed(AppLovinAd appLovinAd) {
                                    updateDailycheckingData(token,dailyCheckingRequest);
                                }

                                @Override
                                public void adHidden(AppLovinAd appLovinAd) {

                                }
                            });
                            adDialog.setAdLoadListener(new AppLovinAdLoadListener() {
                                @Override
                                public void adReceived(AppLovinAd appLovinAd) {
                                }

                                @Override
                                public void failedToReceiveAd(int i) {
                                }
                            });
                            adDialog.setAdClickListener(new AppLovinAdClickListener() {
                                @Override
                                public void adClicked(AppLovinAd appLovinAd) {

                                }
                            });
                            // Plays the ad preloaded in onCreate; nothing here requests a new one,
                            // so every later collect tap passes the same loadedAd.
                            adDialog.showAndRender(loadedAd);
                        }
                    });

                }
                else
                {
                    // Shown when the server date equals or is later than the device date.
                    MDToast mdToast = MDToast.makeText(MainActivity.this.getApplicationContext(), "No more for Today...", MDToast.LENGTH_SHORT);
                    mdToast.show();
                }
            }

        });

        // This tile, and each tile below it, starts its screen and finishes this one, so going
        // back from there does not land here.
        ll_luckyspin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    startActivity(new Intent(getApplicationContext(), Spin1.class));
                    MainActivity.this.finish();

            }
        });

        ll_scratchcard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    startActivity(new Intent(getApplicationContext(), ScratchCard1.class));
                    MainActivity.this.finish();

            }
        });



        ll_luckyscratch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    startActivity(new Intent(getApplicationContext(), ScratchCard2.class));
                    MainActivity.this.finish();
            }
        });

        ll_easyspin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    startActivity(new Intent(getApplicationContext(), Spin2.class));
                    MainActivity.this.finish();
            }
        });

        ll_watchads.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    startActivity(new Intent(getApplicationContext(), WatchAds.class));
                    MainActivity.this.finish();
            }
        });

        ll_mathquiz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getApplicationContext(),MathQuiz.class));
                MainActivity.this.finish();
            }
        });

        ll_visitnow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    startActivity(new Intent(getApplicationContext(), VisitTask.class));
                    MainActivity.this.finish();
            }
        });
        ll_redeemlimit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getApplicationContext(), MethodLimit.class));
                MainActivity.this.finish();

            }
        });


        ll_invite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getApplicationContext(),Invite.class));
                MainActivity.this.finish();
            }
        });

        tv_reedem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getApplicationContext(),Withdraw.class));
                MainActivity.this.finish();
            }
        });


        ll_refertask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getApplicationContext(),ReferTaskActivity.class));
                MainActivity.this.finish();

            }
        });
        ll_balancetransfer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getApplicationContext(),BalanceTranfer.class));
                MainActivity.this.finish();

            }
        });

        ll_commission.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getApplicationContext(),CommissionActivity.class));
                MainActivity.this.finish();

            }
        });

        ll_joinfbgroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Guards against a tap made before getAppUpdateData has stored the link; the user
                // gets an error toast and can try again.
                if (fb_group_link == null) {
                    // The link comes with the app update info, which has not arrived.
                    Common.showToastMessage("Please try again", MDToast.TYPE_ERROR, getApplicationContext());
                    return;
                }
                // Uri.parse does not validate the text, so whatever the server sent is handed to
                // ACTION_VIEW as it is.
                Uri fb_group = Uri.parse(fb_group_link);
                Intent intent = new Intent(Intent.ACTION_VIEW,fb_group);
                startActivity(intent);
                MDToast mdToast = MDToast.makeText(MainActivity.this.getApplicationContext(),"Please Wait...",MDToast.LENGTH_SHORT);
                mdToast.show();
            }
        });
        // Same guard-then-open flow as the group link, using how_to_work_link.
        ll_howtowork.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (how_to_work_link == null) {
                    // The link comes with the app update info, which has not arrived.
                    Common.showToastMessage("Please try again", MDToast.TYPE_ERROR, getApplicationContext());
                    return;
                }
                Uri fb_group = Uri.parse(how_to_work_link);
                Intent intent = new Intent(Intent.ACTION_VIEW,fb_group);
                startActivity(intent);
                MDToast mdToast = MDToast.makeText(MainActivity.this.getApplicationContext(),"Please Wait...",MDToast.LENGTH_SHORT);
                mdToast.show();
            }
        });

    }

    /**
     * Fills the drawer's history counters from the server. On success it assumes a non-null body
     * and data object and writes each value straight into its label.
     */
    private void getUserHistory(String token) {
        Call<UserHistoryResponse> call = apiInterface.getUserHistory("bearer "+token);
        call.enqueue(new Callback<UserHistoryResponse>() {
            @Override
            public void onResponse(Call<UserHistoryResponse> call, Response<UserHistoryResponse> response) {
                // isSuccessful is true only for 2xx codes. Any other code takes the toast branch
                // with the error body appended.
                if (response.isSuccessful())
                {
                    progressDialog.dismiss();
                    UserHistoryResponse userHistory = response.body();
                    nav_bar_display_userid.setText("Account ID : "+  userHistory.getData().getUserId());
                    nav_bar_display_totalrefer.setText("Total Refer : "+ userHistory.getData().getTotalRefer());
                    nav_bar_display_todayclick.setText("Today Click : "+ userHistory.getData().getTodayClick());
                    nav_bar_display_previousdayclick.setText("Previous Day Click : "+ userHistory.getData().getPreviousDayClick());
                    nav_bar_display_thismonthclick.setText("This Month Click : "+ userHistory.getData().getThisMonthClick());
                    nav_bar_display_totalpaid.setText("Total Paid : "+ userHistory.getData().getTotalPaid());
                    nav_bar_display_totalpending.setText("Total Pending : "+ userHistory.getData().getTotalPending());
                    nav_bar_display_totalreject.setText("Total Reject : "+ userHistory.getData().getTotalReject());
                    nav_bar_display_invalidclick.setText("Invalid Click : "+ userHistory.getData().getInvalidClick());
                    nav_bar_display_todayvisit.setText("Today Visit : "+ userHistory.getData().getTodayVisitTask());
                }
                else
                {
                    progressDialog.dismiss();
                    Common.showToastMessage("Something went wrong!"+response.errorBody(),MDToast.TYPE_ERROR, getApplicationContext());
                }
            }

            @Override
            public void onFailure(Call<UserHistoryResponse> call, Throwable t) {
                // Network or parsing failures land here; the progress dialog is dismissed so the
                // screen does not stay blocked.
                progressDialog.dismiss();
                Common.showToastMessage("Something went wrong!"+t,MDToast.TYPE_ERROR, getApplicationContext());
            }
        });
    }


    /**
     * Sends the conversion request and shows the server's message in a modal dialog. On success it
     * then calls getUserData, so the point and dollar labels and the point field are refreshed.
     */
    private void pointConvert(String token,PointConvertRequest request) {
        Call<PointConvertResponse> call = apiInterface.pointConvert("bearer "+token,request);
        call.enqueue(new Callback<PointConvertResponse>() {
            @Override
            public void onResponse(Call<PointConvertResponse> call, Response<PointConvertResponse> response) {
                if (response.isSuccessful())
                {
                    progressDialog.dismiss();
                    PointConvertResponse pointConvertResponse = response.body();
                    android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(MainActivity.this);
                    builder.setTitle("Info");
                    builder.setMessage(pointConvertResponse.getMessage());
                    builder.setCancelable(false);
                    builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                        }
                    });
                    // The dialog is shown first and the refresh starts right away; the refresh
                    // does not wait for the OK tap.
                    builder.create().show();
                    getUserData(token);
                }
                else
                {
                    progressDialog.dismiss();
                    Common.showToastMessage("Something went wrong!"+response.errorBody(),MDToast.TYPE_ERROR, getApplicationContext());
                }
            }

            @Override
            public void onFailure(Call<PointConvertResponse> call, Throwable t) {
                progressDialog.dismiss();
                Common.showToastMessage("Something went wrong!" + t, MDToast.TYPE_ERROR, getApplicationContext());
            }
        });
    }


    /**
     * Main data load, run from onResume and after a conversion. It sets user_id, point and
     * server_date, fills the balance and header labels, and may show the status and VPN warnings.
     */
    private void getUserData(String token) {
        Call<UserDataResponse> call = apiInterface.getUserData("bearer "+token);
        call.enqueue(new Callback<UserDataResponse>() {
            @Override
            public void onResponse(Call<UserDataResponse> call, Response<UserDataResponse> response) {
                if (response.isSuccessful())
                {
                    progressDialog.dismiss();
                    UserDataResponse userData = response.body();
                    user_id = userData.getData().getId();
                    nav_bar_display_username.setText("Username : "+ userData.getData().getName());
                    nav_bar_display_myrank.setText("My Rank : " + userData.getData().getMembership());
                    nav_bar_display_todayclicklimit.setText("Today Click Limit : " + userData.getData().getTotalClick());
                    nav_bar_display_email.setText("Email : "+userData.getData().getEmail());
                    nav_bar_display_mobile.setText("Mobile : "+userData.getData().getMobile());
                    nav_bar_display_restorelimit.setText("Restore Limit : " + userData.getData().getRestoreLimit());
                    nav_bar_display_oldpoint.setText("Old Point : " + userData.getData().getOldPoint());
                    nav_bar_display_olddollar.setText("Old Dollar : " + userData.getData().getOldDollar());
                    // getPoint returns text here; the same text is parsed into the int point
                    // further down.
                    tv_point.setText(userData.getData().getPoint().toString());
                    tv_point1.setText(userData.getData().getPoint().toString());
                    tv_dollar.setText(userData.getData().getDollar());
                    tv_dollar1.setText(userData.getData().getDollar()+" $");
                    // parseInt throws NumberFormatException for text that is not a whole number,
                    // such as "12.5". That exception is thrown inside the callback, which Retrofit
                    // runs on the main thread on Android.
                    point = Integer.parseInt(userData.getData().getPoint());

                    // Expected in yyyyMMdd form so that it compares correctly with current_date in
                    // the check-in handler.
                    server_date = Integer.parseInt(userData.getData().getServerDate());
                    vpn_status = userData.getData().getVpn_status();



                    // Status "2" shows a non-cancelable warning, and its OK button finishes the
                    // activity.
                    if (userData.getData().getStatus().equals("2"))
                    {
                        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(MainActivity.this);
                        builder.setTitle("Warning !!");
                        builder.setMessage("To re-login in Amar Earn App, clear the storage of Amar Earn App from phone settings and try again.");
                        builder.setCancelable(false);
                        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                                finish();
                            }
                        });
                        builder.create().show();
                    }
                    // Runs only when the server's flag is 1 and checkvpn finds no up tun0
                    // interface. When both warnings apply, both dialogs open at once.
                    if (userData.getData().getVpn_status()==1L) {
                        if (!checkvpn()) {
                            android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(MainActivity.this);
                            builder.setTitle("Warning...");
                            builder.setMessage("If you want to use this app,you have to use VPN service.Connect with US,UK or Canada as a VPN server");
                            builder.setCancelable(false);
                            // OK dismisses both dialogs and opens a store page through
                            // ACTION_VIEW; the activity stays open behind it.
                            builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dialogInterface.dismiss();
                                    progressDialog.dismiss();
                                    String adrs = "https://play.google.com/store/apps/details?id=com.free.vpn.turbo.fast.secure.govpn&fbclid=IwAR3t97E8jeqFUuzhe9euFl8rt4RrXDLzn9DolXw1P1bxW11aJ2gVpaSPVMU";
                                    Uri adress = Uri.parse(adrs);
                                    Intent intent = new Intent(Intent.ACTION_VIEW, adress);
                                    startActivity(intent);

                                    Toast.makeText(getApplicationContext(), "Please Wait...", Toast.LENGTH_SHORT).show();

                                }
                            });
                            builder.create().show();
                        }
                    }



                }
                else {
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
     * Loads the notice text and the group, how-to and telegram links. It also pops the notice when
     * isShowNotice is false.
     */
    private void getAppUpdateData(String token)
    {
        Call<AppUpdateResponse> call = apiInterface.getAppUpdateInfo("bearer "+token);
        call.enqueue(new Callback<AppUpdateResponse>() {
            @Override
            public void onResponse(Call<AppUpdateResponse> call, Response<AppUpdateResponse> response) {
                if (response.isSuccessful())
                {
                    progressDialog.dismiss();
                    AppUpdateResponse appUpdateResponse = response.body();
                    notice = appUpdateResponse.getData().getNotice();
                    // isShowNotice is whatever onCreate or onResume last read. showNotice writes
                    // true to the preferences but not to this field.
                    if (!isShowNotice)
                    {
                        showNotice(notice);
                    }
                    // The links are stored after the notice is shown, so they are ready before the
                    // user can close the notice.
                    fb_group_link = appUpdateResponse.getData().getFbLink();
                    how_to_work_link = appUpdateResponse.getData().getHowwork();
                    telegram_link = appUpdateResponse.getData().getTelegram();
                }
                else {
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
     * Fetches the VPN message from the server and shows it in a modal info dialog; it changes no
     * field and no label.
     */
    private void getVPN(String token)
    {
        Call<GetVPNResponse> call = apiInterface.getVPN("bearer "+token);
        call.enqueue(new Callback<GetVPNResponse>() {
            @Override
            public void onResponse(Call<GetVPNResponse> call, Response<GetVPNResponse> response) {
                if (response.isSuccessful())
                {
                    progressDialog.dismiss();
                    GetVPNResponse getVPNResponse = response.body();
                    android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(MainActivity.this);
                    builder.setTitle("Info");
                    builder.setMessage(getVPNResponse.getMessage());
                    builder.setCancelable(false);
                    builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                        }
                    });
                    builder.create().show();
                }
                else {
                    progressDialog.dismiss();
                    Common.showToastMessage("Something went wrong!" + response.errorBody(), MDToast.TYPE_ERROR, getApplicationContext());
                }
            }

            @Override
            public void onFailure(Call<GetVPNResponse> call, Throwable t) {
                progressDialog.dismiss();
                Common.showToastMessage("Something went wrong!" + t, MDToast.TYPE_ERROR, getApplicationContext());
            }
        });
    }

    /**
     * Calls the userFlash endpoint and shows the returned message. Displayed balances stay as they
     * are until the next getUserData.
     */
    private void userDataReset(String token)
    {
        Call<UserFlashResponse> call = apiInterface.userFlash("bearer "+token);
        call.enqueue(new Callback<UserFlashResponse>() {
            @Override
            public void onResponse(Call<UserFlashResponse> call, Response<UserFlashResponse> response) {
                if (response.isSuccessful())
                {
                    progressDialog.dismiss();
                    UserFlashResponse userFlashResponse = response.body();
                    android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(MainActivity.this);
                    builder.setTitle("Info");
                    builder.setMessage(userFlashResponse.getMessage());
                    builder.setCancelable(false);
                    builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                        }
                    });
                    builder.create().show();
                }
                else {
                    progressDialog.dismiss();
                    Common.showToastMessage("Something went wrong!" + response.errorBody(), MDToast.TYPE_ERROR, getApplicationContext());
                }
            }

            @Override
            public void onFailure(Call<UserFlashResponse> call, Throwable t) {
                progressDialog.dismiss();
                Common.showToastMessage("Something went wrong!" + t, MDToast.TYPE_ERROR, getApplicationContext());
            }
        });
    }

    /**
     * Reuses UserDataResponse as the reply type but reads only its message; no label or field is
     * updated.
     */
    private void emptyInvalid(String token)
    {
        Call<UserDataResponse> call = apiInterface.emptyInvalid("bearer "+token);
        call.enqueue(new Callback<UserDataResponse>() {
            @Override
            public void onResponse(Call<UserDataResponse> call, Response<UserDataResponse> response) {
                if (response.isSuccessful())
                {
                    progressDialog.dismiss();
                    UserDataResponse emptyInvalidResponse = response.body();
                    android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(MainActivity.this);
                    builder.setTitle("Info");
                    builder.setMessage(emptyInvalidResponse.getMessage());
                    builder.setCancelable(false);
                    builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                        }
                    });
                    builder.create().show();
                }
                else {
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
     * Records today's check-in using the request built in onCreate, and shows the server's message
     * in a modal dialog.
     */
    private void updateDailycheckingData(String token,DailyCheckingRequest request)
    {
        Call<DailyCheckingResponse> call = apiInterface.updateDailyChecking("bearer "+token,request);
        call.enqueue(new Callback<DailyCheckingResponse>() {
            @Override
            public void onResponse(Call<DailyCheckingResponse> call, Response<DailyCheckingResponse> response) {
                if (response.isSuccessful())
                {
                    progressDialog.dismiss();
                    DailyCheckingResponse dailyCheckingResponse = response.body();
                    android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(MainActivity.this);
                    builder.setTitle("Info");
                    builder.setMessage(dailyCheckingResponse.getMessage());
                    builder.setCancelable(false);
                    builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                        }
                    });
                    builder.create().show();
                }
                else {
                    progressDialog.dismiss();
                    Common.showToastMessage("Something went wrong!" + response.errorBody(), MDToast.TYPE_ERROR, getApplicationContext());
                }
            }

            @Override
            public void onFailure(Call<DailyCheckingResponse> call, Throwable t) {
                progressDialog.dismiss();
                Common.showToastMessage("Something went wrong!" + t, MDToast.TYPE_ERROR, getApplicationContext());
            }
        });
    }

    /**
     * Runs after onCreate and on every return to this activity, so the user data and server_date
     * are reloaded each time.
     */
    @Override
    protected void onResume() {
        // Re-read here because showNotice writes the flag only to the preferences. This re-read
        // brings the in-memory copy back in step before the next app-info check.
        SharedPreferences sharedPreferences =getSharedPreferences("Notice",MODE_PRIVATE);
        isShowNotice = sharedPreferences.getBoolean("isShowNotice",false);
        // getUserData does not show the progress dialog; it only dismisses it.
        getUserData(token);
        super.onResume();

    }

    /**
     * Clears the flag before leaving, so the next launch shows the notice again. apply writes in
     * the background and does not block the back navigation.
     */
    @Override
    public void onBackPressed() {
        SharedPreferences sharedPreferences = getSharedPreferences("Notice", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("isShowNotice", false);
        editor.apply();
        super.onBackPressed();
    }

    /**
     * Assigned in onCreate and used only to close the drawer after a menu tap.
     */
    private DrawerLayout mNavDrawer;
    View mView;
    AlertDialog.Builder mBuilder;
    /**
     * The first three items call the server and keep this screen open. The screen items start
     * their activity and finish this one, the rating item opens a store page, and exit only
     * finishes.
     */
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()){

            case R.id.resetall:
                // userDataReset, emptyInvalid and updateNumber report through their own dialogs.
                // None of them reloads the user data afterwards.
                userDataReset(token);
                break;
            case R.id.emptyinvalid:
                emptyInvalid(token);
                break;
            case R.id.updatenumber:
                // Opens the number dialog; the request is sent only after the user fills in a
                // number and taps its button.
                updateNumber(token);
                break;

            case R.id.transaction:
                startActivity(new Intent(getApplicationContext(),Transaction.class));
                finish();
                break;
            case R.id.uploadimage:
                startActivity(new Intent(getApplicationContext(),UploadPhoto.class));
                finish();
                break;

            case R.id.leaderboard:
                startActivity(new Intent(getApplicationContext(),LeaderBoard.class));
                finish();
                break;
            case R.id.redeem:
                startActivity(new Intent(getApplicationContext(),Withdraw.class));
                finish();
                break;

            case R.id.balancetransfer:
                startActivity(new Intent(getApplicationContext(),BalanceTranfer.class));
                finish();
                break;
            case R.id.rating:
                // Builds the store link from getPackageName, so it points at whatever package this
                // build is installed as.
                Uri addrs = Uri.parse("https://play.google.com/store/apps/details?id="+getPackageName());
                Intent intent = new Intent(Intent.ACTION_VIEW,addrs);
                startActivity(intent);

                Toast.makeText(getApplicationContext(),"Please Wait...",Toast.LENGTH_SHORT).show();
                break;

            case R.id.exit:
                finish();
                break;
        }
        // Runs for every item, including ids not listed in the switch.
        mNavDrawer.closeDrawer(Gravity.START);
        // Returning true tells the NavigationView the tap was handled, so the item shows as
        // selected.
        return true;
    }



    /**
     * Shows a custom non-cancelable dialog with a transparent window. Its button only dismisses it
     * and makes no request.
     */
    private void showVpnAlert() {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
        ViewGroup viewGroup = findViewById(android.R.id.content);
        View dialogView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.dialogue_for_vpn,viewGroup,false);
        Button btn = dialogView.findViewById(R.id.btnConnectnow);
        builder.setView(dialogView);
        android.app.AlertDialog alertDialog = builder.create();
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable( Color.TRANSPARENT ));
        alertDialog.show();
        alertDialog.setCancelable(false);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();

            }
        });
    }
    /**
     * Opens a dialog to submit a new mobile number. The close text just dismisses it. The update
     * button checks the field is not empty, then posts the number and closes the dialog on every
     * outcome.
     */
    private void updateNumber(String token) {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
        ViewGroup viewGroup = findViewById(android.R.id.content);
        View dialogView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.dialogue_for_update_number,viewGroup,false);
        EditText  number = dialogView.findViewById(R.id.et_number);
        Button btn = dialogView.findViewById(R.id.btn_updatenow);
        TextView textView = dialogView.findViewById(R.id.close);
        builder.setView(dialogView);
        android.app.AlertDialog alertDialog = builder.create();
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable( Color.TRANSPARENT ));
        alertDialog.show();
        alertDialog.setCancelable(false);
       textView.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               alertDialog.dismiss();
           }
       });
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public  void onClick(View view) {
                String u_number = number.getText().toString();
                // Only an empty field is rejected. A single space has length 1 and is sent as the
                // number.
                if (u_number.length()==0)
                {
                    number.setError("Please fill out this field");
                }
                else
                {
                    // This message stays on the shared progress dialog, so later uses of it show
                    // "Requesting...." unless something sets a new message.
                    progressDialog.setMessage("Requesting....");
                    progressDialog.show();
                    UpdateNumberRequest request = new UpdateNumberRequest();
                    request.setMobile(u_number);
                    // The token passed in is the activity's token field, captured when the menu
                    // item was tapped.
                    Call<UpdateNumberResponse> call = apiInterface.submitUpdateNumberRequest("bearer "+token,request);
                    call.enqueue(new Callback<UpdateNumberResponse>() {
                        @Override
                        public void onResponse(Call<UpdateNumberResponse> call, Response<UpdateNumberResponse> response) {
                            if (response.isSuccessful())
                            {
                                progressDialog.dismiss();
                                alertDialog.dismiss();
                                UpdateNumberResponse updateNumberResponse = response.body();
                                android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(MainActivity.this);
                                builder.setTitle("Info");
                                builder.setMessage(updateNumberResponse.getMessage());
                                builder.setCancelable(false);
                                builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        dialogInterface.dismiss();
                                    }
                                });
                                builder.create().show();

                            }
                            else {
                                progressDialog.dismiss();
                                Common.showToastMessage("Something went wrong!" + response.errorBody(), MDToast.TYPE_ERROR, getApplicationContext());
                                Log.d("tag", "onResponse: "+response.errorBody());
                                // The input dialog is closed on errors too, so a retry means
                                // opening it again from the drawer.
                                alertDialog.dismiss();
                            }
                        }

                        @Override
                        public void onFailure(Call<UpdateNumberResponse> call, Throwable t) {
                            progressDialog.dismiss();
                            Common.showToastMessage("Failed", MDToast.TYPE_ERROR, getApplicationContext());
                            alertDialog.dismiss();
                        }
                    });
                }

            }
        });
    }

    /**
     * Shows the server notice as HTML in a non-cancelable dialog. Both its close and OK buttons
     * store isShowNotice = true, so later app-info responses skip it until a back press clears the
     * flag.
     */
    public void showNotice(String s)
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        ViewGroup viewGroup = findViewById(android.R.id.content);
        View dialogView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.layout_for_notice,viewGroup,false);
        TextView rules = dialogView.findViewById(R.id.rules_text);
        // FROM_HTML_MODE_COMPACT needs API 24 (N). Older versions fall back to the one-argument
        // fromHtml.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            rules.setText(Html.fromHtml(s,Html.FROM_HTML_MODE_COMPACT));
        } else {
            rules.setText(Html.fromHtml(s));
        }
        builder.setView(dialogView);
        AlertDialog alertDialog = builder.create();
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable( Color.TRANSPARENT ));
        alertDialog.show();
        alertDialog.setCancelable(false);
        dialogView.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
                // Writes only to the preferences; the field isShowNotice picks up the change in
                // the next onResume.
                SharedPreferences shed = getSharedPreferences("Notice", MODE_PRIVATE);
                SharedPreferences.Editor edit = shed.edit();
                edit.putBoolean("isShowNotice",true);
                edit.apply();


            }
        });
        dialogView.findViewById(R.id.ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
                SharedPreferences shed = getSharedPreferences("Notice", MODE_PRIVATE);
                SharedPreferences.Editor edit = shed.edit();
                edit.putBoolean("isShowNotice",true);
                edit.apply();

            }
        });

    }


    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    //VPN check: true when a tun0 interface is up
    public  boolean checkvpn() {
        // Starts false and is overwritten on both paths below, so the value returned always
        // reflects the interface names collected.
        boolean vpnInUse = false;
        List<String> networkList = new ArrayList<String>();
        try {
            // getNetworkInterfaces can throw SocketException. Collections.list copies the
            // enumeration so the loop can use a for-each over it.
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                // Only interfaces that report up are recorded, so a tun0 that exists but is down
                // counts as no VPN.
                if (networkInterface.isUp())
                    networkList.add(networkInterface.getName());
            }

            // The match is on the exact name "tun0"; names such as "tun1" or "ppp0" give false.
            if(networkList.contains("tun0")) {
                vpnInUse = true;
            }
            else
            {
                vpnInUse =  false;
            }

        } catch (Exception ex) {
            // If an exception stops the loop, the names gathered before it still decide the
            // result. For example, if isUp throws on the third interface, the first two are still
            // checked for "tun0".
            vpnInUse =  networkList.contains("tun0");
        }
      return vpnInUse;
    }
}
