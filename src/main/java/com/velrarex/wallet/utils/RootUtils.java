package com.velrarex.wallet.utils;

import android.os.Build;

import java.io.File;

/**
 * Tells whether the device is rooted: a build signed with test keys, or an su binary in one of the
 * usual places.
 */
public class RootUtils {
  private static final String[] SU_PATHS = {"/system/bin/su", "/system/xbin/su", "/sbin/su",
      "/system/sbin/su", "/vendor/bin/su", "/su/bin/su", "/data/local/xbin/su", "/data/local/bin/su"};

  public static boolean isRootSystem() {
    // TAGS may be null; "test-keys" marks a build not signed with release keys.
    if (Build.TAGS != null && Build.TAGS.contains("test-keys")) {
      return true;
    }
    for (String path : SU_PATHS) {
      // Only whether the file exists is checked; it is not run.
      if (new File(path).exists()) {
        return true;
      }
    }
    return false;
  }
}
