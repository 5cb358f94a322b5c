/*
 * Shows a popup anchored to the top of the screen with its layout and a translate-and-fade
 * animation from the top. It dismisses itself 2 seconds after appearing. A static flag drops calls
 * to showFromTop while one popup is still up, and onDismiss clears the flag.
 */
package com.velrarex.wallet.customview.popupwindow;

import android.content.Context;
import android.os.Handler;

import androidx.annotation.NonNull;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.PositionPopupView;
import com.lxj.xpopup.enums.PopupAnimation;
import com.velrarex.wallet.R;

public class CommonNetErrorPopupView extends PositionPopupView {

    /**
     * Static, so it is shared by every instance and every caller of showFromTop.
     */
    private static boolean isShowing = false;

    /**
     * Created with the looper of the thread that constructs the popup, so the delayed dismiss runs
     * on that thread.
     */
    private Handler mHandler = new Handler();

    public CommonNetErrorPopupView(@NonNull Context context) {
        super(context);
    }

    public static void showFromTop(Context context) {
        if (isShowing) {
            return;
        }
        // Set before show so that repeated calls arriving during the show animation are dropped
        // too.
        isShowing = true;
        new XPopup.Builder(context)
            .isCenterHorizontal(true)
            .offsetY(0)
            .hasShadowBg(false)
            .popupAnimation(PopupAnimation.TranslateAlphaFromTop)
            .asCustom(new CommonNetErrorPopupView(context))
            .show();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.loading_failed_top_view;
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        isShowing = false;
        if (mHandler != null) {
            // Clears the pending auto-dismiss so it does not fire after the popup has already
            // closed.
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    protected void onShow() {
        super.onShow();
        if (mHandler != null) {
            // dismiss runs 2000 ms after the popup finishes showing.
            mHandler.postDelayed(() -> dismiss(), 2000);
        }
    }
}
