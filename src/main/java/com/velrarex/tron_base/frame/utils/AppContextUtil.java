package com.velrarex.tron_base.frame.utils;

import android.app.Application;
import android.content.Context;

/**
 * Holds the application for code that has no context of its own.
 */
public class AppContextUtil {
  private static Application mApplication;

  /**
   * Called from TronApplication.onCreate(); until then getContext() returns null.
   */
  public static void init(Application application) {
    mApplication = application;
  }

  public static Context getContext() {
    return mApplication;
  }

  public static Application getmApplication() {
    return mApplication;
  }
}
