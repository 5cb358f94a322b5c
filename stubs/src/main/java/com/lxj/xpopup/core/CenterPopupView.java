// Stand-in for XPopup 2.x's CenterPopupView: a popup in the middle of the window.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;

public abstract class CenterPopupView extends BasePopupView {
  public CenterPopupView(Context context) {
    super(context);
  }

  @Override
  int getImplGravity() {
    return Gravity.CENTER;
  }
}
