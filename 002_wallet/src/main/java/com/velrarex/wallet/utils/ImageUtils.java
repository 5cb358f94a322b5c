package com.velrarex.wallet.utils;

import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Image loading through Fresco.
 */
public class ImageUtils {

  /**
   * Shows the image at the uri cut to a circle.
   */
  public static void loadAsCircle(SimpleDraweeView view, String uri) {
    view.getHierarchy().setRoundingParams(RoundingParams.asCircle());
    view.setImageURI(uri);
  }

  /**
   * Shows the app's own image cut to a circle.
   */
  public static void loadAsCircleResource(SimpleDraweeView view, int resId) {
    view.getHierarchy().setRoundingParams(RoundingParams.asCircle());
    view.setActualImageResource(resId);
  }
}
