package com.velrarex.wallet.utils;

import android.os.SystemClock;
import android.view.View;

/**
 * A click listener that lets through one click a second; the view may be null.
 */
public abstract class NoDoubleClickListener implements View.OnClickListener {
  private static final long MIN_CLICK_DELAY = 1000;
  /**
   * Starts one delay back so the first click passes even when elapsedRealtime is still small.
   */
  private long lastClickTime = -MIN_CLICK_DELAY;

  @Override
  public void onClick(View v) {
    long now = SystemClock.elapsedRealtime();
    // elapsedRealtime counts through sleep and ignores clock changes, so setting the device time
    // cannot block clicks.
    if (now - lastClickTime >= MIN_CLICK_DELAY) {
      lastClickTime = now;
      onNoDoubleClick(v);
    }
  }

  protected abstract void onNoDoubleClick(View v);
}
