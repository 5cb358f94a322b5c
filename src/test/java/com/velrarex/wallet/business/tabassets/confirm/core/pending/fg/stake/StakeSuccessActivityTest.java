/*
 * Runs the stake-success screen under Robolectric against the server that ConfirmTestEnv starts,
 * and checks how the presenter spreads the free votes across witnesses and how the two vote
 * buttons behave. Each test waits until the presenter stops loading before it reads the adapter or
 * clicks anything. The second test swaps in a new model only after the first load has finished, so
 * that only the account request made by a button click fails.
 */
package com.velrarex.wallet.business.tabassets.confirm.core.pending.fg.stake;

import android.content.Intent;

import com.velrarex.wallet.R;
import com.velrarex.wallet.business.tabassets.ConfirmTestEnv;
import com.velrarex.wallet.business.tabassets.confirm.core.ConfirmTransactionNewActivity;
import com.velrarex.wallet.business.tabassets.confirm.core.pending.Keys;
import com.velrarex.wallet.business.tabassets.confirm.parambuilder.bean.VoteParam;
import com.velrarex.wallet.business.tabassets.vote.fastvote.VoteWitnessBean;

import java.io.IOException;
import java.util.HashMap;

import io.reactivex.Observable;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.tron.protos.Protocol;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StakeSuccessActivityTest {
    /**
     * A fresh server is started before each test and shut down after it, so every test begins from
     * the same served data.
     */
    private MockWebServer api;

    @Before
    public void setUp() throws Exception {
        api = ConfirmTestEnv.start();
    }

    @After
    public void tearDown() throws Exception {
        api.shutdown();
    }

    @Test
    public void theSplitCoversTheVotingPowerAndVotingOpensTheConfirmScreen() {
        StakeSuccessActivity activity = Robolectric.buildActivity(StakeSuccessActivity.class).setup().get();
        // The presenter fills its adapter asynchronously, so reading it before isLoading turns
        // false would find an empty or partial list.
        ConfirmTestEnv.waitUntil(() -> !activity.mPresenter.isLoading);

        // 61 free votes over the top 3 witnesses (by rank), the remainder to the first.
        StringBuilder split = new StringBuilder();
        // The adapter's data order is the order the witnesses are shown in, and the expected
        // string depends on that order.
        for (VoteWitnessBean bean : activity.mPresenter.adapter.getData()) {
            split.append(bean.getDataBean().getName()).append('=').append(bean.getVoteCount()).append(' ');
        }
        // The trailing space appears because the loop appends one after every entry, including the
        // last.
        assertEquals("Alpha SR=21 Beta SR=20 Gamma SR=20 ", split.toString());

        activity.findViewById(R.id.btn_vote_profit).performClick();
        ShadowApplication app = shadowOf(activity.getApplication());
        // A one-element array lets the lambda store the intent, because locals captured by a
        // lambda must be effectively final.
        Intent[] next = new Intent[1];
        // getNextStartedActivity removes the intent from the queue, so the assignment inside the
        // condition keeps the first non-null one for the checks that follow.
        ConfirmTestEnv.waitUntil(() -> (next[0] = app.getNextStartedActivity()) != null);
        assertEquals(ConfirmTransactionNewActivity.class.getName(), next[0].getComponent().getClassName());
        HashMap<String, String> votes = ((VoteParam) next[0].getParcelableExtra(Keys.BaseParam)).getVotes();
        assertEquals(3, votes.size());
        // The votes are held as strings, so they are parsed and summed to check that all 61 free
        // votes reached the parameter.
        assertEquals(61, votes.values().stream().mapToInt(Integer::parseInt).sum());
    }

    @Test
    public void aFailedAccountRequestDropsTheLoadingDialogAndSaysSo() {
        StakeSuccessActivity activity = Robolectric.buildActivity(StakeSuccessActivity.class).setup().get();
        ConfirmTestEnv.waitUntil(() -> !activity.mPresenter.isLoading);
        // The model is replaced only after loading has finished, so the first load used the served
        // account and only the fetch started by a click fails.
        activity.mPresenter.mModel = new StakeSuccessModel() {
            @Override
            public Observable<Protocol.Account> getAccount(Protocol.Account accountIn, String address) {
                return Observable.error(new IOException("node unreachable"));
            }
        };

        // The same failing model serves both buttons, and the dialog and toast are read again
        // after each click.
        for (int button : new int[]{R.id.btn_vote_profit, R.id.btn_other_vote}) {
            activity.findViewById(button).performClick();
            // The wait is for the loading dialog opened by the click to stop showing, which marks
            // the end of the error path.
            ConfirmTestEnv.waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
            assertEquals(activity.getString(R.string.time_out), ShadowToast.getTextOfLatestToast());
        }
    }
}
