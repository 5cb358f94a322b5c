/*
 * Connects DappConfirmNewActivity's fields to views found by id under a root view. Six buttons
 * (safe, quick, white, cancel, go and ok) get debounced click listeners that all call the
 * activity's single onViewClicked, which tells them apart by the view passed in. The other fields
 * are plain lookups, cast to the declared type. unbind reverses this: it nulls every field,
 * removes each stored listener, and throws if called twice. The binding must be built after the
 * activity's content view exists, and unbind must run before the views are discarded.
 */
package com.velrarex.wallet.business.tabdapp.jsbridge.dappconfirm.content;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrarex.wallet.R;
import com.velrarex.wallet.business.tabassets.confirm.fg.component.DappConfirmButton;

public class DappConfirmNewActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; it is set to null by unbind, which is how a second unbind call is
   * detected.
   */
  private DappConfirmNewActivity target;

  /**
   * view7f0a07e3 and the five fields below hold the clickable views, so unbind can still remove
   * their listeners after the activity's fields are cleared.
   */
  private View view7f0a07e3;

  private View view7f0a0682;

  private View view7f0a0c4a;

  private View view7f0a0153;

  private View view7f0a02a2;

  private View view7f0a0646;

  @UiThread
  public DappConfirmNewActivity_ViewBinding(DappConfirmNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DappConfirmNewActivity_ViewBinding(final DappConfirmNewActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent. The description string only names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.safe_bt, "field 'safeBt' and method 'onViewClicked'");
    target.safeBt = Utils.castView(view, R.id.safe_bt, "field 'safeBt'", Button.class);
    view7f0a07e3 = view;
    // Debouncing drops rapid repeat clicks; each doClick forwards the clicked view to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.safeText1 = Utils.findRequiredViewAsType(source, R.id.safe_text1, "field 'safeText1'", TextView.class);
    target.safeText2 = Utils.findRequiredViewAsType(source, R.id.safe_text2, "field 'safeText2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.quick_bt, "field 'quickBt' and method 'onViewClicked'");
    target.quickBt = Utils.castView(view, R.id.quick_bt, "field 'quickBt'", Button.class);
    view7f0a0682 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.quickText1 = Utils.findRequiredViewAsType(source, R.id.quick_text1, "field 'quickText1'", TextView.class);
    target.quickText2 = Utils.findRequiredViewAsType(source, R.id.quick_text2, "field 'quickText2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.white_bt, "field 'whiteBt' and method 'onViewClicked'");
    target.whiteBt = Utils.castView(view, R.id.white_bt, "field 'whiteBt'", Button.class);
    view7f0a0c4a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.whiteText1 = Utils.findRequiredViewAsType(source, R.id.white_text1, "field 'whiteText1'", TextView.class);
    target.whiteText2 = Utils.findRequiredViewAsType(source, R.id.white_text2, "field 'whiteText2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cancle, "field 'cancle' and method 'onViewClicked'");
    target.cancle = Utils.castView(view, R.id.cancle, "field 'cancle'", Button.class);
    view7f0a0153 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.go, "field 'go' and method 'onViewClicked'");
    target.go = Utils.castView(view, R.id.go, "field 'go'", Button.class);
    view7f0a02a2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llSelected = Utils.findRequiredViewAsType(source, R.id.ll_selected, "field 'llSelected'", LinearLayout.class);
    // The ok view is bound to btnConfirm as a DappConfirmButton; castView fails if the layout
    // declares another type there.
    view = Utils.findRequiredView(source, R.id.ok, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = Utils.castView(view, R.id.ok, "field 'btnConfirm'", DappConfirmButton.class);
    view7f0a0646 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Kept as a plain View, so no cast is made.
    target.llConfirmLayout = Utils.findRequiredView(source, R.id.ll_confirm_layout, "field 'llConfirmLayout'");
    target.approveTipsLayout = Utils.findRequiredViewAsType(source, R.id.ll_approve_tips, "field 'approveTipsLayout'", ConstraintLayout.class);
    target.rootview = Utils.findRequiredViewAsType(source, R.id.rootview, "field 'rootview'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DappConfirmNewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.safeBt = null;
    target.safeText1 = null;
    target.safeText2 = null;
    target.quickBt = null;
    target.quickText1 = null;
    target.quickText2 = null;
    target.whiteBt = null;
    target.whiteText1 = null;
    target.whiteText2 = null;
    target.cancle = null;
    target.go = null;
    target.llSelected = null;
    target.btnConfirm = null;
    target.llConfirmLayout = null;
    target.approveTipsLayout = null;
    target.rootview = null;

    // Each listener captures target, so removing it drops the view's link to the activity.
    view7f0a07e3.setOnClickListener(null);
    view7f0a07e3 = null;
    view7f0a0682.setOnClickListener(null);
    view7f0a0682 = null;
    view7f0a0c4a.setOnClickListener(null);
    view7f0a0c4a = null;
    view7f0a0153.setOnClickListener(null);
    view7f0a0153 = null;
    view7f0a02a2.setOnClickListener(null);
    view7f0a02a2 = null;
    view7f0a0646.setOnClickListener(null);
    view7f0a0646 = null;
  }
}
