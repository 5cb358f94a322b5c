/*
 * Checks installed packages first, then the system class loader, and answers true at the first
 * hit; it answers false only when every lookup fails.
 */
package com.velrarex.wallet.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Tells whether a hooking framework (Xposed or Substrate) is installed or loaded in this process.
 */
public class HookUtils {
  private static final String[] HOOK_PACKAGES = {"de.robv.android.xposed.installer",
      "com.saurik.substrate", "org.lsposed.manager"};
  private static final String[] HOOK_CLASSES = {"de.robv.android.xposed.XposedBridge",
      "com.saurik.substrate.MS"};

  public static boolean isHook(Context context) {
    PackageManager pm = context.getPackageManager();
    for (String name : HOOK_PACKAGES) {
      try {
        // Flags 0 asks for no extra package details, since all that matters is whether the lookup
        // throws NameNotFoundException.
        pm.getPackageInfo(name, 0);
        return true;
      } catch (PackageManager.NameNotFoundException ignored) {
        // not installed
      }
    }
    for (String name : HOOK_CLASSES) {
      try {
        // Passing false for initialize finds the class without running its static initializers.
        Class.forName(name, false, ClassLoader.getSystemClassLoader());
        return true;
      } catch (ClassNotFoundException ignored) {
        // not loaded
      }
    }
    return false;
  }
}
