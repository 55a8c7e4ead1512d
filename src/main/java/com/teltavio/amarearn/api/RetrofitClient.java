/*
 * Builds a Retrofit lazily and caches it under the class lock; the cached instance and the URL it
 * was built from are kept as a pair and replaced together.
 */
package com.teltavio.amarearn.api;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * One shared Retrofit for ApiInterface. The base URL is the system property "amarearn.api.url"
 * (default: the backend stand-in on 127.0.0.1); when the property changes, the next call builds a
 * new instance for the new URL. Callbacks are delivered on the main thread.
 */
public class RetrofitClient {

    public static final String BASE_URL_PROPERTY = "amarearn.api.url";
    public static final String DEFAULT_BASE_URL = "http://127.0.0.1:8765/api/";

    private static Retrofit retrofit;
    private static String retrofitBaseUrl;

    public static synchronized Retrofit getRetrofitInstance() {
        // A property value with a path must end in "/", or Retrofit's baseUrl throws
        // IllegalArgumentException.
        String baseUrl = System.getProperty(BASE_URL_PROPERTY, DEFAULT_BASE_URL);
        if (retrofit == null || !baseUrl.equals(retrofitBaseUrl)) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .callbackExecutor(r -> new Handler(Looper.getMainLooper()).post(r))
                    .build();
            // Recorded only after build succeeds, so a bad URL keeps the previous pair and the
            // next call retries.
            retrofitBaseUrl = baseUrl;
        }
        return retrofit;
    }
}
