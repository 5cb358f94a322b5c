/*
 * Binds the icon, name and description views of one search-result row to the holder's fields by
 * view id, throwing if any view is missing or of the wrong type. unbind() nulls those fields again
 * so the holder stops referencing the views.
 */
package com.velrarex.wallet.adapter.dapp;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.velrarex.wallet.R;

public class DappSearchAdapter$ViewHolder_ViewBinding implements Unbinder {

  private DappSearchAdapter.ViewHolder target;

  public DappSearchAdapter$ViewHolder_ViewBinding(DappSearchAdapter.ViewHolder target, View source) {
    this.target = target;

    target.sdIcon = Utils.findRequiredViewAsType(source, R.id.sd_icon, "field 'sdIcon'", SimpleDraweeView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", TextView.class);
  }

  @Override
  public void unbind() {
    DappSearchAdapter.ViewHolder target = this.target;
    // The target is nulled on the first call, so a second unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sdIcon = null;
    target.tvName = null;
    target.tvDescription = null;
  }
}
