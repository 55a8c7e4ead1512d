/*
 * Shows, in a vertical list, the withdrawals the server returns for status 1, using the same steps
 * as PaidFragment. onCreateView opens a blocking progress dialog, reads the stored token, starts
 * the request and prepares the layout manager and adapter. The callback closes the dialog, binds
 * the adapter only when rows came back, and shows a toast with the result. The call is held in a
 * field so that onDestroyView can cancel it and dismiss the dialog when the view is torn down.
 */
package com.teltavio.amarearn.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.teltavio.amarearn.R;
import com.teltavio.amarearn.adapter.WithdrawListAdapter;
import com.teltavio.amarearn.api.ApiInterface;
import com.teltavio.amarearn.api.RetrofitClient;
import com.teltavio.amarearn.common.Common;
import com.teltavio.amarearn.models.WithdrawListData;
import com.teltavio.amarearn.models.WithdrawListResponse;
import com.valdesekamdem.library.mdtoast.MDToast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PendingFragment extends Fragment {

    ApiInterface apiInterface;
    RecyclerView recyclerview;
    private WithdrawListAdapter withdrawListAdapter;
    private LinearLayoutManager linearLayoutManager;
    String token;
    private ProgressDialog progressDialog;
    /**
     * Begins empty and is replaced by the list in a successful reply.
     */
    List<WithdrawListData> withdrawListData;
    /**
     * Held so that onDestroyView can cancel the request that getWithdrawList started.
     */
    Call<WithdrawListResponse> withdrawListCall;

    @Override

    public View onCreateView(LayoutInflater inflater, ViewGroup container,

                             Bundle savedInstanceState) {

        // Inflate the layout for this fragment


        View view = inflater.inflate(R.layout.fragment_pending, container, false);

        progressDialog = new ProgressDialog(this.getActivity());
        // The user cannot dismiss this dialog; only a callback or onDestroyView closes it.
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Loading..");
        progressDialog.show();
        SharedPreferences preferences = getActivity().getSharedPreferences("userData", Context.MODE_PRIVATE);
        // The value is null if no token was saved under "userData", and the request then goes out
        // with the header value "bearer null".
        token = preferences.getString("token", null);

        apiInterface = RetrofitClient.getRetrofitInstance().create(ApiInterface.class);

        recyclerview = view.findViewById(R.id.recyclerview);

        withdrawListData = new ArrayList<>();

        // Enqueueing before setUpRecyclerview is fine, because the callback is posted to the main
        // thread and runs only after onCreateView returns and the adapter exists.
        getWithdrawList(token);
        setUpRecyclerview();
        return view;


    }

    private void getWithdrawList(String token) {

        // Status 1 selects this screen's list, where PaidFragment passes 2; the token gets the
        // "bearer " prefix here.
        withdrawListCall = apiInterface.getWithdrawListType("bearer " + token, 1);
        withdrawListCall.enqueue(new Callback<WithdrawListResponse>() {
            @Override
            public void onResponse(Call<WithdrawListResponse> call, Response<WithdrawListResponse> response) {
                if (response.isSuccessful()) {

                    progressDialog.dismiss();

                    WithdrawListResponse responseApi = response.body();
                    withdrawListData = responseApi.getData();

                    // An empty list means the adapter is never attached, so nothing is drawn, and
                    // the toast for that case still uses the success style.
                    if (withdrawListData.size() > 0) {
                        withdrawListAdapter.setData(withdrawListData);
                        recyclerview.setAdapter(withdrawListAdapter);
                        Common.showToastMessage("Successful", MDToast.TYPE_SUCCESS, getActivity());

                    } else {

                        Common.showToastMessage("No data found", MDToast.TYPE_SUCCESS, getActivity());
                        // The dialog was already dismissed at the top of this branch, and a second
                        // dismiss does nothing.
                        progressDialog.dismiss();
                    }


                } else {

                    progressDialog.dismiss();

                    String errorText;
                    try {
                        // If reading the error body throws IOException, the exception's text is
                        // shown and logged instead of the server's message.
                        errorText = response.errorBody().string();
                    } catch (IOException e) {
                        errorText = e.toString();
                    }
                    Common.showToastMessage("Something went wrong!" + errorText, MDToast.TYPE_ERROR, getActivity());

                    Log.d("TAG", "onResponse: " + errorText);

                }
            }

            @Override
            public void onFailure(Call<WithdrawListResponse> call, Throwable t) {
                // A call cancelled in onDestroyView ends here too, with the screen gone.
                progressDialog.dismiss();
                // A call cancelled by onDestroyView skips the toast, so only real network or
                // parsing failures are reported.
                if (!call.isCanceled()) {
                    Common.showToastMessage("Something went wrong!" + t, MDToast.TYPE_ERROR, getActivity());
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        // Retrofit then answers with onFailure only, so no reply reaches a detached fragment.
        withdrawListCall.cancel();
        // The dialog is dismissed even when the request is still in flight, so it does not outlive
        // the view.
        progressDialog.dismiss();
        super.onDestroyView();
    }

    private void setUpRecyclerview() {
        // A vertical layout that is not reversed places the first withdrawal at the top.
        linearLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        // The adapter is built here but only set on the RecyclerView once onResponse has a
        // non-empty list.
        withdrawListAdapter = new WithdrawListAdapter(getActivity());
        recyclerview.setLayoutManager(linearLayoutManager);
    }

}
