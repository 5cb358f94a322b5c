package com.velrarex.wallet.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.velrarex.tron_base.frame.utils.AppContextUtil;

/**
 * Screen sizes and the clipboard.
 */
public class UIUtils {

  public static int dip2px(float dp) {
    float density = AppContextUtil.getContext().getResources().getDisplayMetrics().density;
    return (int) (dp * density + 0.5f);
  }

  /**
   * Puts the text on the clipboard.
   */
  public static void copy(String text) {
    ClipboardManager clipboard = (ClipboardManager) AppContextUtil.getContext()
        .getSystemService(Context.CLIPBOARD_SERVICE);
    clipboard.setPrimaryClip(ClipData.newPlainText(null, text));
  }
}
