/*
 * Receives each stage of a pull-to-refresh from PtrFrameLayout, which passes itself as the frame
 * argument.
 */
package com.velrarex.wallet.customview.ptr;

import com.velrarex.wallet.customview.ptr.indicator.PtrIndicator;

/**
 * Follows a pull-to-refresh through its stages.
 */
public interface PtrUIHandler {
    void onUIReset(PtrFrameLayout frame);

    void onUIRefreshPrepare(PtrFrameLayout frame);

    void onUIRefreshBegin(PtrFrameLayout frame);

    /**
     * When forwarded by PtrFrameLayout, isComplete is always true.
     */
    void onUIRefreshComplete(PtrFrameLayout frame, boolean isComplete);

    void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch, byte status, PtrIndicator ptrIndicator);
}
