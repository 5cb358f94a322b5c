/*
 * Binds the two views of a hot-list DappHomeHotAdapter.ViewHolder by resource id and releases them
 * again. The constructor fills the holder's fields and unbind nulls them, so each binding can be
 * released only once.
 */
package com.velrarex.wallet.adapter.dapp;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.velrarex.wallet.R;

public class DappHomeHotAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DappHomeHotAdapter.ViewHolder target;

  public DappHomeHotAdapter$ViewHolder_ViewBinding(DappHomeHotAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.simpleDraweeView = Utils.findRequiredViewAsType(source, R.id.simple_drawee_view, "field 'simpleDraweeView'", SimpleDraweeView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    DappHomeHotAdapter.ViewHolder target = this.target;
    // Clearing target before the fields are nulled makes a second unbind fail here instead of
    // touching the holder again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.simpleDraweeView = null;
    target.tvName = null;
  }
}
