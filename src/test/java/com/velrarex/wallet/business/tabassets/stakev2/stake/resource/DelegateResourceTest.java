/*
 * Drives the delegate and undelegate screens built on BaseDelegateActivity against
 * ResourceTestEnv's data. The start helper waits for a non-zero freeze amount to appear. Typed
 * amounts then update the estimate, the error tip and the next button. Pressing next opens the
 * confirm screen, and the parameter it receives holds a serialized transaction. The contract
 * helper parses that transaction so each test can check its amount in sun, resource and lock.
 * Posting BroadcastSuccess closes the delegate screen.
 */
package com.velrarex.wallet.business.tabassets.stakev2.stake.resource;

import android.content.Intent;
import android.view.View;

import com.velrarex.tron_base.frame.utils.RxManager;
import com.velrarex.wallet.business.tabassets.ConfirmTestEnv;
import com.velrarex.wallet.business.tabassets.confirm.core.ConfirmTransactionNewActivity;
import com.velrarex.wallet.business.tabassets.confirm.core.pending.Keys;
import com.velrarex.wallet.business.tabassets.confirm.parambuilder.bean.DelegatedResourceParam;
import com.velrarex.wallet.business.tabassets.confirm.parambuilder.bean.UnDelegatedResourceParam;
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
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DelegateResourceTest {
    private static final String RECEIVER = "TBrf6CSb4ErDb7tH9m1UDp5nCHD6EJ6jZ8";
    private MockWebServer api;

    @Before
    public void setUp() throws Exception {
        api = ResourceTestEnv.start();
    }

    @After
    public void tearDown() throws Exception {
        api.shutdown();
    }

    /**
     * Extras are copied onto the launch intent. The wait rejects both an empty text and one
     * starting with "0 ", so no test acts before a non-zero staked amount is shown.
     */
    private static <T extends BaseDelegateActivity> T start(Class<T> type, Intent extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type).putExtras(extras);
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        ConfirmTestEnv.waitUntil(() -> activity.tvFreezeTrx.getText().length() > 0
                && !activity.tvFreezeTrx.getText().toString().startsWith("0 "));
        return activity;
    }

    /** The confirm screen started, and the contract of the transaction it was handed. */
    private static <P> P confirmed(BaseDelegateActivity activity, Class<P> paramType) {
        // Peeking leaves the intent in the queue while waiting, and the next line then removes it.
        ConfirmTestEnv.waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ConfirmTransactionNewActivity.class.getName(), next.getComponent().getClassName());
        // cast throws if the screen handed over a different parameter type, which fails the test.
        return paramType.cast(next.getParcelableExtra(Keys.BaseParam));
    }

    /**
     * Only the first transaction's first contract is read. Because this helper is also passed an
     * UnDelegatedResourceParam, that class must extend DelegatedResourceParam.
     */
    private static Protocol.Transaction.Contract contract(DelegatedResourceParam param) throws Exception {
        return Protocol.Transaction.parseFrom(param.getTransactionBean().getBytes().get(0)).getRawData().getContract(0);
    }

    @Test
    public void delegating100TrxOfEnergyOpensTheConfirmScreenAndCloseOnBroadcastSuccess() throws Exception {
        DelegateEnergyActivity activity = start(DelegateEnergyActivity.class, new Intent().putExtra(BaseDelegateActivity.RECEIVER, RECEIVER));
        // All 500 TRX staked for energy can be delegated.
        assertEquals("500 TRX", activity.tvCanDelegated.getText().toString());

        activity.currencyEditText.setText("100");
        // 100 TRX gives about 1500 Energy, so the served rates work out to 15 Energy per TRX.
        assertEquals("≈ 1500 Energy", activity.tvResult.getText().toString());
        // Turning the switch on shows the lock-days text and makes the built contract locked.
        activity.switchButton.performClick();
        assertEquals(View.VISIBLE, activity.tvDaysDesc.getVisibility());
        activity.btnNext.performClick();

        DelegatedResourceParam param = confirmed(activity, DelegatedResourceParam.class);
        // Resource type 1 here goes with ResourceCode.ENERGY in the contract.
        assertEquals(1, param.getResourceType());
        assertEquals(RECEIVER, param.getExtraAddress());
        Protocol.DelegateResourceContract delegate = contract(param).getParameter().unpack(Protocol.DelegateResourceContract.class);
        // 100 TRX × 1_000_000 = 100_000_000 sun.
        assertEquals(100_000_000L, delegate.getBalance());
        assertEquals(Protocol.ResourceCode.ENERGY, delegate.getResource());
        assertTrue(delegate.getLock());

        // The event is posted through RxManager, and the looper is idled so the screen's
        // subscriber runs before isFinishing is checked.
        new RxManager().post("BroadcastSuccess", "");
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void anAmountAboveTheAvailableShowsTheErrorTipAndNextStaysOff() {
        DelegateEnergyActivity activity = start(DelegateEnergyActivity.class, new Intent());
        // The tab switches input to an energy amount, so the result line shows TRX instead.
        activity.findViewById(com.velrarex.wallet.R.id.resource_tab).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        activity.currencyEditText.setText("7501");
        // 7501 ÷ 15 = 500.0666…, shown as 500.066666, so the value is cut at six decimals rather
        // than rounded. It is above the 500 TRX limit.
        assertEquals("≈ 500.066666 TRX", activity.tvResult.getText().toString());
        assertEquals(View.VISIBLE, activity.errorLayoutView.getVisibility());
        assertEquals("More than you can delegate", activity.tvErrorTips.getText().toString());
        assertFalse(activity.btnNext.isEnabled());

        // 7500 ÷ 15 is exactly 500 TRX, and an amount equal to the limit is accepted.
        activity.currencyEditText.setText("7500");
        assertEquals(View.GONE, activity.errorLayoutView.getVisibility());
        assertTrue(activity.btnNext.isEnabled());
    }

    @Test
    public void reclaimingBandwidthBuildsTheUndelegateParamWithinTheUnlockedPart() throws Exception {
        String receiver = "TPXBUKMUFYeCEEqNdHdR9KJ6xz8QGTUYcM";
        // Of the 20 TRX delegated, 5 TRX is locked, which leaves 15 TRX that can be reclaimed.
        UnDelegateBandWidthActivity activity = start(UnDelegateBandWidthActivity.class, new Intent()
                .putExtra(BaseDelegateActivity.RECEIVER, receiver)
                .putExtra(BaseDelegateActivity.BALANCE, 20_000_000L).putExtra(BaseDelegateActivity.LOCKED, 5_000_000L));
        assertEquals("15 TRX", activity.tvAvailableCount.getText().toString());
        assertEquals("5 TRX", activity.tvUnAvailableCount.getText().toString());

        // 16 exceeds the 15 TRX unlocked.
        activity.currencyEditText.setText("16");
        assertEquals("More than you can reclaim", activity.tvErrorTips.getText().toString());
        // The fourth percentage choice fills in 15, the whole unlocked amount.
        activity.stakePercentView.getChildAt(3).performClick();
        assertEquals("15", activity.currencyEditText.getText().toString());
        activity.btnNext.performClick();

        UnDelegatedResourceParam param = confirmed(activity, UnDelegatedResourceParam.class);
        // Resource type 0 here goes with ResourceCode.BANDWIDTH in the contract.
        assertEquals(0, param.getResourceType());
        assertEquals(receiver, param.getExtraAddress());
        Protocol.UnDelegateResourceContract undelegate = contract(param).getParameter().unpack(Protocol.UnDelegateResourceContract.class);
        // 15 TRX × 1_000_000 = 15_000_000 sun, the amount chosen with the percentage button.
        assertEquals(15_000_000L, undelegate.getBalance());
        assertEquals(Protocol.ResourceCode.BANDWIDTH, undelegate.getResource());
    }
}
