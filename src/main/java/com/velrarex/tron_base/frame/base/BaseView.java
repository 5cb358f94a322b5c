/*
 * BaseActivity and BaseFragment implement it and pass themselves to setVM, so a presenter's mView
 * is the screen that created it.
 */
package com.velrarex.tron_base.frame.base;

import android.content.Context;

import com.velrarex.tron_base.frame.interfaces.OnBackground;
import com.velrarex.tron_base.frame.interfaces.OnMainThread;

/**
 * What every presenter may ask of its screen.
 */
public interface BaseView {
  Context getIContext();

  void showNoDatasPage();

  void dismissLoadingPage();

  void showErrorPage();

  void showLoadingDialog();

  void dismissLoadingDialog();

  void toast(String msg);

  void exit();

  void runOnBackgroundThread(OnBackground task);

  void runOnUIThread(OnMainThread task);
}
