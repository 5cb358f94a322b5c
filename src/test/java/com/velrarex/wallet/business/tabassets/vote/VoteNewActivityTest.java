/*
 * Drives the voting screen end to end against ConfirmTestEnv's data. setUp opens VoteNewActivity,
 * takes its header fragment and waits for the vote totals and the APR. The next helper takes the
 * next started activity from the application's queue and launches it, so a test can follow the
 * flow from screen to screen. The confirm helper enters the password on the confirm screen and
 * returns its result page. After the result page's done button, each test waits for the header to
 * refresh with the new values.
 */
package com.velrarex.wallet.business.tabassets.vote;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.velrarex.wallet.R;
import com.velrarex.wallet.business.tabassets.ConfirmTestEnv;
import com.velrarex.wallet.business.tabassets.confirm.core.ConfirmTransactionNewActivity;
import com.velrarex.wallet.business.tabassets.confirm.core.pending.fg.resourcedelegate.WithdrawPendingFragment;
import com.velrarex.wallet.business.tabassets.vote.component.VoteSelectSRActivity;

import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VoteNewActivityTest {
    private MockWebServer api;
    /**
     * The activity and its header are shared by the tests and are created again in each setUp.
     */
    private VoteNewActivity activity;
    private VoteHeaderFragment header;

    @Before
    public void setUp() throws Exception {
        api = ConfirmTestEnv.start();
        activity = Robolectric.buildActivity(VoteNewActivity.class).setup().get();
        // The content view is cast to the header fragment, and the cast fails if it is a different
        // type.
        header = (VoteHeaderFragment) activity.getContentView();
        ConfirmTestEnv.waitUntil(() -> header.tvTotalVotes.getText().length() > 0
                && header.tvApr.getText().length() > 0);
    }

    @After
    public void tearDown() throws Exception {
        api.shutdown();
    }

    @Test
    public void theHeaderShowsTheSelectedAccountsVotingRights() {
        // 101 total votes minus the 40 already used leaves 61 free, and the 25 TRX free balance is
        // shown with six decimals.
        assertEquals("101", header.tvTotalVotes.getText().toString());
        assertEquals("40", header.tvVoted.getText().toString());
        assertEquals("61", header.tvAvailableVotes.getText().toString());
        assertEquals("25.000000", header.tvAvailableTrx.getText().toString());
        assertEquals("6.10%", header.tvApr.getText().toString());
    }

    /**
     * The application's queue is read, so an activity started from any screen is found. Launching
     * it from the captured intent keeps its extras.
     */
    private static <T extends Activity> T next(Class<T> type) {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        Intent[] next = new Intent[1];
        ConfirmTestEnv.waitUntil(() -> (next[0] = app.getNextStartedActivity()) != null);
        assertEquals(type.getName(), next[0].getComponent().getClassName());
        return Robolectric.buildActivity(type, next[0]).setup().get();
    }

    /** Confirms on the confirm screen opened next with the wallet's password; its result page. */
    private static Fragment confirm() {
        ConfirmTransactionNewActivity confirm = next(ConfirmTransactionNewActivity.class);
        ((EditText) confirm.findViewById(R.id.et_password)).setText(ConfirmTestEnv.PASSWORD);
        // This starts signing with the password just typed, and the result page appears in
        // fl_result.
        confirm.findViewById(R.id.btn_confirm).performClick();
        Fragment[] page = new Fragment[1];
        // The wait also needs the fragment's view, because callers read text from it right away.
        ConfirmTestEnv.waitUntil(() -> (page[0] = confirm.getSupportFragmentManager()
                .findFragmentById(R.id.fl_result)) != null && page[0].getView() != null);
        return page[0];
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void votingByHandForTwoWitnessesWithinTheFreeVotesReplacesTheAccountsVotes() {
        header.btnVote.performClick();
        VoteSelectSRActivity select = next(VoteSelectSRActivity.class);
        LinearLayout rows = select.findViewById(R.id.ll_witnesses);
        // The select screen adds one row for each witness the backend returns, so the wait ends
        // once all four are present.
        ConfirmTestEnv.waitUntil(() -> rows.getChildCount() == 4);
        View vote = select.findViewById(R.id.btn_vote);
        // Rows in the backend's order: Gamma, Alpha, Beta, Delta.
        ((EditText) rows.getChildAt(1).findViewById(R.id.et_votes)).setText("40");
        ((EditText) rows.getChildAt(2).findViewById(R.id.et_votes)).setText("30");
        // 40 + 30 = 70 is more than the 61 free votes, so the tip shows and vote is disabled.
        assertEquals("At most 61 votes in all", text(select.getWindow().getDecorView(), R.id.tv_error_tips));
        assertFalse(vote.isEnabled());

        ((EditText) rows.getChildAt(2).findViewById(R.id.et_votes)).setText("21");
        // 40 + 21 = 61 uses exactly all the free votes, which is allowed.
        vote.performClick();
        Fragment result = confirm();
        ConfirmTestEnv.waitUntil(() -> "Transaction succeeded".equals(text(result.getView(), R.id.tv_state)));

        result.getView().findViewById(R.id.btn_done_loading).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Afterwards voted reads 61 rather than 40 + 61, so the new votes replace the old ones,
        // and 101 − 61 leaves 40 available.
        ConfirmTestEnv.waitUntil(() -> "61".equals(header.tvVoted.getText().toString()));
        assertEquals("40", header.tvAvailableVotes.getText().toString());
    }

    @Test
    public void claimWithdrawsTheRewardIntoTheBalance() {
        // The test waits for the claim button to become enabled before clicking it.
        ConfirmTestEnv.waitUntil(() -> header.btnGetProfit.isEnabled());
        header.btnGetProfit.performClick();
        Fragment result = confirm();
        // The claim flow's result page is a WithdrawPendingFragment.
        assertEquals(WithdrawPendingFragment.class, result.getClass());
        ConfirmTestEnv.waitUntil(() -> "Withdrawal succeeded".equals(text(result.getView(), R.id.tv_result)));

        result.getView().findViewById(R.id.btn_done).performClick();
        // The 25 TRX balance grows to 26.5 after the claim, which means 1.5 TRX of reward was
        // withdrawn, and the shown reward drops to zero.
        ConfirmTestEnv.waitUntil(() -> "26.500000".equals(header.tvAvailableTrx.getText().toString()));
        assertEquals("0.000000", header.tvProfit.getText().toString());
    }
}
