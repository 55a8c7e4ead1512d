/*
 * These tests check the start path. A launch reaches sign-in; entering the demo account's email
 * and password moves on to the main screen, which shows the account's 1500 points once they load.
 * The texts of the sign-in and main screens are printed to standard output, so each run leaves a
 * plain listing of what those screens show.
 */
package com.teltavio.amarearn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.teltavio.amarearn.views.MainActivity;
import com.teltavio.amarearn.views.SignIn;
import com.teltavio.amarearn.views.SplashScreen;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

/** The start command (README): a fresh launch reaches sign-in; the demo account signs in. */
public class StartAppTest extends AppTestBase {

    @Test
    public void freshLaunchReachesSignInAndDemoAccountReachesMain() {
        SplashScreen splash = open(SplashScreen.class);
        // Advances the clock three seconds so the splash's delayed navigation runs; it leads to
        // sign-in here.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent next = nextStarted(splash);
        assertEquals(SignIn.class.getName(), next.getComponent().getClassName());

        SignIn signIn = Robolectric.buildActivity(SignIn.class, next).setup().get();
        // Prints every text on the sign-in screen under its class name.
        System.out.println("== " + signIn.getClass().getSimpleName() + " ==\n" + texts(signIn));
        ((EditText) signIn.findViewById(R.id.et_email)).setText("demo@example.com");
        ((EditText) signIn.findViewById(R.id.et_password)).setText("demo123");
        signIn.findViewById(R.id.btn_login).performClick();
        Intent[] main = new Intent[1];
        waitUntil(() -> (main[0] = nextStarted(signIn)) != null);
        assertEquals(MainActivity.class.getName(), main[0].getComponent().getClassName());

        MainActivity home = Robolectric.buildActivity(MainActivity.class, main[0]).setup().get();
        TextView points = home.findViewById(R.id.tv_point);
        // The points arrive from the server after the screen opens, so the test waits for the demo
        // account's 1500.
        waitUntil(() -> points.getText().toString().contains("1500"));
        System.out.println("== " + home.getClass().getSimpleName() + " ==\n" + texts(home));
        assertTrue(points.getText().toString().contains("1500"));
    }
}
