// Stand-in for XPopup 2.x's SimpleCallback: a popup's callbacks, each doing nothing unless overridden.
package com.lxj.xpopup.interfaces;

import com.lxj.xpopup.core.BasePopupView;

public class SimpleCallback {
  public void onDismiss(BasePopupView popupView) {
  }
}
