/*
 * Fills a DAppHistoryAdapter.ViewHolder's four view fields from views found by id in one item
 * view, and clears them in unbind. Binding happens in the constructor, so the holder's fields can
 * be used as soon as it is built.
 */
package com.velrarex.wallet.business.tabdapp.dapphistory.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.velrarex.wallet.R;

public class DAppHistoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DAppHistoryAdapter.ViewHolder target;

  public DAppHistoryAdapter$ViewHolder_ViewBinding(DAppHistoryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing from source or the
    // view has another class, so the item layout must contain all four ids.
    target.rbSelect = Utils.findRequiredViewAsType(source, R.id.rb_select, "field 'rbSelect'", ImageView.class);
    target.simpleDraweeView = Utils.findRequiredViewAsType(source, R.id.simple_drawee_view, "field 'simpleDraweeView'", SimpleDraweeView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    DAppHistoryAdapter.ViewHolder target = this.target;
    // unbind works once: it clears the target reference before the fields, so a second call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbSelect = null;
    target.simpleDraweeView = null;
    target.tvName = null;
    target.tvContent = null;
  }
}
