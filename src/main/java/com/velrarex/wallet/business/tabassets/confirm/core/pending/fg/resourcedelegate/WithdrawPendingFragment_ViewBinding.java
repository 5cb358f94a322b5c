/*
 * Binds WithdrawPendingFragment's seven result views from a root view and clears them on unbind.
 * Unlike the two sibling bindings, it binds no detail section.
 */
package com.velrarex.wallet.business.tabassets.confirm.core.pending.fg.resourcedelegate;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrarex.wallet.R;

public class WithdrawPendingFragment_ViewBinding implements Unbinder  {

  /**
   * The target is non-null only between construction and the first unbind.
   */
  private WithdrawPendingFragment target;

  public WithdrawPendingFragment_ViewBinding(WithdrawPendingFragment target, View source) {
    this.target = target;
    // Required lookups throw on a missing id, naming the field, so a bound fragment never holds
    // null here.
    target.llRoot = Utils.findRequiredView(source,R.id.ll_root,"field 'llRoot'");
    target.ivResult = Utils.findRequiredViewAsType(source,R.id.iv_result,"field 'ivResult'",ImageView.class);
    target.tvResult = Utils.findRequiredViewAsType(source,R.id.tv_result,"field 'tvResult'",TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source,R.id.tv_info,"field 'tvInfo'",TextView.class);
    target.btAgain = Utils.findRequiredViewAsType(source,R.id.btn_again,"field 'btAgain'",Button.class);
    target.btBack = Utils.findRequiredViewAsType(source,R.id.btn_back_home,"field 'btBack'",Button.class);
    target.btDone = Utils.findRequiredViewAsType(source,R.id.btn_done,"field 'btDone'",Button.class);
  }

  @Override
  public void unbind() {
    WithdrawPendingFragment target = this.target;
    // Unbinding twice throws, because the target was already set to null.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;


    // The same seven fields bound in the constructor are reset to null.
    target.llRoot = null;
    target.ivResult = null;
    target.tvResult = null;
    target.tvInfo = null;
    target.btAgain = null;
    target.btBack = null;
    target.btDone = null;
  }
}
