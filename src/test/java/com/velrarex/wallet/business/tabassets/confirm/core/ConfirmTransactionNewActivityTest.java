/*
 * Drives the transaction confirm screen against a test API server that starts before and stops
 * after each test. Vote tests build a real vote transaction for the selected wallet and start the
 * screen with it. The right password leads to a success page in fl_result and RESULT_OK, while a
 * wrong one shows a toast and no page. Result-page tests skip signing: they commit resultPage
 * directly, with fixed transactions whose hashes the backend data lists, then poll until the page
 * shows what the chain reports.
 */
package com.velrarex.wallet.business.tabassets.confirm.core;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.velrarex.wallet.R;
import com.velrarex.wallet.business.tabassets.ConfirmTestEnv;
import com.velrarex.wallet.business.tabassets.confirm.core.pending.ConfirmPendingFragment;
import com.velrarex.wallet.business.tabassets.confirm.core.pending.Keys;
import com.velrarex.wallet.business.tabassets.confirm.core.pending.State;
import com.velrarex.wallet.business.tabassets.confirm.parambuilder.bean.BaseParam;
import com.velrarex.wallet.business.tabassets.confirm.parambuilder.bean.DelegatedResourceParam;
import com.velrarex.wallet.business.tabassets.confirm.parambuilder.utils.ParamBuildUtils;
import com.velrarex.wallet.business.tabassets.stakev2.managementv2.ResourceManagementV2Activity;
import com.velrarex.wallet.utils.DataStatHelper;

import java.util.HashMap;

import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.tron.net.TronAPI;
import org.tron.net.WalletUtils;
import org.tron.protos.Protocol;
import org.tron.walletserver.StringTronUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ConfirmTransactionNewActivityTest {
    private MockWebServer api;

    @Before
    public void setUp() throws Exception {
        // Points the wallet, chain and API properties at the confirm resource files and starts the
        // server, so each test begins from the same data.
        api = ConfirmTestEnv.start();
    }

    @After
    public void tearDown() throws Exception {
        api.shutdown();
    }

    private ConfirmTransactionNewActivity startVote() {
        String owner = WalletUtils.getSelectedWallet().getAddress();
        HashMap<String, String> votes = new HashMap<>();
        // One witness gets 60 votes. The name map uses the same key, so the detail text can print
        // "Alpha SR".
        votes.put("TMVQGm1qAQYVdetCeGRRkTWYYrLXuHK2HC", "60");
        HashMap<String, String> names = new HashMap<>();
        names.put("TMVQGm1qAQYVdetCeGRRkTWYYrLXuHK2HC", "Alpha SR");
        Protocol.Transaction tx = TronAPI.createVoteWitnessTransaction2(
                StringTronUtil.decodeFromBase58Check(owner), votes).getTransaction();
        BaseParam param = ParamBuildUtils.getVoteTransactionParamBuilder(names, votes, true, 1, tx, 3, owner,
                0L, "", true, DataStatHelper.StatAction.Vote, "5.00%");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConfirmTransactionNewActivity.class)
                .putExtra(Keys.BaseParam, param);
        return Robolectric.buildActivity(ConfirmTransactionNewActivity.class, intent).setup().get();
    }

    private static String text(android.view.View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void voteWithTheRightPasswordIsSignedBroadcastAndShowsSuccess() {
        ConfirmTransactionNewActivity activity = startVote();
        // The detail line joins the witness name, its vote count and the "5.00%" passed to the
        // param builder as estimated APR.
        assertEquals("Alpha SR: 60 votes\nEstimated APR 5.00%", text(activity.getWindow().getDecorView(), R.id.tv_detail));

        ((EditText) activity.findViewById(R.id.et_password)).setText(ConfirmTestEnv.PASSWORD);
        activity.findViewById(R.id.btn_confirm).performClick();

        // The result fragment is absent until broadcasting finishes, so the poll first checks it
        // exists and then checks its state text.
        ConfirmTestEnv.waitUntil(() -> activity.getSupportFragmentManager().findFragmentById(R.id.fl_result) != null
                && "Transaction succeeded".equals(text(activity.getSupportFragmentManager()
                .findFragmentById(R.id.fl_result).getView(), R.id.tv_state)));
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void aWrongPasswordIsRefused() {
        ConfirmTransactionNewActivity activity = startVote();
        ((EditText) activity.findViewById(R.id.et_password)).setText("wrong");
        activity.findViewById(R.id.btn_confirm).performClick();

        // A wrong password only raises a toast. No result fragment is added, so the user stays on
        // the password form.
        ConfirmTestEnv.waitUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Wrong password", ShadowToast.getTextOfLatestToast());
        assertNull(activity.getSupportFragmentManager().findFragmentById(R.id.fl_result));
    }

    /** A fixed transaction whose hash the backend data lists. */
    private static Protocol.Transaction fixed(long timestamp) {
        // Only the timestamp differs, so fixed(1L) and fixed(2L) hash differently. The backend
        // data lists the first as failed with REVERT.
        return Protocol.Transaction.newBuilder().setRawData(
                Protocol.Transaction.raw.newBuilder().setTimestamp(timestamp)).build();
    }

    private ConfirmTransactionNewActivity showResult(BaseParam param) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConfirmTransactionNewActivity.class)
                .putExtra(Keys.BaseParam, param);
        ConfirmTransactionNewActivity activity =
                Robolectric.buildActivity(ConfirmTransactionNewActivity.class, intent).setup().get();
        // commitNow attaches the page before it is looked up. State.Success is only the starting
        // state, and the page queries the hash itself, which is why the page at 618 can turn to
        // failure.
        activity.getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_result, ConfirmTransactionNewActivity.resultPage(State.Success, param, null, 0))
                .commitNow();
        return activity;
    }

    @Test
    public void thePendingPageShowsFailureForAFailedHash() {
        ConfirmTransactionNewActivity activity = showResult(new BaseParam("main", fixed(1L), true));
        Fragment page = activity.getSupportFragmentManager().findFragmentById(R.id.fl_result);
        assertEquals(ConfirmPendingFragment.class, page.getClass());

        ConfirmTestEnv.waitUntil(() -> "Transaction failed".equals(text(page.getView(), R.id.tv_state)));
        assertEquals("REVERT", text(page.getView(), R.id.tv_info));
    }

    @Test
    public void theDelegateResultShowsTypeAndReceiverAndDoneOpensResourceManagement() {
        String receiver = "TMVQGm1qAQYVdetCeGRRkTWYYrLXuHK2HC";
        ConfirmTransactionNewActivity activity = showResult(
                new DelegatedResourceParam("main", fixed(2L), true, 0, receiver));
        Fragment page = activity.getSupportFragmentManager().findFragmentById(R.id.fl_result);

        // The done button appears only after the page has loaded, so the test waits for it before
        // clicking.
        ConfirmTestEnv.waitUntil(() -> page.getView().findViewById(R.id.btn_done).getVisibility() == android.view.View.VISIBLE);
        assertEquals("Bandwidth", text(page.getView(), R.id.tv_right_first));
        assertEquals(receiver, text(page.getView(), R.id.tv_right_second));

        page.getView().findViewById(R.id.btn_done).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ResourceManagementV2Activity.class.getName(), next.getComponent().getClassName());
        // Done opens resource management on tab 1 and finishes the confirm screen.
        assertEquals(1, next.getIntExtra(ResourceManagementV2Activity.TAB, -1));
        assertEquals(true, activity.isFinishing());
    }
}
