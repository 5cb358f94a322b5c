/*
 * Binds the image, name and content views of a DappListAdapter.ViewHolder by resource id and nulls
 * them in unbind. The ButterKnife.bind call in that holder's constructor creates this binding.
 */
package com.velrarex.wallet.adapter.dapp;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.velrarex.wallet.R;

public class DappListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DappListAdapter.ViewHolder target;

  public DappListAdapter$ViewHolder_ViewBinding(DappListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup fails if the row layout lacks the id or the view has another type.
    target.simpleDraweeView0 = Utils.findRequiredViewAsType(source, R.id.simple_drawee_view_0, "field 'simpleDraweeView0'", SimpleDraweeView.class);
    target.tvName0 = Utils.findRequiredViewAsType(source, R.id.tv_name_0, "field 'tvName0'", TextView.class);
    target.tvNameContent0 = Utils.findRequiredViewAsType(source, R.id.tv_name_content_0, "field 'tvNameContent0'", TextView.class);
  }

  @Override
  public void unbind() {
    DappListAdapter.ViewHolder target = this.target;
    // Clearing target first makes a repeated unbind throw rather than null the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.simpleDraweeView0 = null;
    target.tvName0 = null;
    target.tvNameContent0 = null;
  }
}
