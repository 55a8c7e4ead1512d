/*
 * These tests drive the launch, sign-up and sign-in screens, including their refusals, under
 * Robolectric. Network state is faked through Robolectric's connectivity shadow, which setNetwork
 * sets for both mobile and Wi-Fi. Navigation is checked by reading the next intent a screen
 * started, and the target activity is then built from that same intent, so a flow continues across
 * screens. Form input goes straight into the EditText fields through type. Server effects, such as
 * a friend's referral count, are checked through the API.
 */
package com.teltavio.amarearn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.navigation.NavigationView;
import com.teltavio.amarearn.views.MainActivity;
import com.teltavio.amarearn.views.SignIn;
import com.teltavio.amarearn.views.SignUp;
import com.teltavio.amarearn.views.SplashScreen;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Launch, sign-up with a refer code, sign-in, and their refusals. */
public class SignInSignUpTest extends AppTestBase {

    @Test
    public void offlineLaunchSaysSoThenStoredTokenReachesMain() throws Exception {
        // newUser leaves a stored sign-in token, so once online the splash goes straight to the
        // main screen instead of sign-in.
        newUser("Stored Token", null);
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Both mobile and Wi-Fi are marked disconnected.
        setNetwork(connectivity, NetworkInfo.State.DISCONNECTED);

        SplashScreen splash = open(SplashScreen.class);
        // Advances the main looper's clock by three seconds, so the splash's delayed step runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        AlertDialog offline = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("No internet connection. Please check your connection and try again.",
                shadowOf(offline).getMessage().toString());
        assertEquals("No internet connection", ShadowToast.getTextOfLatestToast());
        // While offline, the splash starts no screen.
        assertNull(nextStarted(splash));

        // The network is restored before Retry is clicked, so the second check finds a connection.
        setNetwork(connectivity, NetworkInfo.State.CONNECTED);
        offline.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(MainActivity.class.getName(), nextStarted(splash).getComponent().getClassName());

        // Removing the mobile entry leaves only connected Wi-Fi. The splash must still reach the
        // main screen when there is no mobile network info at all.
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null); // no mobile radio, on wifi
        SplashScreen wifiOnly = open(SplashScreen.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(MainActivity.class.getName(), nextStarted(wifiOnly).getComponent().getClassName());
    }

    @Test
    public void signUpWithFriendsReferCodeThenSignInShowsNewUserOnMain() throws Exception {
        newUser("Referring Friend", null);
        // The friend's token is kept because signing in as the new member later changes the
        // current user. It is used to read the friend's referral count.
        String friendAuth = bearer();
        String friendCode = me().getOwnReferId();
        // nanoTime keeps the name and email unique, since accounts persist on the server across
        // runs.
        String name = "New Member " + System.nanoTime();
        String email = "member" + System.nanoTime() + "@example.com";

        SignIn signIn = open(SignIn.class);
        signIn.findViewById(R.id.create_account).performClick();
        // The intent started by the create-account link is used to build SignUp, so the screen
        // gets exactly what sign-in sent.
        SignUp signUp = Robolectric.buildActivity(SignUp.class, nextStarted(signIn)).setup().get();
        type(signUp, R.id.et_username, name);
        type(signUp, R.id.et_email, email);
        type(signUp, R.id.et_password, "pass1234");
        type(signUp, R.id.et_cnfpassword, "pass1234");
        type(signUp, R.id.et_refercode, friendCode);
        signUp.findViewById(R.id.btn_signup).performClick();
        Intent[] back = new Intent[1];
        // A one-element array lets the lambda store the intent it finds, because a lambda can only
        // capture effectively final locals.
        waitUntil(() -> (back[0] = nextStarted(signUp)) != null);
        assertEquals(SignIn.class.getName(), back[0].getComponent().getClassName());
        assertEquals("Registration successful. Please sign in.", ShadowToast.getTextOfLatestToast());
        // Registering with the friend's code raised the friend's total referrals to 1.
        assertEquals("1", api().getUserData(friendAuth).execute().body().getData().getTotalRefer());

        SignIn again = Robolectric.buildActivity(SignIn.class, back[0]).setup().get();
        type(again, R.id.et_email, email);
        type(again, R.id.et_password, "pass1234");
        again.findViewById(R.id.btn_login).performClick();
        Intent[] main = new Intent[1];
        waitUntil(() -> (main[0] = nextStarted(again)) != null);
        assertEquals(MainActivity.class.getName(), main[0].getComponent().getClassName());

        MainActivity home = Robolectric.buildActivity(MainActivity.class, main[0]).setup().get();
        TextView username = ((NavigationView) home.findViewById(R.id.nav_view)).getHeaderView(0)
                .findViewById(R.id.nav_bar_display_username);
        // The header's user name is filled in after the user data arrives, so the test waits for
        // it.
        waitUntil(() -> username.getText().toString().contains(name));
        assertEquals("Username : " + name, username.getText().toString());
        // Here me() is the new member, whose stored refer id is the friend's code.
        assertEquals(friendCode, me().getReferId());
    }

    @Test
    public void signInRefusesEmptyFieldAndWrongPassword() {
        SignIn signIn = open(SignIn.class);
        // Clicking with both fields empty sets an error on the email field.
        signIn.findViewById(R.id.btn_login).performClick();
        assertEquals("Enter your email", ((EditText) signIn.findViewById(R.id.et_email)).getError().toString());

        type(signIn, R.id.et_email, "demo@example.com");
        type(signIn, R.id.et_password, "not-the-password");
        signIn.findViewById(R.id.btn_login).performClick();
        assertEquals("Invalid email or password", nextDialogMessage(null));
        // A refused sign-in shows the server's message in a dialog and starts no screen.
        assertNull(nextStarted(signIn));
    }

    @Test
    public void signUpRefusesDifferentPasswordsAndTakenEmail() {
        SignUp signUp = open(SignUp.class);
        type(signUp, R.id.et_username, "Second Demo");
        type(signUp, R.id.et_email, "demo@example.com");
        type(signUp, R.id.et_password, "pass1234");
        type(signUp, R.id.et_cnfpassword, "pass4321");
        signUp.findViewById(R.id.btn_signup).performClick();
        assertEquals("Passwords do not match",
                ((EditText) signUp.findViewById(R.id.et_cnfpassword)).getError().toString());
        // The password mismatch is caught on the form, so no dialog is shown for it.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        type(signUp, R.id.et_cnfpassword, "pass1234");
        signUp.findViewById(R.id.btn_signup).performClick();
        assertEquals("This email is already registered", nextDialogMessage(null));
        assertNull(nextStarted(signUp));

        // The login link leads back to SignIn.
        signUp.findViewById(R.id.tv_login).performClick();
        assertEquals(SignIn.class.getName(), nextStarted(signUp).getComponent().getClassName());
    }

    /**
     * Sets the field's text directly, without key events.
     */
    private static void type(Activity screen, int field, String text) {
        ((EditText) screen.findViewById(field)).setText(text);
    }

    /**
     * Gives mobile and Wi-Fi the same state. The detailed state is CONNECTED only for CONNECTED
     * and DISCONNECTED for any other state, and each network is marked available with subtype 0.
     */
    private static void setNetwork(ConnectivityManager connectivity, NetworkInfo.State state) {
        NetworkInfo.DetailedState detailed = state == NetworkInfo.State.CONNECTED
                ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED;
        for (int type : new int[] {ConnectivityManager.TYPE_MOBILE, ConnectivityManager.TYPE_WIFI}) {
            shadowOf(connectivity).setNetworkInfo(type,
                    ShadowNetworkInfo.newInstance(detailed, type, 0, true, state));
        }
    }
}
