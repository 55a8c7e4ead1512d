/*
 * Base class for Robolectric tests that drive the app's screens against an in-process
 * BackendServer. Before each test the server is started once per JVM on a free port, and the
 * "amarearn.api.url" property is set to its address. Helpers sign users in through ApiInterface
 * and store the token in the same "userData" preferences the screens read. Other helpers pump the
 * main looper until server replies land, then read texts, dialogs and list rows back off the
 * screens. A test that changes server state usually does so first and then opens a screen, so the
 * screen's own calls see that state.
 */
package com.teltavio.amarearn;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.RuntimeEnvironment;

import com.teltavio.amarearn.api.ApiInterface;
import com.teltavio.amarearn.api.RetrofitClient;
import com.teltavio.amarearn.models.LoginRequest;
import com.teltavio.amarearn.models.RegisterRequest;
import com.teltavio.amarearn.models.UserData;
import com.teltavio.amarearn.views.Transaction;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import okhttp3.OkHttpClient;

/** Test helper: one backend stand-in on a free port, the app's RetrofitClient pointed at it. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /**
     * Static, so one server lasts across every test in the JVM; the first startBackend call starts
     * it.
     */
    private static BackendServer server;
    /**
     * Combined with nanoTime in newUser so that every generated email differs, even across tests
     * sharing the one server.
     */
    private static int users;

    @Before
    public void startBackend() {
        if (server == null) {
            // Port 0 lets the OS choose a free port, and getPort reports the port actually bound.
            server = BackendServer.start(0);
        }
        // Set before every test, so a goOffline from the previous test does not carry over.
        System.setProperty("amarearn.api.url", "http://127.0.0.1:" + server.getPort() + "/api/");
    }

    /** Points the app at a port where nothing listens: every call then fails as on a network error. */
    protected static void goOffline() throws IOException {
        // Binds a free port and closes it at once. This leaves a port number with no listener, so
        // connections to it are refused.
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty("amarearn.api.url", "http://127.0.0.1:" + closed.getLocalPort() + "/api/");
        }
    }

    /** Whether a progress dialog of the screen is still up. */
    protected static boolean loading(Activity screen) {
        // Counts only shown ProgressDialogs whose wrapped base context is this activity, so
        // dialogs from other screens opened in the same test are ignored.
        return ShadowDialog.getShownDialogs().stream().anyMatch(dialog -> dialog instanceof ProgressDialog
                && ((ContextWrapper) dialog.getContext()).getBaseContext() == screen && dialog.isShowing());
    }

    protected static ApiInterface api() {
        return RetrofitClient.getRetrofitInstance().create(ApiInterface.class);
    }

    /** Runs the main looper until the condition holds (server replies arrive on it). */
    protected static void waitUntil(BooleanSupplier condition) {
        // Runs at most 400 rounds of idle plus a 10 ms sleep, about 4 s in all. On timeout it
        // returns quietly, and the caller's next assertion reports the failure. The sleep gives
        // OkHttp's worker threads time, and idle runs whatever they posted to the main looper.
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // One more idle so that a reply arriving during the last sleep is also handled.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the pending server calls finish and their replies run on the main thread. */
    protected static void settle() {
        // Reads the dispatcher of the client behind the shared Retrofit instance. The first idle
        // lets calls posted during setup get enqueued before the running and queued counts are
        // checked.
        OkHttpClient http = (OkHttpClient) RetrofitClient.getRetrofitInstance().callFactory();
        shadowOf(Looper.getMainLooper()).idle();
        waitUntil(() -> http.dispatcher().runningCallsCount() == 0 && http.dispatcher().queuedCallsCount() == 0);
    }

    /** Registers a new user (with an optional refer code), signs in, stores the token; returns the email. */
    protected static String newUser(String name, String referCode) throws Exception {
        // The counter plus nanoTime keeps each address unique on the shared server.
        String email = "user" + (++users) + "." + System.nanoTime() + "@example.com";
        // The register response is not checked; a failed registration shows up only when signIn
        // fails.
        api().registerUser(new RegisterRequest(name, email, "secret1", referCode)).execute();
        signIn(email, "secret1");
        return email;
    }

    protected static String signIn(String email, String password) throws Exception {
        // execute is synchronous. A refused login makes body() null, so the test fails here with a
        // NullPointerException.
        String token = api().loginUser(new LoginRequest(email, password)).execute().body().getData();
        // commit writes synchronously and returns only after the value is stored.
        RuntimeEnvironment.getApplication().getSharedPreferences("userData", Context.MODE_PRIVATE)
                .edit().putString("token", token).commit();
        return token;
    }

    /** The Authorization header for the signed-in user: "bearer " + the token stored in "userData". */
    protected static String bearer() {
        return "bearer " + RuntimeEnvironment.getApplication()
                .getSharedPreferences("userData", Context.MODE_PRIVATE).getString("token", null);
    }

    /** The signed-in user, as the server has them now. */
    protected static UserData me() throws Exception {
        return api().getUserData(bearer()).execute().body().getData();
    }

    protected static <T extends Activity> T open(Class<T> screen) {
        // setup drives the activity through create, start, resume and visible. onCreate's server
        // calls are therefore already enqueued when this returns.
        return Robolectric.buildActivity(screen, new Intent()).setup().get();
    }

    protected static Intent nextStarted(Activity activity) {
        // Each call removes one intent from Robolectric's queue of started activities, and returns
        // null when the queue is empty.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The texts a person sees on the screen, one a line. */
    protected static String texts(Activity activity) {
        return texts(activity.findViewById(android.R.id.content));
    }

    /** The texts a person sees in the view (a visible text, else its hint), one a line. */
    protected static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collectTexts(view, out);
        return out.toString();
    }

    private static void collectTexts(View view, StringBuilder out) {
        // Skips hidden (INVISIBLE or GONE) views together with their whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // An empty text falls back to the hint, so an empty field still contributes its hint
            // line.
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

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The message of the latest android.app AlertDialog, now; "" when there is none (or it has none). */
    protected static String latestMessage() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // ShadowAlertDialog tracks android.app AlertDialogs only.
        CharSequence message = dialog == null ? null : shadowOf(dialog).getMessage();
        return message == null ? "" : message.toString();
    }

    /** Waits for an android.app dialog other than the progress dialog and the one given; its message. */
    protected static String nextDialogMessage(AlertDialog before) {
        waitUntil(() -> {
            AlertDialog latest = ShadowAlertDialog.getLatestAlertDialog();
            // ProgressDialog is itself an AlertDialog, so it must be excluded or a loading spinner
            // would end the wait.
            return latest != null && latest != before && !(latest instanceof ProgressDialog);
        });
        // Throws if the wait timed out without any new dialog.
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    /** Lays the whole list out (1080 x 20000 px) and gives the view of its row i. */
    protected static View rowView(RecyclerView list, int i) {
        // The 20000 px exact height gives room to bind many rows. findViewHolderForAdapterPosition
        // returns null for a row that still falls outside it.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    /** The list of one of Transaction's tabs. */
    protected static RecyclerView tabList(Transaction screen, Class<? extends Fragment> tab) {
        // ViewPager keeps the page next to the current one, so with two tabs both fragments exist
        // after setup.
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(fragment)) {
                return fragment.getView().findViewById(R.id.recyclerview);
            }
        }
        throw new AssertionError("no " + tab.getSimpleName());
    }
}
