/*
 * Draws an energy progress bar into a real bitmap and checks each bar's colour. The width is
 * fitted to exactly ten bars, the progress is set to 0.3 and the result is read back pixel by
 * pixel.
 */
package com.velrarex.wallet.customview;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.velrarex.wallet.utils.UIUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EnergyProgressViewTest {

  @Test
  public void coloursTheShareOfBarsTheProgressAsks() {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    EnergyProgressView view = new EnergyProgressView(activity);
    // One bar step is a 2 dp bar plus 1 dp of gap. The width adds 3 dp and 2 dp of edge space to
    // ten such steps.
    int bar = UIUtils.dip2px(2) + UIUtils.dip2px(1);
    int width = UIUtils.dip2px(3) + UIUtils.dip2px(2) + 10 * bar;
    int height = UIUtils.dip2px(12);
    view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
    view.layout(0, 0, width, height);
    view.setProgressValue(0.3f);

    Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
    view.draw(new Canvas(bitmap));
    for (int i = 0; i < 10; i++) {
      // Samples each bar 1 dp past its start and at half height, inside the bar itself.
      int x = UIUtils.dip2px(3) + i * bar + UIUtils.dip2px(1);
      // With progress 0.3, bars 0 to 2 must have the filled colour and bars 3 to 9 the empty
      // colour.
      assertEquals("bar " + i, i < 3 ? 0xFF76AB61 : 0xFFF3F2F0, bitmap.getPixel(x, height / 2));
    }
  }
}
