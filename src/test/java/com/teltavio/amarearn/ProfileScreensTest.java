/*
 * These tests drive the invite, leaderboard, method limit, refer task, transaction and photo
 * upload screens under Robolectric. Each screen's content loads through network calls. Most tests
 * set up a new account with newUser, then use the api() client with bearer() to arrange or read
 * the server's state directly. Each test opens the screen with open, waits with waitUntil for the
 * reply to reach the views, and compares what is shown with values from the API or me(). The rows
 * helper turns a RecyclerView into one string per item, so whole lists can be compared with a
 * single assertEquals.
 */
package com.teltavio.amarearn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.teltavio.amarearn.fragment.PaidFragment;
import com.teltavio.amarearn.fragment.PendingFragment;
import com.teltavio.amarearn.models.LeaderboardData;
import com.teltavio.amarearn.models.PointConvertRequest;
import com.teltavio.amarearn.models.RegisterRequest;
import com.teltavio.amarearn.views.Invite;
import com.teltavio.amarearn.views.LeaderBoard;
import com.teltavio.amarearn.views.MethodLimit;
import com.teltavio.amarearn.views.ReferTaskActivity;
import com.teltavio.amarearn.views.Transaction;
import com.teltavio.amarearn.views.UploadPhoto;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;


/** The invite, leaderboard, method limit, refer task, transaction and upload screens. */
public class ProfileScreensTest extends AppTestBase {

    @Test
    public void inviteShowsOwnReferCodeAndCopiesAndSharesIt() throws Exception {
        // After newUser, the new account is the current one, so me() returns its own refer code.
        newUser("Inviter", null);
        String code = me().getOwnReferId();

        Invite invite = open(Invite.class);
        TextView shown = invite.findViewById(R.id.tvrefercode);
        // The code text is filled in only after the screen's request is answered, so the test
        // waits for it before asserting.
        waitUntil(() -> code.equals(shown.getText().toString()));
        assertEquals(code, shown.getText().toString());

        invite.findViewById(R.id.btn_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) invite.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copy button must put the code in the first clip item and also show a toast.
        assertEquals(code, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Refer code copied", ShadowToast.getTextOfLatestToast());

        invite.findViewById(R.id.sharenow_btn).performClick();
        // Share starts a chooser that wraps the real ACTION_SEND intent. The check only needs the
        // shared text to end with the code, not to equal it.
        Intent chooser = nextStarted(invite);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith(code));
    }

    @Test
    public void leaderBoardShowsTheRankingByDollar() throws Exception {
        // The nanoTime suffix keeps the names unique, because the leaderboard also lists accounts
        // from earlier runs, and indexOf matches a row by its ending.
        String tag = " " + System.nanoTime();
        String richer = newUser("Richer" + tag, null);
        // Poorer registers with Richer's refer code, which is where Richer's 50 refer bonus points
        // come from. Poorer's 20 points become 0.01 dollars, so the rate is 0.0005 dollars per
        // point.
        newUser("Poorer" + tag, me().getOwnReferId());
        convertAllPoints();                       // Poorer: 20 points -> 0.01 dollar
        // Signing back in makes bearer() and me() refer to Richer again, so the following claim
        // and conversion apply to Richer.
        signIn(richer, "secret1");
        api().claimNow(bearer()).execute();       // Richer: 20 + 50 refer bonus points
        // At the same rate, 70 points give 0.035 dollars, which puts Richer above Poorer.
        convertAllPoints();                       // -> 0.035 dollar
        // The expected order comes from the server's own ranking, because other accounts may sit
        // between or above the two made here.
        List<LeaderboardData> ranking = api().getLeaderboard(bearer()).execute().body().getData();

        LeaderBoard board = open(LeaderBoard.class);
        TextView first = board.findViewById(R.id.tv_first);
        waitUntil(() -> first.getText().length() > 0);
        List<String> rows = rows(board.findViewById(R.id.recyclerview));
        List<String> expected = new ArrayList<>();
        // rows() yields each item as rank, name, dollar and "$" joined by spaces, with the rank
        // counted from 1, for example "2 Poorer 123 0.01 $".
        for (int i = 0; i < ranking.size(); i++) {
            expected.add((i + 1) + " " + ranking.get(i).getName() + " " + ranking.get(i).getDollar() + " $");
        }
        assertEquals(expected, rows);
        int richerRow = indexOf(rows, "Richer" + tag + " 0.035 $");
        int poorerRow = indexOf(rows, "Poorer" + tag + " 0.01 $");
        // Both rows must be found, with Richer strictly above Poorer.
        assertTrue(richerRow >= 0 && poorerRow > richerRow);
        // The top three names also appear separately. ranking.get(2) throws when the leaderboard
        // has fewer than three entries.
        assertEquals(ranking.get(0).getName(), first.getText().toString());
        assertEquals(ranking.get(1).getName(), ((TextView) board.findViewById(R.id.tv_second)).getText().toString());
        assertEquals(ranking.get(2).getName(), ((TextView) board.findViewById(R.id.tv_third)).getText().toString());
    }

    @Test
    public void methodLimitListsEveryMethodWithItsStatus() throws Exception {
        newUser("Limit Reader", null);
        MethodLimit limits = open(MethodLimit.class);
        RecyclerView list = limits.findViewById(R.id.recyclerview);
        // The adapter is set only once the method data has arrived. After that, all four methods
        // are listed in order as Available.
        waitUntil(() -> list.getAdapter() != null);
        assertEquals(Arrays.asList("1 Bkash Available", "2 Nagad Available", "3 Rocket Available",
                "4 Mobile Recharge Available"), rows(list));
    }

    @Test
    public void referTaskClaimPaysAClaimableTaskOnce() throws Exception {
        String inviter = newUser("Task Inviter", null);
        // The invitee is registered straight through the API with the inviter's code, so the
        // inviter stays the current user and gains one referral.
        api().registerUser(new RegisterRequest("Task Invitee", "invitee" + System.nanoTime() + "@example.com",
                "secret1", me().getOwnReferId())).execute();

        ReferTaskActivity tasks = open(ReferTaskActivity.class);
        RecyclerView list = tasks.findViewById(R.id.recyclerview_refertask);
        waitUntil(() -> list.getAdapter() != null);
        // With one referral, only the one-friend task has its target met and is claimable. The
        // others show 1/3 and 1/5 and stay in progress.
        assertEquals(Arrays.asList("1 Invite 1 friends 100 coins 1/1 Invited Claim Now",
                "2 Invite 3 friends 300 coins 1/3 Invited In Progress",
                "3 Invite 5 friends 600 coins 1/5 Invited In Progress"), rows(list));
        Button claim = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.claim);
        assertTrue(claim.isEnabled());
        // The claim button is disabled for a task whose target is not yet met.
        assertFalse(list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.claim).isEnabled());

        claim.performClick();
        assertEquals("Congratulations! You got 100 points", nextDialogMessage(null));
        // The first reply dialog is passed to the next nextDialogMessage call, so that call reads
        // the reply to the second click rather than this one.
        AlertDialog paid = ShadowAlertDialog.getLatestAlertDialog();
        claim.performClick();
        assertEquals("You already claimed this reward", nextDialogMessage(paid));
        // The reward was paid once: the inviter's 20 starting points plus 100 give 120.
        assertEquals("120", me().getPoint());
    }

    @Test
    public void transactionTabsListPendingAndPaidWithdrawals() throws Exception {
        signIn("demo@example.com", "demo123"); // read only: it holds a pending and a paid withdrawal
        Transaction history = open(Transaction.class);
        TabLayout tabs = history.findViewById(R.id.tablayout);
        // The tabs use custom views, so each title is read from its tab_title view rather than
        // from the tab's own text.
        assertEquals("Pending", ((TextView) tabs.getTabAt(0).getCustomView().findViewById(R.id.tab_title)).getText());
        assertEquals("Paid", ((TextView) tabs.getTabAt(1).getCustomView().findViewById(R.id.tab_title)).getText());
        // Both fragments' lists are looked up before switching tabs, so both loads are awaited
        // together at the next step.
        RecyclerView pending = tabList(history, PendingFragment.class);
        RecyclerView paid = tabList(history, PaidFragment.class);
        waitUntil(() -> pending.getAdapter() != null && paid.getAdapter() != null);
        assertEquals(Arrays.asList("Bkash 2 Pending"), rows(pending));

        // Clicking the tab's view is what changes the ViewPager page. The change is awaited before
        // the Paid list is checked.
        tabs.getTabAt(1).view.performClick();
        waitUntil(() -> ((ViewPager) history.findViewById(R.id.viewPager)).getCurrentItem() == 1);
        assertEquals(1, ((ViewPager) history.findViewById(R.id.viewPager)).getCurrentItem());
        assertEquals(Arrays.asList("Nagad 3 Paid"), rows(paid));
    }

    @Test
    public void transactionClosedBeforeTheRepliesCancelsThemAndClosesItsDialogs() throws Exception {
        // Port 0 binds any free port. Nothing ever reads the connections, so the screen's requests
        // stay outstanding.
        try (ServerSocket silent = new ServerSocket(0)) { // takes the requests, never answers
            // The API base URL is pointed at the silent socket through this system property before
            // the screen is built.
            System.setProperty("amarearn.api.url", "http://127.0.0.1:" + silent.getLocalPort() + "/api/");
            ActivityController<Transaction> history = Robolectric.buildActivity(Transaction.class).setup();
            // The activity is torn down while its requests are still pending. Its loading dialog
            // must then be closed.
            history.pause().stop().destroy();
            assertFalse(loading(history.get()));
            // settle runs any late callbacks while the socket is still open, so a callback that
            // touches the destroyed screen shows up inside this test.
            settle();
        }
    }

    @Test
    public void uploadPhotoSendsThePickedImage() throws Exception {
        newUser("Photo Owner", null);
        UploadPhoto upload = open(UploadPhoto.class);
        upload.findViewById(R.id.btn_upload).performClick();
        // Uploading before an image is picked only shows this toast.
        assertEquals("Please select an image first", ShadowToast.getTextOfLatestToast());

        upload.findViewById(R.id.btn_select).performClick();
        // The select button starts the picker for a result. Its intent is reused below to deliver
        // the answer.
        Intent pick = shadowOf(upload).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("image/*", pick.getType());
        // These fixed PNG bytes are written to a temporary file, so the returned Uri points at a
        // file the screen can read.
        byte[] png = Base64.getDecoder().decode(
                "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAQAAAC1HAwCAAAAC0lEQVR42mNkYAAAAAYAAjCB0C8AAAAASUVORK5CYII=");
        File file = File.createTempFile("photo", ".png");
        file.deleteOnExit();
        Files.write(file.toPath(), png);
        // The result is fed back as if the picker had chosen the file. The screen must then show
        // it as a decoded bitmap.
        shadowOf(upload).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        assertTrue(((ImageView) upload.findViewById(R.id.profile_image)).getDrawable() instanceof BitmapDrawable);

        upload.findViewById(R.id.btn_upload).performClick();
        // The server receives the file as standard Base64, which has 4 × ceil(n / 3) characters
        // for n bytes. The dialog reports that length, and the stored photo equals the same
        // string.
        String sent = Base64.getEncoder().encodeToString(png);
        assertEquals("Photo uploaded (" + sent.length() + " characters)", nextDialogMessage(null));
        assertEquals(sent, me().getPhoto());
    }

    /**
     * Converts the current user's whole balance, passing the point value on exactly as me() gives
     * it.
     */
    private static void convertAllPoints() throws Exception {
        PointConvertRequest request = new PointConvertRequest();
        request.setPoint(me().getPoint());
        api().pointConvert(bearer(), request).execute();
    }

    /**
     * Returns the first row whose text ends with the given suffix, or -1 if none does. Matching on
     * the ending skips the rank number at the start of each row.
     */
    private static int indexOf(List<String> rows, String end) {
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i).endsWith(end)) {
                return i;
            }
        }
        return -1;
    }

    /** Lays the whole list out and gives each row's texts, joined by spaces. */
    private static List<String> rows(RecyclerView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Line breaks inside a row's text become spaces, and outer whitespace is trimmed, so
            // the expected rows can be written as one-line strings.
            rows.add(texts(rowView(list, i)).trim().replace('\n', ' '));
        }
        return rows;
    }
}
