// Stand-in for XPopup 2.x (com.lxj.xpopup.XPopup): the builder that configures a popup before it shows.
package com.lxj.xpopup;

import android.content.Context;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupAnimation;

public class XPopup {

  public static class Builder {
    private final Context context;
    private int maxWidth;
    private boolean dismissOnTouchOutside = true;
    private boolean centerHorizontal;
    private int offsetY;
    private boolean hasShadowBg = true;
    private PopupAnimation animation;

    public Builder(Context context) {
      this.context = context;
    }

    public Builder maxWidth(int maxWidth) {
      this.maxWidth = maxWidth;
      return this;
    }

    public Builder dismissOnTouchOutside(boolean dismiss) {
      this.dismissOnTouchOutside = dismiss;
      return this;
    }

    public Builder isCenterHorizontal(boolean center) {
      this.centerHorizontal = center;
      return this;
    }

    public Builder offsetY(int offsetY) {
      this.offsetY = offsetY;
      return this;
    }

    public Builder hasShadowBg(boolean shadow) {
      this.hasShadowBg = shadow;
      return this;
    }

    public Builder popupAnimation(PopupAnimation animation) {
      this.animation = animation;
      return this;
    }

    /** Hands this builder's settings to the popup, which shows on the builder's context. */
    public BasePopupView asCustom(BasePopupView popup) {
      popup.configure(maxWidth, dismissOnTouchOutside, centerHorizontal, offsetY, hasShadowBg, animation);
      return popup;
    }
  }
}
