/*
 * These tests drive the task screens. WatchAds (type 5) covers the flow they share: a win round
 * whose points are credited only after the ad closes and a countdown ends, a click round at
 * position 1 that pays 0.02 dollars, a wait message once no rounds are left, and invalid clicks on
 * the ad. MathQuiz, the two scratch cards and VisitTask (type 6) are checked through their own win
 * triggers. moveTo and visitTo advance a task's position through the API, counting down from 3,
 * before a screen is opened. settle and looper idling let replies and delayed steps run before
 * each assertion.
 */
package com.teltavio.amarearn;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.teltavio.amarearn.common.Common;
import com.teltavio.amarearn.models.UpdateTaskRequest;
import com.teltavio.amarearn.models.UserHistoryData;
import com.teltavio.amarearn.views.MainActivity;
import com.teltavio.amarearn.views.MathQuiz;
import com.teltavio.amarearn.views.ScratchCard1;
import com.teltavio.amarearn.views.ScratchCard2;
import com.teltavio.amarearn.views.VisitTask;
import com.teltavio.amarearn.views.WatchAds;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;

import dev.skymansandy.scratchcardlayout.ui.ScratchCardLayout;

/** The task screens against the backend stand-in: win round, click round, break, visit task. */
public class TaskScreensTest extends AppTestBase {

    // ---- the shared flow, through WatchAds (type 5)

    @Test
    public void watchAdsWinRoundCreditsPointWhenImpressionEnds() throws Exception {
        newUser("Watch Win", null);
        WatchAds screen = open(WatchAds.class);
        settle();
        TextView count = screen.findViewById(R.id.tv_watchcount);
        // A new user's task starts at 3 / 3, read once the load has settled.
        assertEquals("3 / 3", count.getText().toString());

        screen.findViewById(R.id.tv_watchads).performClick();
        collectWin();
        ShadowDialog.getLatestDialog().dismiss(); // the impression ad, closed
        // After one second the countdown is still running, so the count must not have moved yet.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        settle();
        assertEquals("3 / 3", count.getText().toString()); // nothing stored before the countdown ends
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        settle();

        // The countdown has now ended within two seconds, and the round is recorded.
        assertEquals("2 / 3", count.getText().toString());
        assertEquals("40", me().getPoint()); // install bonus 20 + task point 20
    }

    @Test
    public void clickRoundRecordsClickAndNextOpenShowsBreak() throws Exception {
        newUser("Watch Click", null);
        // Sends two API rounds for type 5 (p = 3 and p = 2), leaving position 1, where the next
        // round is the click round.
        moveTo(5, 1);
        WatchAds screen = open(WatchAds.class);
        settle();
        assertEquals("1 / 3", ((TextView) screen.findViewById(R.id.tv_watchcount)).getText().toString());

        screen.findViewById(R.id.tv_watchads).performClick();
        // At position 1, collecting records a click and pays dollars directly, with no ad shown.
        Dialog click = ShadowDialog.getLatestDialog();
        click.findViewById(R.id.collectid).performClick();
        settle();
        assertEquals(Integer.valueOf(1), history().getTodayClick());
        assertEquals("0.02", me().getDollar());

        WatchAds again = open(WatchAds.class);
        settle();
        // At 0 rounds left, reopening raises the wait alert instead of a round.
        android.app.AlertDialog pause = (android.app.AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(shadowOf(pause).getMessage().toString().startsWith("Please Wait till : "));
        pause.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(MainActivity.class.getName(), nextStarted(again).getComponent().getClassName());
        // The OK button sends the user to the main screen and finishes this one.
        assertTrue(again.isFinishing());
    }

    @Test
    public void tapOnImpressionAdReportsInvalidClick() throws Exception {
        newUser("Ad Tapper", null);
        WatchAds screen = open(WatchAds.class);
        settle();

        screen.findViewById(R.id.tv_watchads).performClick();
        collectWin();
        // The ad is tapped while still showing, which the server records as an invalid click.
        adView(ShadowDialog.getLatestDialog()).performClick();
        settle();

        assertEquals("Invalid Click", ShadowToast.getTextOfLatestToast());
        assertEquals(Integer.valueOf(1), history().getInvalidClick());
    }

    @Test
    public void collectBeforeTheAdLoadedCountsNothing() throws Exception {
        newUser("Watch Early", null);
        WatchAds screen = open(WatchAds.class);
        settle();
        // Reflection clears the private loadedAd field, so collecting finds no ad to show.
        Field ad = WatchAds.class.getDeclaredField("loadedAd");
        ad.setAccessible(true);
        ad.set(screen, null); // as before the ad service has answered

        screen.findViewById(R.id.tv_watchads).performClick();
        collectWin();
        assertEquals("Ad not ready, please try again", ShadowToast.getTextOfLatestToast());
        // Even after three seconds nothing is credited: the count stays at 3 / 3 and the points
        // stay at the starting 20.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        settle();
        assertEquals("3 / 3", ((TextView) screen.findViewById(R.id.tv_watchcount)).getText().toString());
        assertEquals("20", me().getPoint());
    }

    @Test
    public void offlineTaskScreensCloseTheirLoadingDialog() throws Exception {
        // With the network down, each screen's load fails. It must close its loading dialog and
        // show "Failed"; the class name labels the assertion that fails.
        goOffline();
        for (Class<? extends Activity> task : Arrays.asList(MathQuiz.class, ScratchCard1.class, ScratchCard2.class,
                WatchAds.class)) {
            Activity screen = open(task);
            settle();
            assertFalse(task.getSimpleName(), loading(screen));
            assertEquals("Failed", ShadowToast.getTextOfLatestToast());
        }
    }

    // ---- the other screens' own win triggers

    @Test
    public void mathQuizRightAnswerWinsRound() throws Exception {
        newUser("Quiz Win", null);
        MathQuiz screen = open(MathQuiz.class);
        settle();
        TextView count = screen.findViewById(R.id.tv_mathcount);
        assertEquals("3 / 3", count.getText().toString());

        // The answer is the sum of the two numbers shown on the screen.
        int sum = number(screen, R.id.math1) + number(screen, R.id.math2);
        ((EditText) screen.findViewById(R.id.inputid)).setText(String.valueOf(sum));
        screen.findViewById(R.id.submitid).performClick();
        finishWinRound();

        assertEquals("2 / 3", count.getText().toString());
        // The starting 20 points plus the quiz's 5 give 25.
        assertEquals("25", me().getPoint());
    }

    @Test
    public void mathQuizRefusesWrongAndEmptyAnswer() throws Exception {
        newUser("Quiz Wrong", null);
        MathQuiz screen = open(MathQuiz.class);
        settle();
        EditText input = screen.findViewById(R.id.inputid);

        // The correct sum plus one is always wrong.
        input.setText(String.valueOf(number(screen, R.id.math1) + number(screen, R.id.math2) + 1));
        screen.findViewById(R.id.submitid).performClick();
        assertEquals("Sorry ! Try again", ShadowToast.getTextOfLatestToast());

        input.setText("");
        screen.findViewById(R.id.submitid).performClick();
        // An empty answer sets a field error instead of showing a toast.
        assertNotNull(input.getError());
    }

    @Test
    public void scratchCard1CompletedScratchWinsRound() throws Exception {
        // Starting from 20 points, a 10-point card gives 30 and a 15-point card gives 35.
        scratchWinRound(ScratchCard1.class, "10", "30");
    }

    @Test
    public void scratchCard2CompletedScratchWinsRound() throws Exception {
        scratchWinRound(ScratchCard2.class, "15", "35");
    }

    private static void scratchWinRound(Class<? extends Activity> card, String taskPoint, String points)
            throws Exception {
        newUser("Scratcher", null);
        Activity screen = open(card);
        settle();
        TextView count = screen.findViewById(R.id.card_left);
        assertEquals("3 / 3", count.getText().toString());
        // The point label is two spaces, the task point, a line break and "Coins!".
        assertEquals("  " + taskPoint + "\nCoins!", text(screen, R.id.tv_scratch_point));

        // The strokes must uncover enough of the card for it to count as scratched, which starts
        // the win round.
        scratch(screen.findViewById(R.id.scratchCard));
        finishWinRound();

        assertEquals("2 / 3", count.getText().toString());
        assertEquals(points, me().getPoint());
    }

    @Test
    public void scratchCard1ClickRoundShowsTheClickBonus() throws Exception {
        newUser("Scratch Clicker", null);
        // Two API rounds of type 7 put ScratchCard1 at position 1, its click round.
        moveTo(7, 1);
        Activity screen = open(ScratchCard1.class);
        settle();

        scratch(screen.findViewById(R.id.scratchCard));
        ShadowDialog.getLatestDialog().findViewById(R.id.collectid).performClick();
        settle();
        // The bonus toast appears only after a delay, which these four seconds cover.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals("Congratulation \n You Win $0.02 as Bonus", ShadowToast.getTextOfLatestToast());
    }

    // ---- VisitTask (type 6)

    @Test
    public void visitNowShowsKeywordOfPositionAndCopiesIt() throws Exception {
        newUser("Visitor Copy", null);
        VisitTask screen = open(VisitTask.class);
        settle();

        screen.findViewById(R.id.tv_visitnow).performClick();
        Dialog keyword = ShadowDialog.getLatestDialog();
        // At position 3 the dialog shows keyword 3, and copying puts that same text on the
        // clipboard.
        assertEquals("visit keyword 3", ((TextView) keyword.findViewById(R.id.tvKeyword)).getText().toString());
        keyword.findViewById(R.id.btn_copy).performClick();

        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("visit keyword 3", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void rightSecretCreditsPointAndMovesCount() throws Exception {
        newUser("Visitor Right", null);
        VisitTask screen = open(VisitTask.class);
        settle();

        // The secret for position p is "SECRET" + p, so position 3 takes SECRET3.
        submitSecret(screen, "SECRET3");

        assertTrue(latestMessage().startsWith("Verified!"));
        assertEquals("2 / 3", ((TextView) screen.findViewById(R.id.tv_visittaskcount)).getText().toString());
        // The starting 20 points plus the visit task's 25 give 45.
        assertEquals("45", me().getPoint());
    }

    @Test
    public void wrongSecretShowsRefusalAndEmptyOneGetsError() throws Exception {
        newUser("Visitor Wrong", null);
        VisitTask screen = open(VisitTask.class);
        settle();

        // SECRET2 belongs to position 2, so at position 3 it is refused and the count stays at 3 /
        // 3.
        submitSecret(screen, "SECRET2");
        assertEquals("Wrong secret key, visit the link again", latestMessage());
        assertEquals("3 / 3", ((TextView) screen.findViewById(R.id.tv_visittaskcount)).getText().toString());

        // A secret of only spaces is treated as empty and sets a field error.
        submitSecret(screen, "  ");
        assertNotNull(((EditText) screen.findViewById(R.id.ettoken)).getError());
    }

    @Test
    public void verifyWorkAtPositionOneOpensClickUrlWithUserId() throws Exception {
        newUser("Visitor Verify", null);
        // Submits SECRET3 and then SECRET2 through the API, which leaves the visit task at
        // position 1.
        visitTo(1);
        MainActivity home = open(MainActivity.class);
        settle();
        home.findViewById(R.id.ll_visitnow).performClick();
        VisitTask screen = Robolectric.buildActivity(VisitTask.class, nextStarted(home)).setup().get();
        settle();

        View verify = screen.findViewById(R.id.tv_verifywork);
        // Only at position 1 is the verify button visible. It opens the click URL with the user's
        // id appended.
        assertEquals(View.VISIBLE, verify.getVisibility());
        verify.performClick();
        Intent web = nextStarted(screen);
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals(Uri.parse(Common.CLICK_URL + me().getId()), web.getData());
    }

    // ---- helpers

    /** The win dialog is up: checks it and collects, which shows the impression ad. */
    private static void collectWin() {
        Dialog win = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) win.findViewById(R.id.wincointext)).getText().toString().contains("You Win"));
        // Collecting shows the ad. The idle runs the work the click posted, so the ad is the
        // latest dialog afterwards.
        win.findViewById(R.id.collectid).performClick();
        shadowOf(getMainLooper()).idle();
    }

    /** Collects the win, closes the ad and lets the impression countdown end. */
    private static void finishWinRound() {
        collectWin();
        ShadowDialog.getLatestDialog().dismiss();
        // Two seconds cover the whole countdown after the ad closes; the WatchAds win test shows
        // it ends between one and two seconds.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        settle();
    }

    /** The ad stand-in's "Ad" view. */
    private static View adView(Dialog ad) {
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        // findViewsWithText with FIND_VIEWS_WITH_TEXT matches text views whose text contains "Ad"
        // in any case, and the first match is taken. get(0) throws if none is found.
        ad.getWindow().getDecorView().findViewsWithText(found, "Ad", View.FIND_VIEWS_WITH_TEXT);
        return found.get(0);
    }

    /** Three horizontal strokes at 1/6, 1/2 and 5/6 of the card's height. */
    private static void scratch(ScratchCardLayout card) {
        // Each stroke goes down at x = 0, moves to the full width and lifts, at 0, 10 and 20 ms.
        // For a card 600 pixels high, the strokes run at y = 100, 300 and 500.
        float w = card.getWidth(), h = card.getHeight();
        for (float y : new float[]{h / 6, h / 2, h * 5 / 6}) {
            long t = SystemClock.uptimeMillis();
            card.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0, y, 0));
            card.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, w, y, 0));
            card.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, w, y, 0));
        }
    }

    private static void submitSecret(VisitTask screen, String secret) {
        ((EditText) screen.findViewById(R.id.ettoken)).setText(secret);
        // settle lets the verification reply arrive before the caller checks the result.
        screen.findViewById(R.id.tv_submit).performClick();
        settle();
    }

    private static int number(Activity screen, int id) {
        // Throws NumberFormatException if the view does not hold a plain integer.
        return Integer.parseInt(text(screen, id));
    }

    private static UserHistoryData history() throws Exception {
        // Reads the current user's task history, such as the day's clicks and invalid clicks,
        // straight from the server.
        return api().getUserHistory(bearer()).execute().body().getData();
    }

    /** Plays rounds through the API until the task's position is the given one. */
    private static void moveTo(int taskType, int position) throws Exception {
        // Sends one type update per step from 3 down to position + 1. moveTo(5, 1) sends two, and
        // a position of 3 or more sends none.
        for (int p = 3; p > position; p--) {
            UpdateTaskRequest request = new UpdateTaskRequest();
            request.setTask_type(String.valueOf(taskType));
            api().updateTaskData(bearer(), request).execute();
        }
    }

    private static void visitTo(int position) throws Exception {
        // Each step must send the secret for the current position, SECRET3 and then SECRET2, or
        // the server will not move on.
        for (int p = 3; p > position; p--) {
            UpdateTaskRequest request = new UpdateTaskRequest();
            request.setTask_type("6");
            request.setSecret_key("SECRET" + p);
            api().updateTrackData(bearer(), request).execute();
        }
    }
}
