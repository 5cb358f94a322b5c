/*
 * Checks the guide screen's pager and the presenter and model set up by its base class. The first
 * test idles the main looper so the pager binds its first page, then reads that page's two titles.
 * The second test checks that the presenter and model exist as the expected types and that the
 * presenter holds both the activity and the activity's own model.
 */
package com.velrarex.wallet.business.welcome;

import android.widget.TextView;

import com.velrarex.tron_base.frame.base.EmptyModel;
import com.velrarex.tron_base.frame.base.EmptyPresenter;
import com.velrarex.wallet.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GuideActivityTest {

  @Test
  public void launcherShowsThreeGuidePagesFromTheFirst() {
    GuideActivity activity = Robolectric.buildActivity(GuideActivity.class).setup().get();
    // The pager binds its pages on a later main-looper turn, so the title views do not exist until
    // this idle.
    shadowOf(android.os.Looper.getMainLooper()).idle();

    assertEquals(3, activity.vpGuide.getAdapter().getItemCount());
    TextView title = activity.findViewById(R.id.tv_guide_title);
    TextView inner = activity.findViewById(R.id.tv_guide_inner_title);
    // findViewById returns the first matching view, which is the first page's, so the titles must
    // be those of page one.
    assertEquals(activity.getString(R.string.guide1), title.getText().toString());
    assertEquals(activity.getString(R.string.guide2), inner.getText().toString());
  }

  @Test
  public void baseCreatesPresenterAndModelFromTypeArgumentsAndHandsThemTheView() {
    GuideActivity activity = Robolectric.buildActivity(GuideActivity.class).setup().get();

    assertTrue(activity.mPresenter instanceof EmptyPresenter);
    assertTrue(activity.mModel instanceof EmptyModel);
    // Same instances, not equal copies: the presenter holds the activity itself as mView and
    // shares the activity's model.
    assertSame(activity, activity.mPresenter.mView);
    assertSame(activity.mModel, activity.mPresenter.mModel);
  }
}
