/*
 * A singleton that shows short toasts through the application context.
 */
package com.velrarex.tron_base.frame.view;

import android.widget.Toast;

import com.velrarex.tron_base.frame.utils.AppContextUtil;

/**
 * Toasts from anywhere in the app.
 */
public class IToast {
  private static final IToast INSTANCE = new IToast();

  public static IToast getIToast() {
    return INSTANCE;
  }

  /**
   * Needs AppContextUtil.init, which TronApplication.onCreate calls, to have run first.
   */
  public void show(int resId) {
    Toast.makeText(AppContextUtil.getContext(), resId, Toast.LENGTH_SHORT).show();
  }
}
