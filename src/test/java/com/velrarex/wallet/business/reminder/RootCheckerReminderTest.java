/*
 * Drives the root-check reminder through GuideActivity start-up, using Robolectric's fake build
 * tags: "test-keys" leads to the warning dialog and "release-keys" leads to none. The dialog's
 * single button depends on stored wallet data. With nothing stored it reads exit and finishes the
 * activity. With a selected wallet it reads backup assets and opens that wallet's detail screen.
 */
package com.velrarex.wallet.business.reminder;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.velrarex.wallet.R;
import com.velrarex.wallet.business.walletmanager.detail.WalletDetailActivity;
import com.velrarex.wallet.business.welcome.GuideActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;
import org.tron.net.WalletUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RootCheckerReminderTest {

  /**
   * Writes the wallet list and the selected name straight into the wallet preferences file.
   * commit() is synchronous, so the data is on disk before the activity built next reads it.
   */
  private static void storeWallet(String json) {
    RuntimeEnvironment.getApplication().getSharedPreferences(WalletUtils.PREFS, Context.MODE_PRIVATE)
        .edit().putString("wallets", json).putString("selected", "main").commit();
  }

  @Test
  public void rootedDeviceGetsTheWarningAtStartAndOkExits() {
    ShadowBuild.setTags("test-keys");
    GuideActivity activity = Robolectric.buildActivity(GuideActivity.class).setup().get();

    Dialog dialog = ShadowDialog.getLatestDialog();
    assertTrue(dialog.isShowing());
    TextView ok = dialog.findViewById(R.id.tv_ok);
    assertEquals(activity.getString(R.string.exit), ok.getText().toString());
    ok.performClick();
    assertTrue(activity.isFinishing());
  }

  @Test
  public void walletNotBackedUpIsSentToItsDetails() {
    ShadowBuild.setTags("test-keys");
    // The stored wallet is selected as "main", and that name must come back as the WALLET_NAME
    // extra of the detail screen started on OK.
    storeWallet("[{\"name\":\"main\",\"address\":\"TJRyWwFs9wTFGZg3JbrVriFbNfCug5tDeC\",\"privateKey\":\"01\"}]");
    GuideActivity activity = Robolectric.buildActivity(GuideActivity.class).setup().get();

    TextView ok = ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok);
    assertEquals(activity.getString(R.string.backup_assets), ok.getText().toString());
    ok.performClick();
    assertEquals("main", shadowOf(activity).getNextStartedActivity()
        .getStringExtra(WalletDetailActivity.WALLET_NAME));
  }

  @Test
  public void releaseDeviceNeedsNoWarning() {
    ShadowBuild.setTags("release-keys");
    // A reminder started on a release-keys device settles in UNNEEDED_SHOW, and start-up then
    // shows no dialog at all.
    RootCheckerReminder reminder = new RootCheckerReminder();
    reminder.start();
    assertEquals(ReminderState.UNNEEDED_SHOW, reminder.getState());
    Robolectric.buildActivity(GuideActivity.class).setup();
    assertNull(ShadowDialog.getLatestDialog());
  }
}
