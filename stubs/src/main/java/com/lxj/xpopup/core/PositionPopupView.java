// Stand-in for XPopup 2.x's PositionPopupView: a popup at the top of the window, offsetY below it.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;

public abstract class PositionPopupView extends BasePopupView {
  public PositionPopupView(Context context) {
    super(context);
  }

  @Override
  int getImplGravity() {
    return Gravity.TOP | (centerHorizontal ? Gravity.CENTER_HORIZONTAL : Gravity.START);
  }
}
