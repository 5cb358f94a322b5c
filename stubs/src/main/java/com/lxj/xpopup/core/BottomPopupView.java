// Stand-in for XPopup 2.x's BottomPopupView: a popup at the bottom of the window, full width.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;

public abstract class BottomPopupView extends BasePopupView {
  public BottomPopupView(Context context) {
    super(context);
  }

  @Override
  int getImplGravity() {
    return Gravity.BOTTOM;
  }
}
