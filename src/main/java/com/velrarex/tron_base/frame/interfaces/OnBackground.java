package com.velrarex.tron_base.frame.interfaces;

/**
 * Work run on a worker thread.
 */
public interface OnBackground {
  /**
   * Runs on a pool thread, so it must not touch views.
   */
  void doOnBackground();
}
