/*
 * Wires the row holder's ten view fields from a row's view tree, and clears them again in unbind.
 * No listeners are set, so unbinding only nulls the fields. Each lookup fails at once if the row
 * layout lacks that id or the view has the wrong type.
 */
package com.velrarex.wallet.business.tabassets.stakev2.stake.pop.unfreezing;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrarex.wallet.R;

public class UnFreezingHolder_ViewBinding implements Unbinder {
  private UnFreezingHolder target;

  /**
   * source is the row's root view; each id is searched within it.
   */
  public UnFreezingHolder_ViewBinding(UnFreezingHolder target, View source) {
    this.target = target;

    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
    // Bound as a plain View, with no type check, unlike the other fields.
    target.groupDivider = Utils.findRequiredView(source, R.id.group_divider, "field 'groupDivider'");
    target.ivIconDivider = Utils.findRequiredViewAsType(source, R.id.iv_icon_divider, "field 'ivIconDivider'", ImageView.class);
    target.tvGroupDivider = Utils.findRequiredViewAsType(source, R.id.tv_group_divider, "field 'tvGroupDivider'", TextView.class);
    target.tvExpireTime = Utils.findRequiredViewAsType(source, R.id.tv_expire_time, "field 'tvExpireTime'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_Name, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    UnFreezingHolder target = this.target;
    // unbind may only run once; a repeat call throws instead of doing nothing.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The target reference is dropped first, so any later unbind call is rejected.
    this.target = null;

    target.ivIcon = null;
    target.tvTitle = null;
    target.tvBalance = null;
    target.tvAddress = null;
    target.ivSelect = null;
    target.groupDivider = null;
    target.ivIconDivider = null;
    target.tvGroupDivider = null;
    target.tvExpireTime = null;
    target.tvName = null;
  }
}
