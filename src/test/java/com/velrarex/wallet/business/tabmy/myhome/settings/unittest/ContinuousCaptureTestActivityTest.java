/*
 * Feeds decoded text straight to the scanner view's private result handler, as its decoder thread
 * does, and checks how ContinuousCaptureTestActivity gathers a multi-frame JSON payload. Frames
 * are accepted in any order, and a repeated index keeps its first content. The collected content
 * shows only once every frame has arrived, and text that is not JSON gives a toast.
 */
package com.velrarex.wallet.business.tabmy.myhome.settings.unittest;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.journeyapps.barcodescanner.BarcodeResult;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ContinuousCaptureTestActivityTest {
  private ContinuousCaptureTestActivity activity;

  @Before
  public void setUp() {
    // The host's speaker: every sound plays.
    ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
    activity = Robolectric.buildActivity(ContinuousCaptureTestActivity.class).setup().get();
  }

  /** Hands a decoded text to the scanner view as its decoder thread does. */
  private void scan(String text) throws Exception {
    // resultHandler is a private field of the library's BarcodeView, so reflection is the only way
    // to reach it.
    Field field = com.journeyapps.barcodescanner.BarcodeView.class.getDeclaredField("resultHandler");
    field.setAccessible(true);
    Handler handler = (Handler) field.get(activity.barcodeView.getBarcodeView());
    Result result = new Result(text, null, null, BarcodeFormat.QR_CODE);
    // A zxing_decode_succeeded message carrying a BarcodeResult, delivered by the looper drain
    // below, takes the same path as a real decode.
    Message.obtain(handler, com.google.zxing.client.android.R.id.zxing_decode_succeeded,
        new BarcodeResult(result, null)).sendToTarget();
    shadowOf(android.os.Looper.getMainLooper()).idle();
  }

  private static String frame(int current, String content) {
    // Each frame declares a total of 3, so the payload is complete after three distinct indexes.
    return "{\"num\":3,\"current\":" + current + ",\"content\":\"" + content + "\"}";
  }

  @Test
  public void collectsFramesOutOfOrderWithoutRepeatsAndShowsThemWhenAllArrived() throws Exception {
    scan(frame(2, "b"));
    scan(frame(2, "b"));
    scan(frame(1, "a"));
    // Index 2 is seen again with new content; the first "b" must be kept and "other" dropped.
    scan(frame(2, "other"));
    // Only indexes 1 and 2 of 3 have arrived, so the result view stays hidden.
    assertEquals(View.GONE, activity.sv.getVisibility());

    scan(frame(3, "c"));

    assertEquals(View.VISIBLE, activity.sv.getVisibility());
    String shown = activity.tvContent.getText().toString();
    // Each collected frame is listed as "current:N", a newline, a tab and "content:X", in any
    // order.
    assertTrue(shown, shown.contains("current:2\n\tcontent:b") && shown.contains("current:1\n\tcontent:a")
        && shown.contains("current:3\n\tcontent:c") && !shown.contains("other"));
  }

  @Test
  public void aFrameThatIsNotJsonToasts() throws Exception {
    scan("not a frame");

    // Text that is not a frame gives the toast and leaves the result view hidden.
    assertEquals("non compliant qr code", ShadowToast.getTextOfLatestToast());
    assertEquals(View.GONE, activity.sv.getVisibility());
  }
}
