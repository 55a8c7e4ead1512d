/*
 * Declares the backend's HTTP endpoints as a Retrofit service. Each method maps to a relative path
 * and returns an unsent Call, which the caller runs with execute or enqueue. Callers get an
 * implementation from a Retrofit instance, as the fragments do through RetrofitClient. Every
 * method except registerUser and loginUser takes the full Authorization header value as a string,
 * so the caller adds the scheme itself. GET methods pass filters as query parameters, while POST
 * methods send a request object that the instance's converter serializes as the body.
 */
package com.teltavio.amarearn.api;

import com.teltavio.amarearn.models.AppUpdateResponse;
import com.teltavio.amarearn.models.ClaimNowResponse;
import com.teltavio.amarearn.models.ClickRequest;
import com.teltavio.amarearn.models.ClickResponse;
import com.teltavio.amarearn.models.CurrencyConverterResponse;
import com.teltavio.amarearn.models.DailyCheckingRequest;
import com.teltavio.amarearn.models.DailyCheckingResponse;
import com.teltavio.amarearn.models.GatewayResponse;
import com.teltavio.amarearn.models.GetVPNResponse;
import com.teltavio.amarearn.models.InvalidClickResponse;
import com.teltavio.amarearn.models.LeaderboardResponse;
import com.teltavio.amarearn.models.LinkResponse;
import com.teltavio.amarearn.models.LoginRequest;
import com.teltavio.amarearn.models.LoginResponse;
import com.teltavio.amarearn.models.MethodLimitResponse;
import com.teltavio.amarearn.models.PointConvertRequest;
import com.teltavio.amarearn.models.PointConvertResponse;
import com.teltavio.amarearn.models.ReferListResponse;
import com.teltavio.amarearn.models.ReferTaskResponse;
import com.teltavio.amarearn.models.RegisterRequest;
import com.teltavio.amarearn.models.RegisterResponse;
import com.teltavio.amarearn.models.SettingsResponse;
import com.teltavio.amarearn.models.StoreTrackResponse;
import com.teltavio.amarearn.models.TaskResponse;
import com.teltavio.amarearn.models.TransferListResponse;
import com.teltavio.amarearn.models.TransferRequest;
import com.teltavio.amarearn.models.TransferResponse;
import com.teltavio.amarearn.models.UpdateNumberRequest;
import com.teltavio.amarearn.models.UpdateNumberResponse;
import com.teltavio.amarearn.models.UpdateReferTaskRequest;
import com.teltavio.amarearn.models.UpdateReferTaskResponse;
import com.teltavio.amarearn.models.UpdateTaskRequest;
import com.teltavio.amarearn.models.UpdateTaskResponse;
import com.teltavio.amarearn.models.UploadPhotoRequest;
import com.teltavio.amarearn.models.UploadPhotoResponse;
import com.teltavio.amarearn.models.UserDataResponse;
import com.teltavio.amarearn.models.UserFlashResponse;
import com.teltavio.amarearn.models.UserHistoryResponse;
import com.teltavio.amarearn.models.WidrawRequestResponse;
import com.teltavio.amarearn.models.WithdrawListResponse;
import com.teltavio.amarearn.models.WithdrawMethodResponse;
import com.teltavio.amarearn.models.WithdrawRequest;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The paths have no leading slash, so Retrofit resolves each one relative to the base URL of the
 * instance that creates this interface.
 */
public interface ApiInterface {

    /**
     * Registration and login are the only two endpoints here that are sent without an
     * Authorization header.
     */
    @POST("register")
    Call<RegisterResponse> registerUser(@Body RegisterRequest body);

    @POST("login")
    Call<LoginResponse> loginUser(@Body LoginRequest loginRequest);

    /**
     * The header value is sent exactly as passed in, so callers must supply the whole value, for
     * example "bearer " plus the token, as PaidFragment and PendingFragment do.
     */
    @GET("user-data")
    Call<UserDataResponse> getUserData(@Header("Authorization") String token);

    @GET("app-update")
    Call<AppUpdateResponse> getAppUpdateInfo(@Header("Authorization") String token);

    @GET("setting")
    Call<SettingsResponse> getSettingsInfo(@Header("Authorization") String token);

    /**
     * POST methods like this one take both the header and a body object; the body is serialized by
     * the converter configured on the Retrofit instance.
     */
    @POST("update-mobile")
    Call<UpdateNumberResponse> submitUpdateNumberRequest(@Header("Authorization") String token, @Body UpdateNumberRequest body);

    @POST("upload-image")
    Call<UploadPhotoResponse> submitUploadPhotoRequest(@Header("Authorization") String token, @Body UploadPhotoRequest body);

    @GET("leaderboard")
    Call<LeaderboardResponse> getLeaderboard(@Header("Authorization") String token);

    @GET("currency-converter")
    Call<CurrencyConverterResponse> getCurrencyConverter(@Header("Authorization") String token);

    /**
     * The method named getWithdraMethod reads the payment-method path and parses the reply as
     * WithdrawMethodResponse.
     */
    @GET("payment-method")
    Call<WithdrawMethodResponse> getWithdraMethod(@Header("Authorization") String token);

    @POST("withdraw-request")
    Call<WidrawRequestResponse> submitWithdraRequest(@Header("Authorization") String token, @Body WithdrawRequest request);

    /**
     * This is the unfiltered form of the same withdraw-list path that getWithdrawListType calls
     * with a status filter.
     */
    @GET("withdraw-list")
    Call<WithdrawListResponse> getWithdrawList(@Header("Authorization") String token);

    /**
     * Status is appended as a query parameter, so 2 yields withdraw-list?status=2. PaidFragment
     * passes 2 and PendingFragment passes 1, and the server decides which withdrawals each number
     * selects.
     */
    @GET("withdraw-list")
    Call<WithdrawListResponse> getWithdrawListType(@Header("Authorization") String token,
                                                   @Query("status") int status);
    /**
     * The PointConvertRequest body goes to the convert-dollar path and the reply is parsed as
     * PointConvertResponse.
     */
    @POST("convert-dollar")
    Call<PointConvertResponse> pointConvert(@Header("Authorization") String token, @Body PointConvertRequest requst);

    @GET("transfer-list")
    Call<TransferListResponse> getTransferList(@Header("Authorization") String token);


    @POST("transfer-request")
    Call<TransferResponse> submitTransferRequest(@Header("Authorization") String token, @Body TransferRequest request);

    @GET("refer-list")
    Call<ReferListResponse> getReferList(@Header("Authorization") String token);

    @GET("refer-task")
    Call<ReferTaskResponse> getReferTask(@Header("Authorization") String token);

    /**
     * The refer-task flow pairs getReferTask to read the tasks with this POST to report an update.
     */
    @POST("update-refer-task")
    Call<UpdateReferTaskResponse> updateReferTask(@Header("Authorization") String token, @Body UpdateReferTaskRequest requst);

    @GET("user-history")
    Call<UserHistoryResponse> getUserHistory(@Header("Authorization") String token);

    /**
     * task_type is a primitive int, so it is always sent; for example, 3 becomes
     * get-task?task_type=3.
     */
    @GET("get-task")
    Call<TaskResponse> getTaskData(@Header("Authorization") String token,
                                   @Query("task_type") int task_type);

    /**
     * store-task and store-track (next method) accept the same UpdateTaskRequest type but reply
     * with different response types.
     */
    @POST("store-task")
    Call<UpdateTaskResponse> updateTaskData(@Header("Authorization") String token, @Body UpdateTaskRequest requst);

    @POST("store-track")
    Call<StoreTrackResponse> updateTrackData(@Header("Authorization") String token, @Body UpdateTaskRequest request);


    //Daily Checking

    @POST("daily-dollar-update")
    Call<DailyCheckingResponse> updateDailyChecking(@Header("Authorization") String token, @Body DailyCheckingRequest request);


    /**
     * store-click and store-invalid-click (next method) share the ClickRequest body and differ
     * only in path and response type.
     */
    @POST("store-click")
    Call<ClickResponse> updateClickData(@Header("Authorization") String token, @Body ClickRequest request);

    @POST("store-invalid-click")
    Call<InvalidClickResponse> updateInvalidClickData(@Header("Authorization") String token, @Body ClickRequest request);

    @GET("links")
    Call<LinkResponse> getLinks(@Header("Authorization") String token);


    // Claim Now

    @POST("claim-now")
    Call<ClaimNowResponse> claimNow(@Header("Authorization") String token);

    /**
     * This POST carries only the header and no body, and its reply is parsed as UserDataResponse,
     * the same type that getUserData returns.
     */
    @POST("remove-invalid-click")
    Call<UserDataResponse> emptyInvalid(@Header("Authorization") String token);


    @GET("gateway-list")
    Call<GatewayResponse> getGateway(@Header("Authorization") String token);

    @GET("flash-user")
    Call<UserFlashResponse> userFlash(@Header("Authorization") String token);


    /**
     * Like the other GETs without a query parameter, this call sends only the Authorization
     * header.
     */
    @GET("method-limit")
    Call<MethodLimitResponse> getMethodLimit(@Header("Authorization") String token);

    @GET("get-vpn")
    Call<GetVPNResponse> getVPN(@Header("Authorization") String token);




}
