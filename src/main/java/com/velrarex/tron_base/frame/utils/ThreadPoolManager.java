/*
 * Holds one cached thread pool for the whole app and runs submitted tasks on it.
 */
package com.velrarex.tron_base.frame.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The app's shared worker threads.
 */
public class ThreadPoolManager {
  private static final ThreadPoolManager INSTANCE = new ThreadPoolManager();
  /**
   * A cached pool reuses idle threads and starts new ones as needed, with no bound on their count.
   */
  private final ExecutorService executor = Executors.newCachedThreadPool();

  public static ThreadPoolManager newInstance() {
    return INSTANCE;
  }

  public void addExecuteTask(Runnable task) {
    executor.execute(task);
  }
}
