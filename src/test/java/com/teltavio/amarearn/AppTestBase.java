package com.teltavio.amarearn;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.teltavio.amarearn.api.ApiInterface;
import com.teltavio.amarearn.api.RetrofitClient;
import com.teltavio.amarearn.models.LoginRequest;
import com.teltavio.amarearn.models.RegisterRequest;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

import backend.BackendServer;

/** Test helper: one backend stand-in on a free port, the app's RetrofitClient pointed at it. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    private static BackendServer server;
    private static int users;

    @Before
    public void startBackend() {
        if (server == null) {
            server = BackendServer.start(0);
        }
        System.setProperty("amarearn.api.url", "http://127.0.0.1:" + server.getPort() + "/api/");
    }

    protected static ApiInterface api() {
        return RetrofitClient.getRetrofitInstance().create(ApiInterface.class);
    }

    /** Runs the main looper until the condition holds (server replies arrive on it). */
    protected static void waitUntil(BooleanSupplier condition) {
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Registers a new user (with an optional refer code), signs in, stores the token; returns the email. */
    protected static String newUser(String name, String referCode) throws Exception {
        String email = "user" + (++users) + "." + System.nanoTime() + "@example.com";
        api().registerUser(new RegisterRequest(name, email, "secret1", referCode)).execute();
        signIn(email, "secret1");
        return email;
    }

    protected static String signIn(String email, String password) throws Exception {
        String token = api().loginUser(new LoginRequest(email, password)).execute().body().getData();
        RuntimeEnvironment.getApplication().getSharedPreferences("userData", Context.MODE_PRIVATE)
                .edit().putString("token", token).commit();
        return token;
    }

    protected static <T extends Activity> T open(Class<T> screen) {
        return Robolectric.buildActivity(screen, new Intent()).setup().get();
    }

    protected static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The texts a person sees on the screen, one a line. */
    protected static String texts(Activity activity) {
        StringBuilder out = new StringBuilder();
        collectTexts(activity.findViewById(android.R.id.content), out);
        return out.toString();
    }

    private static void collectTexts(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            CharSequence shown = text.getText().length() > 0 ? text.getText() : text.getHint();
            if (shown != null && shown.length() > 0) {
                out.append(shown).append('\n');
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
