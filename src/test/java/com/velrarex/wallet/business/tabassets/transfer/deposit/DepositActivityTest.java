/*
 * Drives moving TRX between chains against ResourceTestEnv's data, with DEPOSIT_TYPE 0 for deposit
 * and 1 for withdraw. The start helper waits until both the fee text and the balance are shown.
 * The deposit test fills the whole 25 TRX balance with max, and the confirm screen then receives a
 * smart-contract call whose call value is that amount in sun. The withdraw test asks for more than
 * the balance less the fee and checks for the amount error.
 */
package com.velrarex.wallet.business.tabassets.transfer.deposit;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.velrarex.wallet.R;
import com.velrarex.wallet.business.tabassets.ConfirmTestEnv;
import com.velrarex.wallet.business.tabassets.confirm.core.ConfirmTransactionNewActivity;
import com.velrarex.wallet.business.tabassets.confirm.core.pending.Keys;
import com.velrarex.wallet.business.tabassets.confirm.parambuilder.bean.BaseParam;
import com.velrarex.wallet.business.tabassets.stakev2.ResourceTestEnv;

import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.tron.protos.Protocol;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DepositActivityTest {
    private MockWebServer api;

    @Before
    public void setUp() throws Exception {
        api = ResourceTestEnv.start();
    }

    @After
    public void tearDown() throws Exception {
        api.shutdown();
    }

    private static DepositActivity start(int type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DepositActivity.class)
                .putExtra(DepositActivity.DEPOSIT_TYPE, type);
        DepositActivity activity = Robolectric.buildActivity(DepositActivity.class, intent).setup().get();
        // The amount checks depend on both the fee and the balance, so the helper waits until both
        // texts are present.
        ConfirmTestEnv.waitUntil(() -> activity.tvContent.getText().length() > 0 && activity.tvBalance.getText().length() > 0);
        return activity;
    }

    @Test
    public void depositShowsTheFeeAndMaxFillsTheBalanceForTheGatewayCall() throws Exception {
        DepositActivity activity = start(0);
        assertEquals("Fee from the DApp chain to the main chain: 1.5 TRX", activity.tvContent.getText().toString());
        assertEquals("25 TRX", activity.tvBalance.getText().toString());

        // On deposit, max fills in the full 25 TRX balance without taking off the fee.
        activity.tvMax.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("25", activity.etCount.getText().toString());
        activity.btGo.performClick();

        // Peeking leaves the intent in the queue while waiting, so the next line can take it.
        ConfirmTestEnv.waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ConfirmTransactionNewActivity.class.getName(), next.getComponent().getClassName());
        BaseParam param = next.getParcelableExtra(Keys.BaseParam);
        Protocol.TriggerSmartContract call = Protocol.Transaction.parseFrom(param.getTransactionBean().getBytes().get(0))
                .getRawData().getContract(0).getParameter().unpack(Protocol.TriggerSmartContract.class);
        // The call value is the deposited amount in sun: 25 TRX × 1_000_000 = 25_000_000.
        assertEquals(25_000_000L, call.getCallValue());
    }

    @Test
    public void aWithdrawBeyondTheBalanceLessTheFeeShowsTheAmountError() {
        DepositActivity activity = start(1);
        // 24 is below the 25 TRX balance but above 25 − 1.5 = 23.5, which is what remains after
        // the withdraw fee.
        activity.etCount.setText("24");
        activity.btGo.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The error text sits inside the amount field's own layout.
        View error = activity.eetAmout.findViewById(R.id.tv_error);
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals("More than the balance", ((android.widget.TextView) error).getText().toString());
    }
}
