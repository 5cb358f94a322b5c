// Stand-in for XPopup 2.x's XPopupUtils: window measures.
package com.lxj.xpopup.util;

import android.content.Context;

public class XPopupUtils {
  public static int getWindowWidth(Context context) {
    return context.getResources().getDisplayMetrics().widthPixels;
  }
}
