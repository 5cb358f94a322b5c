/*
 * Checks that ToastTop keeps at most one top toast in the activity's decor view and removes it
 * after two seconds. The toasts helper counts the ToastTop instances among the decor view's direct
 * children; the test compares that count before and after advancing the main looper's clock.
 */
package com.velrarex.wallet.customview.popupwindow;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velrarex.wallet.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ToastTopTest {

  /**
   * Looks only at the decor view's direct children, so a ToastTop nested deeper is not counted.
   */
  private static List<ToastTop> toasts(Activity activity) {
    List<ToastTop> found = new ArrayList<>();
    ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
    for (int i = 0; i < decor.getChildCount(); i++) {
      if (decor.getChildAt(i) instanceof ToastTop) {
        found.add((ToastTop) decor.getChildAt(i));
      }
    }
    return found;
  }

  @Test
  public void showsOneToastAtATimeForTwoSeconds() {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    ToastTop.showFromTop(activity, "first");
    ToastTop.showFromTop(activity, "second");

    // A second call while a toast is showing adds nothing, and the shown toast still holds the
    // first text.
    List<ToastTop> shown = toasts(activity);
    assertEquals(1, shown.size());
    assertEquals("first", ((TextView) shown.get(0).findViewById(R.id.tv_info)).getText().toString());

    // Advancing the clock two seconds removes the first toast. The "second" toast does not appear
    // in its place.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    assertEquals(0, toasts(activity).size());
    ToastTop.showFromTop(activity, "third");
    assertEquals(1, toasts(activity).size());
    // Runs the third toast's two seconds out as well, so it is gone before the test ends.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
  }
}
