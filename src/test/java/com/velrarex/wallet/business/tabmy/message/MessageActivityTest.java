/*
 * Drives MessageActivity for the wallet "main" and checks its four tabs, each backed by a fragment
 * found by tag. Only the selected tab's fragment is visible, and each list has its expected item
 * count. The test also checks row titles and states, and that tapping a row opens
 * MessageDetailActivity with that MessageBean. A second test checks that pull-to-refresh ends once
 * the list is built. The h900dp screen gives the list room to lay out the rows that are read by
 * child index.
 */
package com.velrarex.wallet.business.tabmy.message;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.velrarex.wallet.R;
import com.velrarex.wallet.bean.MessageBean;
import com.velrarex.wallet.business.tabmy.message.fg.AllFragment;
import com.velrarex.wallet.customview.ptr.PtrFrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h900dp")
public class MessageActivityTest {
  /**
   * TAGS[i] and TABS[i] belong to the same tab, and both loops rely on that pairing.
   */
  private static final String[] TAGS = {"M_NF_ALL", "M_NF_TRANSFER", "M_NF_RE", "M_NF_OTHER"};
  private static final int[] TABS = {R.id.tab_all, R.id.tab_transfer, R.id.tab_re, R.id.tab_other};

  @Test
  public void eachTabShowsItsMessagesAloneAndATapOpensTheMessage() {
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), MessageActivity.class)
        .putExtra(MessageActivity.WALLET_NAME, "main");
    MessageActivity a = Robolectric.buildActivity(MessageActivity.class, intent).setup().get();
    FragmentManager fm = a.getSupportFragmentManager();
    // Expected counts per tab: 7 for all, 3 for transfer, 3 for the third tab and 1 for other; 3 +
    // 3 + 1 = 7, so the all tab holds every message.
    int[] counts = {7, 3, 3, 1};
    for (int tab = 0; tab < 4; tab++) {
      a.findViewById(TABS[tab]).performClick();
      shadowOf(Looper.getMainLooper()).idle();
      for (int other = 0; other < 4; other++) {
        // A tab not yet opened may have no fragment, which is why only non-null ones are checked
        // for being hidden.
        Fragment f = fm.findFragmentByTag(TAGS[other]);
        if (other == tab) {
          assertFalse(f.isHidden());
          assertEquals(counts[tab], ((AllFragment) f).getRcList().getAdapter().getItemCount());
        } else if (f != null) {
          assertEquals(true, f.isHidden());
        }
      }
    }

    a.findViewById(R.id.tab_all).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    AllFragment all = (AllFragment) fm.findFragmentByTag("M_NF_ALL");
    // The first row of the all list must be a transfer message, and the fifth (index 4) must show
    // the approved state.
    TextView firstTitle = all.getRcList().getChildAt(0).findViewById(R.id.tv_title);
    assertEquals(a.getString(R.string.msg_transfer), firstTitle.getText().toString());
    TextView proposalState = all.getRcList().getChildAt(4).findViewById(R.id.tv_state);
    assertEquals(a.getString(R.string.msg_approved), proposalState.getText().toString());

    // The second row is a FreezeBalanceContract message; tapping it must start the detail screen
    // with that bean under the MESSAGE extra.
    all.getRcList().getChildAt(1).performClick();
    Intent started = shadowOf(a).getNextStartedActivity();
    assertEquals(MessageDetailActivity.class.getName(), started.getComponent().getClassName());
    assertEquals("FreezeBalanceContract",
        ((MessageBean) started.getSerializableExtra(MessageDetailActivity.MESSAGE)).contractType);
  }

  @Test
  public void aPullToRefreshEndsOnceTheListIsBuilt() {
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), MessageActivity.class)
        .putExtra(MessageActivity.WALLET_NAME, "main");
    MessageActivity a = Robolectric.buildActivity(MessageActivity.class, intent).setup().get();
    // Draining the looper first lets the fragment build its list before refresh starts.
    shadowOf(Looper.getMainLooper()).idle();
    PtrFrameLayout frame = ((AllFragment) a.getSupportFragmentManager().findFragmentByTag("M_NF_ALL")).getRcFrame();
    // With the minimum loading time set to 0, the refresh can end at once; the test expects it to
    // be over by the time autoRefresh returns.
    frame.setLoadingMinTime(0);
    frame.autoRefresh(true);
    assertFalse(frame.isRefreshing());
  }
}
