// Stand-in for XPopup 2.x's PopupAnimation: how a popup comes in.
package com.lxj.xpopup.enums;

public enum PopupAnimation {
  /**
   * Only two of the library's values.
   */
  NoAnimation, TranslateAlphaFromTop
}
