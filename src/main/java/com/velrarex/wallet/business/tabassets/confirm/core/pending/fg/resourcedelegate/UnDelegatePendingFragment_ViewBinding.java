/*
 * Fills UnDelegatePendingFragment's view fields from a root view and nulls them on unbind. Unlike
 * the delegate binding, it also binds tv_left_first and tv_left_second, giving the detail section
 * four text views. The constructor binds everything at once, and unbind may run only once.
 */
package com.velrarex.wallet.business.tabassets.confirm.core.pending.fg.resourcedelegate;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrarex.wallet.R;

public class UnDelegatePendingFragment_ViewBinding implements Unbinder  {

  /**
   * The target stays set until unbind. A null value means the bindings were already cleared.
   */
  private UnDelegatePendingFragment target;

  public UnDelegatePendingFragment_ViewBinding(UnDelegatePendingFragment target, View source) {
    this.target = target;
    // Lookups are required, so the layout must contain each id; a missing one throws an error that
    // names the field.
    target.llRoot = Utils.findRequiredView(source,R.id.ll_root,"field 'llRoot'");
    target.ivResult = Utils.findRequiredViewAsType(source,R.id.iv_result,"field 'ivResult'",ImageView.class);
    target.tvResult = Utils.findRequiredViewAsType(source,R.id.tv_result,"field 'tvResult'",TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source,R.id.tv_info,"field 'tvInfo'",TextView.class);
    target.btAgain = Utils.findRequiredViewAsType(source,R.id.btn_again,"field 'btAgain'",Button.class);
    target.btBack = Utils.findRequiredViewAsType(source,R.id.btn_back_home,"field 'btBack'",Button.class);
    target.btDone = Utils.findRequiredViewAsType(source,R.id.btn_done,"field 'btDone'",Button.class);
    target.llDetail = Utils.findRequiredView(source,R.id.ll_detail,"field 'llDetail'");
    // The left text views are bound alongside the right ones, so this fragment's layout needs all
    // four detail ids.
    target.tvLeftFirst = Utils.findRequiredViewAsType(source,R.id.tv_left_first,"field 'tvLeftFirst'",TextView.class);
    target.tvRightFirst = Utils.findRequiredViewAsType(source,R.id.tv_right_first,"field 'tvRightFirst'",TextView.class);
    target.tvLeftSecond = Utils.findRequiredViewAsType(source,R.id.tv_left_second,"field 'tvLeftSecond'",TextView.class);
    target.tvRightSecond = Utils.findRequiredViewAsType(source,R.id.tv_right_second,"field 'tvRightSecond'",TextView.class);
  }

  @Override
  public void unbind() {
    UnDelegatePendingFragment target = this.target;
    // A repeated unbind throws here instead of silently nulling the fields again.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;


    // All twelve fields are reset, including the four detail text views, so the fragment drops
    // every reference to the old views.
    target.llRoot = null;
    target.ivResult = null;
    target.tvResult = null;
    target.tvInfo = null;
    target.btAgain = null;
    target.btBack = null;
    target.btDone = null;

    target.llDetail = null;
    target.tvLeftFirst = null;
    target.tvRightFirst = null;
    target.tvLeftSecond = null;
    target.tvRightSecond = null;
  }
}
