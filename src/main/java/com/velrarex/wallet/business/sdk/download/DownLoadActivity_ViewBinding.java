/*
 * Wires the two option views of DownLoadActivity to its onClickView handler and removes that
 * wiring on unbind. The one-argument constructor binds against the window's decor view. Each
 * listener debounces repeated taps before it forwards the view.
 */
package com.velrarex.wallet.business.sdk.download;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrarex.wallet.R;

public class DownLoadActivity_ViewBinding implements Unbinder {
  private DownLoadActivity target;

  private View tvGooglePlay;
  private View tvLocalInstall;

  public DownLoadActivity_ViewBinding(DownLoadActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DownLoadActivity_ViewBinding(final DownLoadActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is missing from the layout; the string names the method for
    // its error message.
    view = Utils.findRequiredView(source, R.id.tv_googleplay, "method 'onClickView'");
    tvGooglePlay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_local_install, "method 'onClickView'");
    tvLocalInstall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    tvGooglePlay.setOnClickListener(null);
    tvGooglePlay = null;
    tvLocalInstall.setOnClickListener(null);
    tvLocalInstall = null;
  }
}
