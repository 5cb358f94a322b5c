/*
 * Shows the pending-unstake popup over a blank activity with entries made by hand, and checks
 * their order, TRX amounts, countdown text, closing and the empty state. Each entry has an amount
 * in sun, a resource type and an unlock time relative to now. The show helper measures and lays
 * out the list itself so that row holders can be read.
 */
package com.velrarex.wallet.business.tabassets.stakev2.stake.pop.unfreezing;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.XPopup;
import com.velrarex.wallet.R;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UNStakeListBottomPopupTest {

    /**
     * No frame pass lays out the popup's list, so the helper measures and lays it out by hand;
     * otherwise every holder lookup would return null.
     */
    private static UNStakeListBottomPopup show(List<UnFreezingResourceBean> items) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        UNStakeListBottomPopup popup = new UNStakeListBottomPopup(activity, items);
        new XPopup.Builder(activity).asCustom(popup).show();
        popup.listView.measure(0, 0);
        popup.listView.layout(0, 0, 1080, 2000);
        return popup;
    }

    private static String text(UNStakeListBottomPopup popup, int row, int id) {
        return ((TextView) popup.listView.findViewHolderForAdapterPosition(row).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void pendingUnstakesAreListedSoonestFirstWithTheirCountdown() {
        // Unlock times are set relative to the current time, so the countdown text does not depend
        // on when the test runs.
        long now = System.currentTimeMillis();
        // The entries are passed unsorted, and the popup orders them by unlock time: 20 s first,
        // then 1_830_000 ms, then 7_530_000 ms.
        UNStakeListBottomPopup popup = show(Arrays.asList(
                new UnFreezingResourceBean(12_500_000L, UnFreezingResourceBean.Type.ENERGY, now + 7_530_000L),
                new UnFreezingResourceBean(3_000_000L, UnFreezingResourceBean.Type.BANDWIDTH, now + 1_830_000L),
                new UnFreezingResourceBean(1_000_000L, UnFreezingResourceBean.Type.ENERGY, now + 20_000L)));

        assertEquals("Energy", text(popup, 0, R.id.tv_title));
        // An unlock 20_000 ms away is under a minute, so no number of minutes is shown.
        assertEquals("Available in under a minute", text(popup, 0, R.id.tv_expire_time));
        assertEquals("Bandwidth", text(popup, 1, R.id.tv_title));
        assertEquals("3 TRX", text(popup, 1, R.id.tv_balance));
        // 1_830_000 ms is 30.5 minutes, shown as "30 m", so part of a minute is dropped.
        assertEquals("Available in 30 m", text(popup, 1, R.id.tv_expire_time));
        assertEquals("12.5 TRX", text(popup, 2, R.id.tv_balance));
        // 12_500_000 sun is 12.5 TRX, and 7_530_000 ms is 2 h 5.5 m, shown as "2 h 5 m".
        assertEquals("Available in 2 h 5 m", text(popup, 2, R.id.tv_expire_time));

        // After the close click the looper is idled so the dismissal can finish, and the popup
        // then has no parent.
        popup.findViewById(R.id.iv_common_right).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(popup.getParent());
    }

    @Test
    public void anEntryExpiredWeeksAgoSortsFirstAndARowReboundToItDropsTheOldCountdown() {
        long now = System.currentTimeMillis();
        // 30L makes the product a long; 30 × 86_400_000 = 2_592_000_000 would overflow an int.
        UnFreezingResourceBean expired = new UnFreezingResourceBean(2_000_000L, UnFreezingResourceBean.Type.ENERGY, now - 30L * 86_400_000L);
        UNStakeListBottomPopup popup = show(Arrays.asList(
                new UnFreezingResourceBean(5_000_000L, UnFreezingResourceBean.Type.BANDWIDTH, now + 7_530_000L), expired));
        // The long-expired entry has the smallest unlock time, so it sorts ahead of the pending
        // one.
        assertEquals("2 TRX", text(popup, 0, R.id.tv_balance));

        UnFreezingHolder row = (UnFreezingHolder) popup.listView.findViewHolderForAdapterPosition(1);
        assertEquals("Available in 2 h 5 m", row.tvExpireTime.getText().toString());
        // Binding the row again to the expired entry must overwrite the old countdown, and a past
        // unlock time shows the same text as one under a minute away.
        row.onBind(expired);
        assertEquals("Available in under a minute", row.tvExpireTime.getText().toString());
    }

    @Test
    public void noPendingUnstakesShowsThePlaceholder() {
        // With an empty list the popup shows the placeholder image and hides the list.
        UNStakeListBottomPopup popup = show(Collections.emptyList());
        assertEquals(View.VISIBLE, popup.ivPlaceholder.getVisibility());
        assertEquals(View.GONE, popup.listView.getVisibility());
    }
}
