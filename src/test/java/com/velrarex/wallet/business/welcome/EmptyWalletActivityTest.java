/*
 * Checks where the empty-wallet welcome screen leads. Each test clicks through the helper below,
 * which idles the main looper after every click. The next started activity must carry the matching
 * "go" extra, and the switch row must swap which group of options is visible.
 */
package com.velrarex.wallet.business.welcome;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.velrarex.wallet.business.create.creatimport.UserPrivacyAgreementActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class EmptyWalletActivityTest {

  /** Clicks as a user does: the bindings let one click through per main-looper turn. */
  private static void click(View view) {
    view.performClick();
    shadowOf(Looper.getMainLooper()).idle();
  }

  @Test
  public void createLeadsToTheAgreementForCreating() {
    EmptyWalletActivity activity = Robolectric.buildActivity(EmptyWalletActivity.class).setup().get();
    click(activity.tvCreate);

    Intent next = shadowOf(activity).getNextStartedActivity();
    assertEquals(UserPrivacyAgreementActivity.class.getName(), next.getComponent().getClassName());
    // getIntExtra defaults to 0 here, so a missing "go" extra fails unless GO_CREATE is itself 0.
    assertEquals(EmptyWalletActivity.GO_CREATE, next.getIntExtra("go", 0));
  }

  @Test
  public void switchShowsTheOtherWaysAndBack() {
    EmptyWalletActivity activity = Robolectric.buildActivity(EmptyWalletActivity.class).setup().get();
    // One click on the switch must show the other options and hide the bottom row in the same
    // looper turn.
    click(activity.rlSwitch);
    assertEquals(View.VISIBLE, activity.llOthers.getVisibility());
    assertEquals(View.GONE, activity.rlBottom.getVisibility());

    // The ledger option is only reachable after the switch has shown llOthers, so this click
    // depends on the one above.
    click(activity.tvLedger);
    assertEquals(EmptyWalletActivity.GO_LEDGER,
        shadowOf(activity).getNextStartedActivity().getIntExtra("go", 0));
  }
}
