/*
 * Opens the delegation detail list with TYPE 1 in each direction, against data served by
 * ResourceTestEnv: FOR_ME false lists delegations to others and true lists those to the selected
 * wallet. The start helper keeps scrolling to the end until the adapter holds the wanted number of
 * rows. The backend serves two a page, so three rows need a second page. The helper then measures
 * and lays out the list so row views can be read. The first test saves an address-book entry
 * before starting, so the list can label that receiver by name.
 */
package com.velrarex.wallet.business.tabassets.stakev2.managementv2.detail;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.velrarex.wallet.R;
import com.velrarex.wallet.business.tabassets.ConfirmTestEnv;
import com.velrarex.wallet.business.tabassets.stakev2.ResourceTestEnv;
import com.velrarex.wallet.business.tabassets.stakev2.stake.resource.BaseDelegateActivity;
import com.velrarex.wallet.business.tabassets.stakev2.stake.resource.UnDelegateEnergyActivity;
import com.velrarex.wallet.db.Controller.AddressController;
import com.velrarex.wallet.db.bean.AddressBean;

import java.time.Duration;
import java.util.Collections;

import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StakeManageDetailActivityTest {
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
     * rows is the least number of adapter items to wait for; with two items a page, asking for 3
     * makes the helper wait for the load-more request.
     */
    private static StakeManageDetailActivity start(boolean forMe, int rows) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StakeManageDetailActivity.class)
                .putExtra(StakeManageDetailActivity.TYPE, 1).putExtra(StakeManageDetailActivity.FOR_ME, forMe);
        StakeManageDetailActivity activity = Robolectric.buildActivity(StakeManageDetailActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_list);
        // Scrolled to the end while frames pass, so the load-more footer shows and asks for the next page.
        ConfirmTestEnv.waitUntil(() -> {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            // The looper is advanced by a time span rather than idled once, so delayed posts for
            // scrolling and loading also run on each poll.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() >= rows;
        });
        // The list is measured and laid out so findViewHolderForAdapterPosition returns holders,
        // and the 4000-pixel height leaves room for every row.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        return activity;
    }

    /**
     * Reads one text from a laid-out row; it throws if that row has no holder.
     */
    private static String text(StakeManageDetailActivity activity, int row, int id) {
        RecyclerView list = activity.findViewById(R.id.rv_list);
        return ((TextView) list.findViewHolderForAdapterPosition(row).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void delegationsToOthersShowKnownNamesNewestFirstAndLoadTheNextPage() {
        // The saved entry lets row 0 show a name before its shortened address. Row 1 takes its
        // label from the "watch" wallet, and row 2's receiver is in neither, so it shows the bare
        // address.
        AddressController.getInstance().insertMultiObject(Collections.singletonList(
                new AddressBean("Alice", "TBrf6CSb4ErDb7tH9m1UDp5nCHD6EJ6jZ8", "")), true);
        StakeManageDetailActivity activity = start(false, 3);

        // The address in the label is cut to its first six and last six characters, joined by
        // "...".
        assertEquals("Alice (TBrf6C...EJ6jZ8)", text(activity, 0, R.id.tv_receive_address));
        assertEquals("300 Energy", text(activity, 0, R.id.tv_resource_amount));
        // The 300 Energy delegated in row 0 is shown as worth about 20 TRX.
        assertEquals("≈ 20 TRX", text(activity, 0, R.id.tv_resource_to_trx));
        assertEquals("watch (TD1mGn...ekB4rk)", text(activity, 1, R.id.tv_receive_address));
        assertEquals("TPXBUKMUFYeCEEqNdHdR9KJ6xz8QGTUYcM", text(activity, 2, R.id.tv_receive_address));
        // Exactly three items means no further page was appended after the three delegations.
        assertEquals(3, ((RecyclerView) activity.findViewById(R.id.rv_list)).getAdapter().getItemCount());

        ((RecyclerView) activity.findViewById(R.id.rv_list)).findViewHolderForAdapterPosition(0)
                .itemView.findViewById(R.id.tv_resource_reclaim).performClick();
        // Reclaim opens the undelegate-energy screen with the delegated amount in sun: 20 TRX ×
        // 1_000_000 = 20_000_000.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(UnDelegateEnergyActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(20_000_000L, next.getLongExtra(BaseDelegateActivity.BALANCE, 0));
    }

    @Test
    public void delegationsToMeShowTheDelegatorWithoutReclaim() {
        // A single row is enough here, so the helper does not wait for a second page.
        StakeManageDetailActivity activity = start(true, 1);
        assertEquals("TVNX1gfPY4L54MJwYiGPtSuCgDx61VQuge", text(activity, 0, R.id.tv_receive_address));
        // For a delegation received by the wallet, the row hides its reclaim action.
        assertEquals(android.view.View.GONE, ((RecyclerView) activity.findViewById(R.id.rv_list))
                .findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_resource_reclaim).getVisibility());
    }
}
