/*
 * Binds the views of a SelectedAssetsWindow, given a root view, to its fields and wires its cancel
 * and reset clicks. The constructor looks up each required view by id, casts it into the matching
 * field and attaches debounced listeners that call the window's handlers. unbind() undoes this
 * once, clearing fields and listeners.
 */
package com.velrarex.wallet.customview.popupwindow;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrarex.wallet.R;

public class SelectedAssetsWindow_ViewBinding implements Unbinder {
  private SelectedAssetsWindow target;

  private View cancleView;
  private View resetView;

  public SelectedAssetsWindow_ViewBinding(final SelectedAssetsWindow target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source, and the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.cancle, "field 'cancle' and method 'onViewClicked'");
    target.cancle = Utils.castView(view, R.id.cancle, "field 'cancle'", ImageView.class);
    cancleView = view;
    // DebouncingOnClickListener drops extra clicks that arrive before the first one is handled, so
    // onViewClicked does not run twice for a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.rcList = Utils.findRequiredViewAsType(source, R.id.rc_list, "field 'rcList'", RecyclerView.class);
    // The reset button is both a field and the trigger for onResetClicked, so the view is kept for
    // unbinding.
    view = Utils.findRequiredView(source, R.id.reset, "field 'reset' and method 'onResetClicked'");
    target.reset = Utils.castView(view, R.id.reset, "field 'reset'", Button.class);
    resetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onResetClicked();
      }
    });
    target.rlLoading = Utils.findRequiredViewAsType(source, R.id.rl_loading, "field 'rlLoading'", RelativeLayout.class);
    target.loadingview = Utils.findRequiredViewAsType(source, R.id.loadingview, "field 'loadingview'", ImageView.class);
  }

  @Override
  public void unbind() {
    SelectedAssetsWindow target = this.target;
    // A second unbind() fails here, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cancle = null;
    target.rcList = null;
    target.reset = null;
    target.rlLoading = null;
    target.loadingview = null;

    // Listeners are removed so the views no longer hold the anonymous listeners and, through them,
    // the window.
    cancleView.setOnClickListener(null);
    cancleView = null;
    resetView.setOnClickListener(null);
    resetView = null;
  }
}
