package com.velrarex.tron_base.frame.interfaces;

/**
 * Work posted to the UI thread.
 */
public interface OnMainThread {
  /**
   * Runs on the UI thread, where views may be updated.
   */
  void doInUIThread();
}
