package com.velrarex.wallet.customview;

import android.content.Context;
import android.util.AttributeSet;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * The logo of a token in a list row, loaded by Fresco.
 */
public class TokenLogoDraweeView extends SimpleDraweeView {
  /**
   * Used when creating the view in code; layout inflation uses the two-argument form.
   */
  public TokenLogoDraweeView(Context context) {
    super(context);
  }

  public TokenLogoDraweeView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
