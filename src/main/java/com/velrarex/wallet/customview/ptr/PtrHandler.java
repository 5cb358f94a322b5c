package com.velrarex.wallet.customview.ptr;

import android.view.View;

/**
 * Decides whether a pull may start a refresh, and runs it.
 */
public interface PtrHandler {
    /**
     * Returning false keeps a pull from starting a refresh.
     */
    boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header);

    void onRefreshBegin(PtrFrameLayout frame);
}
