/*
 * Checks that ContinuousCaptureTest2Activity shows, as ivContent's background, an
 * AnimationDrawable of five 400-pixel-wide QR frames. Its start button must run the animation and
 * its stop button halt it. The first frame must decode with ZXing to a JSON text announcing 5
 * frames, of which it is the first.
 */
package com.velrarex.wallet.business.tabmy.myhome.settings.unittest;

import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ContinuousCaptureTest2ActivityTest {

  @Test
  public void startCyclesFiveQrFramesAndStopHalts() {
    ContinuousCaptureTest2Activity activity =
        Robolectric.buildActivity(ContinuousCaptureTest2Activity.class).setup().get();
    AnimationDrawable animation = (AnimationDrawable) activity.ivContent.getBackground();
    assertEquals(5, animation.getNumberOfFrames());
    assertEquals(400, ((BitmapDrawable) animation.getFrame(0)).getBitmap().getWidth());
    // The start and stop buttons are the first two children of the second child of ivContent's
    // parent.
    ViewGroup buttons = (ViewGroup) ((ViewGroup) activity.ivContent.getParent()).getChildAt(1);

    buttons.getChildAt(0).performClick();
    Set<Drawable> shown = new HashSet<>();
    // Five samples 200 ms apart, taken after start, must each land on a different frame, so all
    // five distinct frames are seen while the animation keeps running.
    for (int i = 0; i < 5; i++) {
      shown.add(animation.getCurrent());
      shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }
    assertTrue(animation.isRunning());
    assertEquals(5, shown.size());

    buttons.getChildAt(1).performClick();
    assertFalse(animation.isRunning());
  }

  @Test
  public void aFrameDecodesToTheTextPutIn() throws Exception {
    ContinuousCaptureTest2Activity activity =
        Robolectric.buildActivity(ContinuousCaptureTest2Activity.class).setup().get();
    Bitmap frame = ((BitmapDrawable) ((AnimationDrawable) activity.ivContent.getBackground()).getFrame(0)).getBitmap();
    // All 400 × 400 pixels are copied with a stride of 400 so RGBLuminanceSource can read them row
    // by row.
    int[] pixels = new int[400 * 400];
    frame.getPixels(pixels, 0, 400, 0, 0, 400, 400);
    String text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(400, 400, pixels)))).getText();
    // The decoded text is passed as the failure message, so a wrong frame shows what it did
    // contain.
    assertTrue(text, text.startsWith("{\"num\":5,\"current\":1,\"content\":\"content：0"));
  }
}
