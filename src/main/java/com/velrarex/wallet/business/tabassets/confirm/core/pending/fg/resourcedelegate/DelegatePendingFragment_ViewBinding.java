/*
 * Binds DelegatePendingFragment's view fields to views found under a root view, and clears them
 * again on unbind. The constructor fills all fields at once, and each binding may be unbound only
 * once.
 */
package com.velrarex.wallet.business.tabassets.confirm.core.pending.fg.resourcedelegate;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrarex.wallet.R;

public class DelegatePendingFragment_ViewBinding implements Unbinder  {

  /**
   * The target is held until unbind. Setting it to null is what marks this binding as cleared.
   */
  private DelegatePendingFragment target;

  public DelegatePendingFragment_ViewBinding(DelegatePendingFragment target, View source) {
    this.target = target;
    // Each lookup is required: a missing id throws with the field name in its message, rather than
    // leaving the field null.
    target.llRoot = Utils.findRequiredView(source,R.id.ll_root,"field 'llRoot'");
    target.ivResult = Utils.findRequiredViewAsType(source,R.id.iv_result,"field 'ivResult'",ImageView.class);
    target.tvResult = Utils.findRequiredViewAsType(source,R.id.tv_result,"field 'tvResult'",TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source,R.id.tv_info,"field 'tvInfo'",TextView.class);
    target.btAgain = Utils.findRequiredViewAsType(source,R.id.btn_again,"field 'btAgain'",Button.class);
    target.btBack = Utils.findRequiredViewAsType(source,R.id.btn_back_home,"field 'btBack'",Button.class);
    target.btDone = Utils.findRequiredViewAsType(source,R.id.btn_done,"field 'btDone'",Button.class);
    target.llDetail = Utils.findRequiredView(source,R.id.ll_detail,"field 'llDetail'");
    target.tvRightFirst = Utils.findRequiredViewAsType(source,R.id.tv_right_first,"field 'tvRightFirst'",TextView.class);
    target.tvRightSecond = Utils.findRequiredViewAsType(source,R.id.tv_right_second,"field 'tvRightSecond'",TextView.class);
  }

  @Override
  public void unbind() {
    DelegatePendingFragment target = this.target;
    // A second unbind finds null here and throws, so callers must unbind exactly once.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;


    // The fields are nulled so the fragment keeps no references to the released view tree.
    target.llRoot = null;
    target.ivResult = null;
    target.tvResult = null;
    target.tvInfo = null;
    target.btAgain = null;
    target.btBack = null;
    target.btDone = null;

    target.llDetail = null;
    target.tvRightFirst = null;
    target.tvRightSecond = null;
  }
}
