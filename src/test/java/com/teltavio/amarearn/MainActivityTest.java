/*
 * Robolectric tests that open MainActivity against the BackendServer and check what it shows and
 * does. They cover the balances and drawer header, the notice pop-up, point conversion, daily
 * check-in, drawer actions, tile navigation, offline behaviour and the warnings for flagged
 * accounts. Server state is changed beforehand through ApiInterface and the token stored in
 * "userData". Every opening goes through openMain, which waits until all of MainActivity's calls
 * are finished before anything is asserted.
 */
package com.teltavio.amarearn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.navigation.NavigationView;
import com.teltavio.amarearn.models.ClickRequest;
import com.teltavio.amarearn.models.RegisterRequest;
import com.teltavio.amarearn.models.UpdateReferTaskRequest;
import com.teltavio.amarearn.views.*;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** MainActivity against the backend stand-in: balances, convert, daily check-in, drawer, tiles, warnings. */
public class MainActivityTest extends AppTestBase {
    /**
     * Expected notice text, checked both in the pop-up shown on opening and in the dialog behind
     * iv_notice.
     */
    private static final String NOTICE = "Welcome! Finish your daily tasks before the break ends.";

    @Test
    public void openingShowsBalancesHeaderAndNotice() throws Exception {
        signIn("demo@example.com", "demo123");
        MainActivity main = openMain();
        // Once the startup calls have settled, the notice pop-up is the latest dialog.
        Dialog popUp = ShadowDialog.getLatestDialog();
        assertEquals(NOTICE, ((TextView) popUp.findViewById(R.id.rules_text)).getText().toString());
        popUp.findViewById(R.id.ok).performClick();
        assertFalse(popUp.isShowing());
        // Joins four views into one string, so a single assertion covers both point fields and
        // both dollar fields.
        assertEquals("1500 1500 12.5 12.5 $", text(main, R.id.tv_point) + " " + text(main, R.id.tv_point1)
                + " " + text(main, R.id.tv_dollar) + " " + text(main, R.id.tv_dollar1));
        assertEquals("Username : Demo User", text(main, R.id.nav_bar_display_username));
        assertEquals("Mobile : 01700000000", text(main, R.id.nav_bar_display_mobile));
        assertEquals("My Rank : Bronze", text(main, R.id.nav_bar_display_myrank));
        assertEquals("Account ID : 1", text(main, R.id.nav_bar_display_userid));
        assertEquals("Total Paid : 1", text(main, R.id.nav_bar_display_totalpaid));
        assertEquals("Invalid Click : 1", text(main, R.id.nav_bar_display_invalidclick));

        main.findViewById(R.id.iv_notice).performClick();
        assertEquals(NOTICE, latestMessage());

        // getShownDialogs gathers dialogs across the whole test. Exactly one of them having
        // rules_text shows that the second opening did not show the pop-up again.
        openMain();
        assertEquals(1, ShadowDialog.getShownDialogs().stream()
                .filter(dialog -> dialog.findViewById(R.id.rules_text) != null).count());
    }

    @Test
    public void convertNeeds1000PointsThenTurnsThemIntoDollars() throws Exception {
        newUser("Converter", null);
        openMain().findViewById(R.id.tv_convert).performClick();
        // A fresh user is below the 1000-point threshold, so the convert click only toasts.
        assertEquals("You Need At least 1000 Point For Convert", ShadowToast.getTextOfLatestToast());

        // 5 invites make refer tasks 1-3 claimable: 20 + 100 + 300 + 600 = 1020 points
        String code = me().getOwnReferId();
        // Five invitees registered with this user's code make refer tasks 1 to 3 claimable. Each
        // claim is then sent directly through the API.
        for (int i = 0; i < 5; i++) {
            api().registerUser(new RegisterRequest("Invitee", "inv" + i + "." + System.nanoTime() + "@example.com",
                    "secret1", code)).execute();
        }
        for (int id = 1; id <= 3; id++) {
            UpdateReferTaskRequest claim = new UpdateReferTaskRequest();
            claim.setRefer_id(String.valueOf(id));
            api().updateReferTask(bearer(), claim).execute();
        }
        // Opened again so the screen loads the balance produced by the direct API claims.
        MainActivity main = openMain();
        assertEquals("1020", text(main, R.id.tv_point));
        main.findViewById(R.id.tv_point).performClick();
        // Clicking tv_point opens a confirmation dialog, and its positive button sends the
        // conversion.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Waits for the visible point count to drop to 0 instead of sleeping for a fixed time.
        waitUntil(() -> text(main, R.id.tv_point).equals("0"));
        // Worked numbers: 1020 points become 0.51 dollar, which is 2000 points per dollar on this
        // server.
        assertEquals("Converted 1020 points to 0.51 dollar", latestMessage());
        assertEquals("0 0.51 0.51 $", text(main, R.id.tv_point1) + " " + text(main, R.id.tv_dollar)
                + " " + text(main, R.id.tv_dollar1));
    }

    @Test
    public void dailyCheckInCreditsOncePerDate() throws Exception {
        newUser("Checker", null);
        MainActivity main = openMain();
        main.findViewById(R.id.ll_dailychecking).performClick();
        Dialog checkIn = ShadowDialog.getLatestDialog();
        // Collect closes the check-in dialog and shows a different dialog before the bonus message
        // arrives.
        checkIn.findViewById(R.id.collectid).performClick();
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad != checkIn && ad.isShowing() && !checkIn.isShowing());
        waitUntil(() -> "You got 0.05 dollar daily bonus".equals(latestMessage()));
        assertEquals("You got 0.05 dollar daily bonus", latestMessage());

        // Opening again reloads user data, so the 0.05 credit is already on the dollar balance. A
        // second check-in on the same date is refused with a toast, not a dialog.
        MainActivity again = openMain();
        assertEquals("0.05", text(again, R.id.tv_dollar));
        again.findViewById(R.id.ll_dailychecking).performClick();
        assertEquals("No more for Today...", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void drawerAccountItemsShowTheServersMessage() throws Exception {
        newUser("Drawer User", null);
        // Records one invalid click for task type 1, so emptyinvalid has exactly one click to
        // remove.
        ClickRequest invalid = new ClickRequest();
        invalid.setTask_type("1");
        api().updateInvalidClickData(bearer(), invalid).execute();
        MainActivity main = openMain();
        NavigationView nav = main.findViewById(R.id.nav_view);

        // performIdentifierAction runs the drawer's item handler the same way a tap would.
        nav.getMenu().performIdentifierAction(R.id.resetall, 0);
        waitUntil(() -> "All tasks restored. Restore limit left: 1".equals(latestMessage()));
        assertEquals("All tasks restored. Restore limit left: 1", latestMessage());
        nav.getMenu().performIdentifierAction(R.id.emptyinvalid, 0);
        waitUntil(() -> "1 invalid click(s) removed".equals(latestMessage()));
        assertEquals("1 invalid click(s) removed", latestMessage());

        nav.getMenu().performIdentifierAction(R.id.updatenumber, 0);
        AlertDialog numberDialog = ShadowAlertDialog.getLatestAlertDialog();
        EditText number = numberDialog.findViewById(R.id.et_number);
        // With the field empty, the button only sets an error on it and sends nothing.
        numberDialog.findViewById(R.id.btn_updatenow).performClick();
        assertEquals("Please fill out this field", String.valueOf(number.getError()));
        number.setText("01711112222");
        numberDialog.findViewById(R.id.btn_updatenow).performClick();
        waitUntil(() -> "Mobile number updated to 01711112222".equals(latestMessage()));
        assertEquals("Mobile number updated to 01711112222", latestMessage());
        assertFalse(numberDialog.isShowing());
    }

    @Test
    public void drawerItemsOpenTheirScreens() throws Exception {
        signIn("demo@example.com", "demo123");
        MainActivity main = openMain();
        NavigationView nav = main.findViewById(R.id.nav_view);
        // rating starts a view intent for the store page built from the package name, and also
        // shows a toast.
        nav.getMenu().performIdentifierAction(R.id.rating, 0);
        assertEquals("https://play.google.com/store/apps/details?id=" + main.getPackageName(),
                nextStarted(main).getDataString());
        assertEquals("Please Wait...", ShadowToast.getTextOfLatestToast());
        // After exit the activity is finishing, but Robolectric still records the activities it
        // starts, so the loop below still works.
        nav.getMenu().performIdentifierAction(R.id.exit, 0);
        assertTrue(main.isFinishing());

        int[] items = {R.id.transaction, R.id.uploadimage, R.id.leaderboard, R.id.redeem, R.id.balancetransfer};
        Class<?>[] screens = {Transaction.class, UploadPhoto.class, LeaderBoard.class, Withdraw.class,
                BalanceTranfer.class};
        // items and screens are parallel arrays, so items[i] must open screens[i]. Each
        // nextStarted call takes one intent from the queue, so the order matters.
        for (int i = 0; i < items.length; i++) {
            nav.getMenu().performIdentifierAction(items[i], 0);
            assertEquals(screens[i].getName(), nextStarted(main).getComponent().getClassName());
        }
    }

    @Test
    public void tilesOpenTheirScreensAndLinks() throws Exception {
        signIn("demo@example.com", "demo123");
        MainActivity main = openMain();
        int[] tiles = {R.id.ll_luckyspin, R.id.ll_easyspin, R.id.ll_scratchcard, R.id.ll_luckyscratch,
                R.id.ll_mathquiz, R.id.ll_watchads, R.id.ll_visitnow, R.id.ll_invite, R.id.ll_refertask,
                R.id.ll_commission, R.id.ll_balancetransfer, R.id.ll_redeemlimit, R.id.tv_reedem};
        Class<?>[] screens = {Spin1.class, Spin2.class, ScratchCard1.class, ScratchCard2.class, MathQuiz.class,
                WatchAds.class, VisitTask.class, Invite.class, ReferTaskActivity.class, CommissionActivity.class,
                BalanceTranfer.class, MethodLimit.class, Withdraw.class};
        for (int i = 0; i < tiles.length; i++) {
            main.findViewById(tiles[i]).performClick();
            assertEquals(screens[i].getName(), nextStarted(main).getComponent().getClassName());
        }
        // These two tiles open links taken from the server's replies during openMain.
        main.findViewById(R.id.ll_joinfbgroup).performClick();
        assertEquals("https://facebook.example/groups/rewards", nextStarted(main).getDataString());
        main.findViewById(R.id.ll_howtowork).performClick();
        assertEquals("https://video.example/how-to-work", nextStarted(main).getDataString());
    }

    @Test
    public void offlineTilesAskToRetryAndNumberUpdateClosesItsDialog() throws Exception {
        // Set before opening, so every startup call fails as well.
        goOffline();
        MainActivity main = openMain();
        main.findViewById(R.id.ll_joinfbgroup).performClick();
        main.findViewById(R.id.ll_howtowork).performClick();
        // With no server data, neither link tile starts anything; they only toast.
        assertNull(nextStarted(main));
        assertEquals("Please try again", ShadowToast.getTextOfLatestToast());

        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.updatenumber, 0);
        AlertDialog numberDialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) numberDialog.findViewById(R.id.et_number)).setText("01711112222");
        numberDialog.findViewById(R.id.btn_updatenow).performClick();
        // settle waits for the failed update call, so its failure callback has run before the
        // toast is read.
        settle();
        assertEquals("Failed", ShadowToast.getTextOfLatestToast());
        // The failure path dismisses the progress dialog.
        assertFalse(loading(main));
    }

    @Test
    public void vpnUserWithoutTunnelSeesTheVpnWarning() throws Exception {
        // The server flags this account, and the test device runs no VPN tunnel, so the warning
        // dialog appears.
        signIn("vpn@example.com", "vpn123");
        openMain();
        assertEquals("Warning...", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    }

    @Test
    public void blockedUserSeesTheWarningAndLeaves() throws Exception {
        signIn("blocked@example.com", "blocked123");
        MainActivity main = openMain();
        AlertDialog warning = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Warning !!", shadowOf(warning).getTitle().toString());
        warning.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs what the positive button posted, so that finish takes effect.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.isFinishing());
    }

    /** Opens MainActivity and lets its three server calls (app-update, user-history, user-data) answer. */
    private static MainActivity openMain() {
        MainActivity main = open(MainActivity.class);
        settle();
        return main;
    }
}
