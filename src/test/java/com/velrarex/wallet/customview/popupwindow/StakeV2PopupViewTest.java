/*
 * Shows StakeV2PopupView through XPopup and checks that its confirm button removes it from the
 * activity's window.
 */
package com.velrarex.wallet.customview.popupwindow;

import android.app.Activity;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.velrarex.wallet.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

@RunWith(RobolectricTestRunner.class)
public class StakeV2PopupViewTest {

  @Test
  public void confirmCloses() {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    BasePopupView popup = new XPopup.Builder(activity).asCustom(new StakeV2PopupView(activity)).show();
    // The popup is attached directly to the activity's decor view, which is why the confirm button
    // can be found through the activity.
    assertSame(activity.getWindow().getDecorView(), popup.getParent());
    activity.findViewById(R.id.confirm).performClick();
    // After the click the popup has no parent, so it is no longer in the window.
    assertNull(popup.getParent());
  }
}
