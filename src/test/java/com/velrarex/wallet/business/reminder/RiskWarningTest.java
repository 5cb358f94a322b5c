/*
 * Checks the backup risk popup: cancel closes it without calling the listener, and confirm calls
 * the listener once and then closes it. One listener and one counter are shared across two
 * showings of the popup.
 */
package com.velrarex.wallet.business.reminder;

import android.app.Activity;
import android.view.View;

import com.velrarex.wallet.R;
import com.velrarex.wallet.utils.NoDoubleClickListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class RiskWarningTest {

  @Test
  public void confirmCallsTheListenerAndCancelOnlyCloses() {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    // A one-element array lets the anonymous listener count calls while the captured variable
    // stays effectively final.
    int[] calls = {0};
    NoDoubleClickListener listener = new NoDoubleClickListener() {
      @Override
      protected void onNoDoubleClick(View v) {
        calls[0]++;
      }
    };

    RiskWarning.showBackupPopup(activity, listener);
    activity.findViewById(R.id.btn_cancel).performClick();
    // The popup's buttons must leave the window on cancel, or the lookup at the confirm step could
    // find the old popup's button instead of the new one.
    assertNull(activity.findViewById(R.id.btn_cancel));
    assertEquals(0, calls[0]);

    RiskWarning.showBackupPopup(activity, listener);
    activity.findViewById(R.id.btn_confirm).performClick();
    assertEquals(1, calls[0]);
    assertNull(activity.findViewById(R.id.btn_confirm));
  }
}
