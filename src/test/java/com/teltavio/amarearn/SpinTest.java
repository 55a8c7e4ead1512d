/*
 * These tests play rounds of the Spin1 and Spin2 screens. tv_spincount shows the rounds left out
 * of 3 and counts down by one per completed round. A win round shows a coin dialog and then an ad
 * dialog, and it credits points only after the ad has closed and time has passed. The last round
 * is a click round that pays dollars; after it, reopening the screen shows a pause message that
 * leads back to the main screen. Rounds can also be played through the API with task_type 1 to
 * move the position before the screen is opened.
 */
package com.teltavio.amarearn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.teltavio.amarearn.models.UpdateTaskRequest;
import com.teltavio.amarearn.views.MainActivity;
import com.teltavio.amarearn.views.Spin1;
import com.teltavio.amarearn.views.Spin2;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Spin1 / Spin2 rounds (task_type 1 / 2). */
public class SpinTest extends AppTestBase {

    @Test
    public void winRoundCreditsPointAndMovesPositionDown() throws Exception {
        newUser("Spin Winner", null);
        Spin1 spin = open(Spin1.class);
        TextView count = spin.findViewById(R.id.tv_spincount);
        // A new user starts with three rounds left.
        waitUntil(() -> count.getText().toString().equals("3 / 3"));

        Dialog coin = spinAndCollect(spin);
        assertTrue(((TextView) coin.findViewById(R.id.wincointext)).getText().toString().contains("You Win 10 point"));
        // Collecting raises a second dialog for the ad on top of the coin dialog.
        Dialog ad = ShadowDialog.getLatestDialog();
        assertNotSame(coin, ad);
        ((ViewGroup) ad.findViewById(android.R.id.content)).getChildAt(0).performClick();
        // Tapping the ad's first content view is reported as an invalid click.
        waitUntil(() -> "Invalid Click".equals(ShadowToast.getTextOfLatestToast()));
        ad.dismiss();
        // Two seconds on the looper clock let the delayed credit step after the ad closes run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        waitUntil(() -> count.getText().toString().equals("2 / 3"));

        assertEquals("2 / 3", count.getText().toString());
        // The starting 20 points plus the 10-point win give 30.
        assertEquals(30, Integer.parseInt(me().getPoint()));
    }

    @Test
    public void clickRoundRecordsClickAndNextOpenIsInBreak() throws Exception {
        newUser("Spin Clicker", null);
        // Two API rounds of task_type 1 move Spin1 from 3 to 1, so the next spin on screen is the
        // click round.
        for (int i = 0; i < 2; i++) {
            UpdateTaskRequest win = new UpdateTaskRequest();
            win.setTask_type("1");
            api().updateTaskData(bearer(), win).execute();
        }
        Spin1 spin = open(Spin1.class);
        TextView count = spin.findViewById(R.id.tv_spincount);
        waitUntil(() -> count.getText().toString().equals("1 / 3"));

        spinAndCollect(spin);
        waitUntil(() -> count.getText().toString().equals("0 / 3"));
        assertEquals("0 / 3", count.getText().toString());
        // The click round pays 0.02 dollars instead of points.
        assertEquals(0.02, Double.parseDouble(me().getDollar()), 1e-9);

        Spin1 again = open(Spin1.class);
        // With no rounds left, reopening shows a wait message, and its OK button returns to the
        // main screen.
        waitUntil(() -> latestMessage().startsWith("Please Wait till"));
        assertTrue(latestMessage().startsWith("Please Wait till"));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MainActivity.class.getName(), nextStarted(again).getComponent().getClassName());

        // Spin2 keeps its own count, which Spin1's rounds leave at 3 / 3.
        TextView count2 = open(Spin2.class).findViewById(R.id.tv_spincount);
        waitUntil(() -> count2.getText().toString().equals("3 / 3"));
        assertEquals("3 / 3", count2.getText().toString());
    }

    /** Clicks Spin, lets the wheel stop, clicks the round dialog's button; returns that dialog. */
    private static Dialog spinAndCollect(Spin1 spin) {
        spin.findViewById(R.id.playbtnid).performClick();
        // Four seconds on the looper clock let the wheel stop and the round dialog appear.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        Dialog round = ShadowDialog.getLatestDialog();
        round.findViewById(R.id.collectid).performClick();
        // Runs the work that the collect click posted to the main looper.
        shadowOf(Looper.getMainLooper()).idle();
        return round;
    }
}
