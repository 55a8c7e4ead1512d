/*
 * Robolectric tests for the money screens: Withdraw, BalanceTranfer, CommissionActivity and the
 * Transaction history. userWithDollars builds a funded user purely through API calls before a
 * screen is opened. row and spinnerText read list content back as text, so a whole row can be
 * checked in one string. Each test waits on the values it expects rather than on a fixed delay,
 * because every screen loads its data asynchronously.
 */
package com.teltavio.amarearn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.teltavio.amarearn.fragment.PendingFragment;
import com.teltavio.amarearn.models.LoginRequest;
import com.teltavio.amarearn.models.PointConvertRequest;
import com.teltavio.amarearn.models.RegisterRequest;
import com.teltavio.amarearn.models.UpdateReferTaskRequest;
import com.teltavio.amarearn.views.BalanceTranfer;
import com.teltavio.amarearn.views.CommissionActivity;
import com.teltavio.amarearn.views.Transaction;
import com.teltavio.amarearn.views.Withdraw;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The money screens (Withdraw, BalanceTranfer, CommissionActivity, Transaction) against the stand-in. */
public class MoneyScreensTest extends AppTestBase {

    @Test
    public void withdrawRefusesMethodAboveBalanceAndRequestLowersBalanceIntoPendingTab() throws Exception {
        userWithDollars(20); // 20 + 20 * 50 + 1000 points = 1.01 dollar
        Withdraw screen = open(Withdraw.class);
        RecyclerView methods = screen.findViewById(R.id.recyclerview_withdraw);
        TextView dollar = screen.findViewById(R.id.tv_dollar);
        TextView convert = screen.findViewById(R.id.tv_convert);
        TextView notice = screen.findViewById(R.id.tv_notice);
        // Waits for all four asynchronous loads together: the method list, the dollar balance, the
        // converted value and the notice. Here tv_convert shows 110 times the 1.01 dollar balance,
        // which is 111.10.
        waitUntil(() -> methods.getAdapter() != null && dollar.getText().toString().equals("1.01")
                && convert.getText().toString().equals("111.10") && notice.length() > 0);
        assertEquals("Redeem requests are paid within 24 hours.", notice.getText().toString());
        assertEquals("0", text(screen, R.id.tv_point));
        // Each child TextView of the row is followed by "|", so the trailing empty field is a
        // child with no text.
        assertEquals("Bkash|Need 2 Dollar for Redeem|", row(methods, 0).text);
        assertEquals("Mobile Recharge|Need 1 Dollar for Redeem|", row(methods, 3).text);

        // 1.01 dollar is below Bkash's 2-dollar minimum, so a refusal dialog appears and no
        // request sheet opens.
        row(methods, 0).view.performClick();
        assertEquals("Not enough balance found !!", latestMessage());
        ShadowAlertDialog.getLatestAlertDialog().dismiss();

        // Mobile Recharge needs 1 dollar, which 1.01 covers, so the request sheet opens.
        row(methods, 3).view.performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.btn_update).performClick();
        assertEquals("Please Enter Mobile Recharge Account No.", ShadowToast.getTextOfLatestToast());
        ((EditText) sheet.findViewById(R.id.input_account)).setText("01711111111");
        sheet.findViewById(R.id.btn_update).performClick();
        assertEquals("Please Enter Withdraw Amount", ShadowToast.getTextOfLatestToast());
        ((EditText) sheet.findViewById(R.id.input_point)).setText(".");
        // Clears the earlier toast, so the next assertion can only pass on a newly shown one.
        ShadowToast.reset();
        sheet.findViewById(R.id.btn_update).performClick();
        assertEquals("Please Enter Withdraw Amount", ShadowToast.getTextOfLatestToast());
        // A lone "." is rejected like an empty amount: the sheet stays open and no request is
        // sent.
        assertTrue(sheet.isShowing() && !loading(screen));
        ((EditText) sheet.findViewById(R.id.input_point)).setText("1");
        sheet.findViewById(R.id.btn_update).performClick();
        // Worked numbers: 1.01 minus the requested 1 leaves 0.01.
        waitUntil(() -> dollar.getText().toString().equals("0.01"));
        assertEquals("0.01", dollar.getText().toString());
        assertEquals("Redeem request of 1 dollar via Mobile Recharge submitted", latestMessage());

        Transaction history = open(Transaction.class);
        // The pending tab is the first page, so its fragment is resumed and loads its list.
        RecyclerView pending = tabList(history, PendingFragment.class);
        waitUntil(() -> pending.getAdapter() != null);
        assertEquals(1, pending.getAdapter().getItemCount());
        assertEquals("Mobile Recharge|1|Pending|", row(pending, 0).text);
    }

    @Test
    public void transferNeedsFieldsAndPasswordThenMovesDollarsAndListsIt() throws Exception {
        String receiver = newUser("Receiver", null);
        userWithDollars(5); // 20 + 5 * 50 + 1000 points = 0.635 dollar
        BalanceTranfer screen = open(BalanceTranfer.class);
        Spinner methods = screen.findViewById(R.id.spinner_method);
        waitUntil(() -> methods.getAdapter() != null);
        assertEquals("Bkash", spinnerText(methods, 0));
        assertEquals("Nagad", spinnerText(methods, 1));
        // Selects the second method, whose label the assertion above shows to be Nagad.
        methods.setSelection(1);

        EditText email = screen.findViewById(R.id.et_email);
        EditText amount = screen.findViewById(R.id.et_amount);
        EditText password = screen.findViewById(R.id.et_password);
        screen.findViewById(R.id.btn_transfernow).performClick();
        assertEquals("Please fill out this field", String.valueOf(email.getError()));
        email.setText(receiver);
        amount.setText("0.5");
        // The email and amount are filled but the password is empty, so validation now stops at
        // the password.
        screen.findViewById(R.id.btn_transfernow).performClick();
        assertEquals("Please fill out this field", String.valueOf(password.getError()));

        // A wrong password passes local checks and reaches the server, which refuses the transfer
        // with a message.
        password.setText("wrong1");
        screen.findViewById(R.id.btn_transfernow).performClick();
        waitUntil(() -> "Wrong password".equals(latestMessage()));
        assertEquals("Wrong password", latestMessage());

        password.setText("secret1");
        screen.findViewById(R.id.btn_transfernow).performClick();
        String done = "Transferred 0.5 dollar to " + receiver;
        waitUntil(() -> done.equals(latestMessage()));
        assertEquals(done, latestMessage());
        // The receiver is checked by logging in directly; its dollar balance afterwards is exactly
        // the 0.5 sent.
        String receiverToken = api().loginUser(new LoginRequest(receiver, "secret1")).execute().body().getData();
        assertEquals("0.5", api().getUserData("bearer " + receiverToken).execute().body().getData().getDollar());

        BalanceTranfer again = open(BalanceTranfer.class);
        RecyclerView transfers = again.findViewById(R.id.recyclerview);
        waitUntil(() -> transfers.getAdapter() != null);
        // Only the end of the row is compared, so the leading fields are not pinned down.
        assertTrue(row(transfers, 0).text.endsWith("|" + receiver + "|0.5 $|Paid|"));
    }

    @Test
    public void commissionShowsReferralsAndClaimAllMovesOnHoldIntoPoints() throws Exception {
        newUser("Referrer", null);
        CommissionActivity empty = open(CommissionActivity.class);
        // Without referrals the list is GONE and tv_no_data is shown, while the new user already
        // has 20 points available.
        waitUntil(() -> text(empty, R.id.tvComAvailable).equals("20 Point")
                && empty.findViewById(R.id.rvReferCommission).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, empty.findViewById(R.id.tv_no_data).getVisibility());

        // One invitee adds a 50-point referral that shows as on hold, together with a 10 %
        // commission rate.
        api().registerUser(new RegisterRequest("Invited Friend", "friend" + System.nanoTime() + "@example.com",
                "secret1", me().getOwnReferId())).execute();
        CommissionActivity screen = open(CommissionActivity.class);
        RecyclerView refers = screen.findViewById(R.id.rvReferCommission);
        waitUntil(() -> refers.getAdapter() != null && text(screen, R.id.tvComHold).equals("50 Point")
                && text(screen, R.id.tvCommission).equals("10 %"));
        assertEquals("50 Point", text(screen, R.id.tvReferBonus));
        assertEquals("20 Point", text(screen, R.id.tvComAvailable));
        assertEquals("0 Point", text(screen, R.id.tvComClaimed));
        assertEquals(View.GONE, screen.findViewById(R.id.tv_no_data).getVisibility());
        assertTrue(row(refers, 0).text.startsWith("Invited Friend|50 Point|20"));

        // Claim all moves the 50 held points into available points: 20 + 50 = 70. Claimed becomes
        // 50 and hold becomes 0.
        screen.findViewById(R.id.btnClaimAllCommissions).performClick();
        waitUntil(() -> "You claimed 50 points".equals(latestMessage()));
        assertEquals("You claimed 50 points", latestMessage());
        CommissionActivity after = open(CommissionActivity.class);
        waitUntil(() -> text(after, R.id.tvComAvailable).equals("70 Point"));
        assertEquals("70 Point", text(after, R.id.tvComAvailable));
        assertEquals("50 Point", text(after, R.id.tvComClaimed));
        assertEquals("0 Point", text(after, R.id.tvComHold));
    }

    /** A fresh signed-in user with dollars: invitees' bonus claimed, refer tasks paid, all points converted. */
    private static void userWithDollars(int invites) throws Exception {
        newUser("Saver", null);
        String auth = bearer();
        String code = me().getOwnReferId();
        for (int i = 0; i < invites; i++) {
            api().registerUser(new RegisterRequest("Invitee " + i, "inv" + System.nanoTime() + "@example.com",
                    "secret1", code)).execute();
        }
        // The steps run in order: claim the invitees' bonus, then refer tasks 1 to 3, then the
        // conversion, so the points are in place before they are converted.
        api().claimNow(auth).execute();
        for (int id = 1; id <= 3; id++) {
            UpdateReferTaskRequest task = new UpdateReferTaskRequest();
            task.setRefer_id(String.valueOf(id));
            api().updateReferTask(auth, task).execute();
        }
        PointConvertRequest convert = new PointConvertRequest();
        convert.setPoint("1");
        api().pointConvert(auth, convert).execute();
    }

    private static String spinnerText(Spinner spinner, int i) {
        // Passing a null convertView makes the adapter inflate a fresh item view to read.
        View item = spinner.getAdapter().getView(i, null, spinner);
        return ((TextView) item.findViewById(R.id.tv_name)).getText().toString();
    }

    /** A laid-out row of a list: its view and its texts joined with "|". */
    private static Row row(RecyclerView list, int i) {
        Row row = new Row();
        // Assumes every child of the row view is a TextView; any other child fails the cast.
        row.view = rowView(list, i);
        StringBuilder text = new StringBuilder();
        for (int c = 0; c < ((ViewGroup) row.view).getChildCount(); c++) {
            text.append(((TextView) ((ViewGroup) row.view).getChildAt(c)).getText()).append('|');
        }
        row.text = text.toString();
        return row;
    }

    private static class Row {
        View view;
        String text;
    }
}
