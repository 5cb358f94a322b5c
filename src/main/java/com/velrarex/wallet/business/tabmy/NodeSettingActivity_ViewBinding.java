/*
 * Binds NodeSettingActivity to its layout. The constructor fills the activity's five text fields
 * and the chain id row from the view tree. It attaches one debounced listener each to the full
 * node connect button, the solidity connect button and the root view. All three forward to
 * onViewClicked, which tells them apart by id. unbind reverses this, and the binding keeps the
 * three clickable views itself so their listeners can still be removed after the activity's fields
 * are cleared.
 */
package com.velrarex.wallet.business.tabmy;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrarex.wallet.R;

public class NodeSettingActivity_ViewBinding implements Unbinder {
  private NodeSettingActivity target;

  private View fullNormalView;

  private View solNormalView;

  private View rootView;

  public NodeSettingActivity_ViewBinding(NodeSettingActivity target) {
    // Uses the window decor view as the search root, so setContentView must have run before this
    // constructor.
    this(target, target.getWindow().getDecorView());
  }

  public NodeSettingActivity_ViewBinding(final NodeSettingActivity target,
      View source) {
    this.target = target;

    View view;
    target.etFullip = Utils.findRequiredViewAsType(source, R.id.et_fullip, "field 'etFullip'", EditText.class);
    target.etFullport = Utils.findRequiredViewAsType(source, R.id.et_fullport, "field 'etFullport'", EditText.class);
    target.etSolip = Utils.findRequiredViewAsType(source, R.id.et_solip, "field 'etSolip'", EditText.class);
    target.etSolport = Utils.findRequiredViewAsType(source, R.id.et_solport, "field 'etSolport'", EditText.class);
    target.etChainId = Utils.findRequiredViewAsType(source, R.id.et_chainid, "field 'etChainId'", EditText.class);
    target.llChainid = Utils.findRequiredViewAsType(source, R.id.ll_chainid, "field 'llChainid'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.connet_fullnormal, "method 'onViewClicked'");
    fullNormalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.connet_solnormal, "method 'onViewClicked'");
    solNormalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A click handler on the root makes taps outside the inputs reach onViewClicked, where they
    // hide the soft keyboard.
    view = Utils.findRequiredView(source, R.id.root, "method 'onViewClicked'");
    rootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NodeSettingActivity target = this.target;
    // A second unbind throws instead of silently passing, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etFullip = null;
    target.etFullport = null;
    target.etSolip = null;
    target.etSolport = null;
    target.etChainId = null;
    target.llChainid = null;

    fullNormalView.setOnClickListener(null);
    fullNormalView = null;
    solNormalView.setOnClickListener(null);
    solNormalView = null;
    rootView.setOnClickListener(null);
    rootView = null;
  }
}
