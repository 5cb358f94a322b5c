/*
 * Binds a StakeV2PopupView's cancel and confirm buttons, found by id in the source view, to the
 * target's onClick through debouncing listeners; unbind undoes this. The one-argument constructor
 * uses the target itself as the source view. unbind may run once: a second call throws because
 * target is already null.
 */
package com.velrarex.wallet.customview.popupwindow;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrarex.wallet.R;

/**
 * Routes the popup's cancel and confirm clicks to its onClick.
 */
public class StakeV2PopupView_ViewBinding implements Unbinder {
  private StakeV2PopupView target;

  private View cancelView;

  private View confirmView;

  public StakeV2PopupView_ViewBinding(StakeV2PopupView target) {
    this(target, target);
  }

  public StakeV2PopupView_ViewBinding(final StakeV2PopupView target, View source) {
    this.target = target;

    // findRequiredView throws if the id is absent from the source, naming the bound method in its
    // message.
    cancelView = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onClick'");
    cancelView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    confirmView = Utils.findRequiredView(source, R.id.confirm, "method 'onClick'");
    confirmView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
