/*
 * Connects the ledger test screen's views to fields of BtLedgerTestActivity and clears them again.
 * The one-argument constructor searches from the window's decor view. The two-argument constructor
 * looks up each id under the given root and fails if a view is missing or has the wrong type.
 * unbind releases every field and can succeed only once.
 */
package com.velrarex.wallet.business.tabmy.myhome.settings.unittest;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrarex.wallet.R;

public class BtLedgerTestActivity_ViewBinding implements Unbinder {
  private BtLedgerTestActivity target;

  public BtLedgerTestActivity_ViewBinding(BtLedgerTestActivity target) {
    // The decor view is the search root, so the activity's content view must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public BtLedgerTestActivity_ViewBinding(BtLedgerTestActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.bt_list, "field 'recyclerView'", RecyclerView.class);
    // Bound as a plain View, so no type is checked for this id.
    target.btnRefresh = Utils.findRequiredView(source, R.id.btn_refresh, "field 'btnRefresh'");
    target.tvGetAddress = Utils.findRequiredViewAsType(source, R.id.tv_get_address, "field 'tvGetAddress'", TextView.class);
    target.tvSign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tvSign'", TextView.class);
    target.tvSignStr = Utils.findRequiredViewAsType(source, R.id.tv_sign_str, "field 'tvSignStr'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    target.tvBond = Utils.findRequiredViewAsType(source, R.id.tv_bond, "field 'tvBond'", TextView.class);
    target.tvOpen = Utils.findRequiredViewAsType(source, R.id.tv_open, "field 'tvOpen'", TextView.class);
    target.tvChooseAddress = Utils.findRequiredViewAsType(source, R.id.tv_choose_address, "field 'tvChooseAddress'", TextView.class);
  }

  @Override
  public void unbind() {
    BtLedgerTestActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a second unbind call hits the null check above
    // and throws.
    this.target = null;

    target.recyclerView = null;
    target.btnRefresh = null;
    target.tvGetAddress = null;
    target.tvSign = null;
    target.tvSignStr = null;
    target.tvInfo = null;
    target.tvBond = null;
    target.tvOpen = null;
    target.tvChooseAddress = null;
  }
}
