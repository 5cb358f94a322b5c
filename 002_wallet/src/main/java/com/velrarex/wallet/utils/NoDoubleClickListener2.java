package com.velrarex.wallet.utils;

import android.os.SystemClock;
import android.view.View;

/**
 * A click listener that drops a click coming within a second of the last one.
 */
public abstract class NoDoubleClickListener2 implements View.OnClickListener {
    private static final long MIN_DELAY = 1000;
    private long lastClick = -MIN_DELAY;

    @Override
    public void onClick(View v) {
        long now = SystemClock.uptimeMillis();
        if (now - lastClick >= MIN_DELAY) {
            lastClick = now;
            onNoDoubleClick(v);
        }
    }

    protected abstract void onNoDoubleClick(View v);
}
