/*
 * Lays out the assets placeholder list at a fixed 480 by 4000 pixels and checks its rows. The list
 * must have eight rows. The first and last rows have negative outer margins and 40 dp of inner
 * padding, and the middle rows add no net margin.
 */
package com.velrarex.wallet.customview.placeholder;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.velrarex.wallet.utils.UIUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class AssetsPlaceHolderRecyclerViewTest {

  @Test
  public void showsEightPulsingRowsWithTheEndsOverlapping() {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    AssetsPlaceHolderRecyclerView list = new AssetsPlaceHolderRecyclerView(activity);
    activity.setContentView(list);
    // Exact specs and a 4000 pixel height leave room for all eight rows to be laid out as
    // children.
    list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
    list.layout(0, 0, 480, 4000);

    assertEquals(8, list.getChildCount());
    ViewGroup.MarginLayoutParams first = (ViewGroup.MarginLayoutParams) list.getChildAt(0).getLayoutParams();
    ViewGroup.MarginLayoutParams middle = (ViewGroup.MarginLayoutParams) list.getChildAt(3).getLayoutParams();
    ViewGroup.MarginLayoutParams last = (ViewGroup.MarginLayoutParams) list.getChildAt(7).getLayoutParams();
    // The first row is pulled up by 10 dp. The last row extends 20 dp past the bottom, and each
    // end row has 40 dp of inner padding on its outer side.
    assertEquals(-UIUtils.dip2px(10), first.topMargin);
    assertEquals(0, middle.topMargin + middle.bottomMargin);
    assertEquals(-UIUtils.dip2px(20), last.bottomMargin);
    assertEquals(UIUtils.dip2px(40), list.getChildAt(0).getPaddingTop());
    assertEquals(UIUtils.dip2px(40), list.getChildAt(7).getPaddingBottom());
  }
}
