/*
 * Binds the twelve views of a DappHomeScollAdapter.ViewHolder page, looking each up by resource id
 * in the inflated page. The page has three slots, each with an image, a name, a content text and a
 * RelativeLayout container. unbind nulls all twelve fields and clears the target, so each binding
 * can be released only once.
 */
package com.velrarex.wallet.adapter.dapp;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.velrarex.wallet.R;

public class DappHomeScollAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DappHomeScollAdapter.ViewHolder target;

  public DappHomeScollAdapter$ViewHolder_ViewBinding(DappHomeScollAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails if the id is absent from source or the view has another type, so the
    // layout must contain all twelve ids with matching types.
    target.simpleDraweeView0 = Utils.findRequiredViewAsType(source, R.id.simple_drawee_view_0, "field 'simpleDraweeView0'", SimpleDraweeView.class);
    target.tvName0 = Utils.findRequiredViewAsType(source, R.id.tv_name_0, "field 'tvName0'", TextView.class);
    target.simpleDraweeView1 = Utils.findRequiredViewAsType(source, R.id.simple_drawee_view_1, "field 'simpleDraweeView1'", SimpleDraweeView.class);
    target.tvName1 = Utils.findRequiredViewAsType(source, R.id.tv_name_1, "field 'tvName1'", TextView.class);
    target.simpleDraweeView2 = Utils.findRequiredViewAsType(source, R.id.simple_drawee_view_2, "field 'simpleDraweeView2'", SimpleDraweeView.class);
    target.tvName2 = Utils.findRequiredViewAsType(source, R.id.tv_name_2, "field 'tvName2'", TextView.class);
    target.tvNameContent0 = Utils.findRequiredViewAsType(source, R.id.tv_name_content_0, "field 'tvNameContent0'", TextView.class);
    target.tvNameContent1 = Utils.findRequiredViewAsType(source, R.id.tv_name_content_1, "field 'tvNameContent1'", TextView.class);
    target.tvNameContent2 = Utils.findRequiredViewAsType(source, R.id.tv_name_content_2, "field 'tvNameContent2'", TextView.class);
    // The containers are looked up as RelativeLayout, so changing their type in the layout
    // requires changing the class here and in the holder.
    target.ll0 = Utils.findRequiredViewAsType(source, R.id.ll_0, "field 'll0'", RelativeLayout.class);
    target.ll1 = Utils.findRequiredViewAsType(source, R.id.ll_1, "field 'll1'", RelativeLayout.class);
    target.ll2 = Utils.findRequiredViewAsType(source, R.id.ll_2, "field 'll2'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    DappHomeScollAdapter.ViewHolder target = this.target;
    // A second unbind throws here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.simpleDraweeView0 = null;
    target.tvName0 = null;
    target.simpleDraweeView1 = null;
    target.tvName1 = null;
    target.simpleDraweeView2 = null;
    target.tvName2 = null;
    target.tvNameContent0 = null;
    target.tvNameContent1 = null;
    target.tvNameContent2 = null;
    target.ll0 = null;
    target.ll1 = null;
    target.ll2 = null;
  }
}
