/*
 * Converts between dp and pixels using the app context's display density, reads the screen width,
 * and reaches the clipboard and input method through system services. Each helper is static and
 * keeps no state.
 */
package com.velrarex.wallet.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.velrarex.tron_base.frame.utils.AppContextUtil;

/**
 * Screen sizes, the clipboard and the soft keyboard.
 */
public class UIUtils {

  public static int dip2px(float dp) {
    float density = AppContextUtil.getContext().getResources().getDisplayMetrics().density;
    // Adding 0.5 before the int cast rounds to the nearest pixel for positive values: 10 dp at
    // density 2.75 gives 27.5 + 0.5 = 28 px.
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

  public static int px2dip(float px) {
    float density = AppContextUtil.getContext().getResources().getDisplayMetrics().density;
    return (int) (px / density + 0.5f);
  }

  public static int getScreenWidth(Context context) {
    return context.getResources().getDisplayMetrics().widthPixels;
  }

  /**
   * Closes the soft keyboard of the activity's window.
   */
  public static void hideSoftKeyBoard(Activity activity) {
    // With no focused view, the decor view still supplies this window's token, so the keyboard is
    // closed either way.
    View view = activity.getCurrentFocus() != null ? activity.getCurrentFocus()
        : activity.getWindow().getDecorView();
    InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
  }
}
