/*
 * Checks that LottieTestActivity's underLine text carries exactly one UnderDashLineSpan, covering
 * the energy amount and unit. Clicking the span must open the energy penalty page from TronConfig
 * in a view intent.
 */
package com.velrarex.wallet.business.tabmy.myhome.settings.unittest;

import android.content.Intent;
import android.text.Spanned;

import com.velrarex.wallet.business.tabassets.confirm.fg.component.UnderDashLineSpan;
import com.velrarex.wallet.config.TronConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LottieTestActivityTest {

  @Test
  public void dashedSpanCoversTheEnergyPartAndOpensItsUrl() {
    LottieTestActivity activity = Robolectric.buildActivity(LottieTestActivity.class).setup().get();
    Spanned text = (Spanned) activity.underLine.getText();
    UnderDashLineSpan[] spans = text.getSpans(0, text.length(), UnderDashLineSpan.class);
    assertEquals(1, spans.length);
    // The span includes the two leading spaces before the number, so the covered text is compared
    // exactly.
    assertEquals("  12345678 Energy", text.subSequence(text.getSpanStart(spans[0]), text.getSpanEnd(spans[0])).toString());

    // The span's onClick is called directly rather than through a touch.
    spans[0].onClick(activity.underLine);

    Intent opened = shadowOf(activity).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, opened.getAction());
    assertEquals(TronConfig.HTML_TO_ENERGY_PENALTY_DETAIL, opened.getDataString());
  }
}
