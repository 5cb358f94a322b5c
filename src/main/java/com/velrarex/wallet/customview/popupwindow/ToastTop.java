/*
 * Shows a short message in a popup that slides in from the top and closes itself after two
 * seconds. showFromTop() builds and shows the popup, then fills its tv_info text. A static flag
 * shared by every instance lets only one such popup show at a time. onShow() schedules the dismiss
 * and onDismiss() clears the flag and any pending callback.
 */
package com.velrarex.wallet.customview.popupwindow;

import android.content.Context;
import android.os.Handler;
import android.widget.TextView;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.PositionPopupView;
import com.lxj.xpopup.enums.PopupAnimation;
import com.velrarex.wallet.R;

public class ToastTop extends PositionPopupView {

  private Handler mHandler = new Handler();
  /**
   * Static, so it spans all instances; it is set before showing and reset only in onDismiss().
   */
  private static boolean isShowing;

  public ToastTop(Context context) {
    super(context);
  }

  public static void showFromTop(Context context, String msg) {
    // A message sent while another is showing is dropped rather than queued.
    if (isShowing) {
      return;
    }
    isShowing = true;
    BasePopupView popupView =
        new XPopup.Builder(context)
            .isCenterHorizontal(true)
            .offsetY(0)
            .hasShadowBg(false)
            .popupAnimation(PopupAnimation.TranslateAlphaFromTop)
            .asCustom(new ToastTop(context))
            .show();
    // The text is set after show(), so the layout is looked up in the already built popup view.
    TextView textView = popupView.getPopupImplView().findViewById(R.id.tv_info);
    textView.setText(msg);
  }

  @Override
  protected void onDismiss() {
    super.onDismiss();
    isShowing = false;
    if (mHandler != null) {
      // Clears the pending two second dismiss when the popup closes earlier.
      mHandler.removeCallbacksAndMessages(null);
    }
  }

  @Override
  protected void onShow() {
    super.onShow();
    if (mHandler != null) {
      // Closes the popup 2000 ms after it appears.
      mHandler.postDelayed(() -> dismiss(), 2000);
    }
  }

  @Override
  protected int getImplLayoutId() {
    //自定义Toast布局
    return R.layout.toast_top;
  }
}
