/*
 * Checks that the download screen's right-hand header button finishes the activity.
 */
package com.velrarex.wallet.business.sdk.download;

import com.velrarex.wallet.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DownLoadActivityTest {
  @Test
  public void theTitleButtonClosesTheScreen() {
    DownLoadActivity screen = Robolectric.buildActivity(DownLoadActivity.class).setup().get();
    screen.findViewById(R.id.header_right).performClick();
    assertTrue(screen.isFinishing());
  }
}
