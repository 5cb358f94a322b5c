// Stand-in for AsyncJob (com.arasthel.asyncjob): runs a job on a background thread.
package com.arasthel.asyncjob;

public class AsyncJob {
  public static void doInBackground(OnBackgroundJob job) {
    new Thread(job::doOnBackground, "AsyncJob").start();
  }

  public interface OnBackgroundJob {
    void doOnBackground();
  }
}
