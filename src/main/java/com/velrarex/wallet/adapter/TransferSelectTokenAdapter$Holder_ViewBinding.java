/*
 * Connects the five view fields of a TransferSelectTokenAdapter.Holder to views in its row layout,
 * and clears them again. The constructor looks up each view by id and checks its type; Butter
 * Knife's findRequiredViewAsType throws if a view is missing, so the layout must contain all five
 * ids. unbind then nulls the same fields.
 */
package com.velrarex.wallet.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.velrarex.wallet.R;

public class TransferSelectTokenAdapter$Holder_ViewBinding implements Unbinder {
    private TransferSelectTokenAdapter.Holder target;

    public TransferSelectTokenAdapter$Holder_ViewBinding(TransferSelectTokenAdapter.Holder target, View source) {
        this.target = target;

        target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", SimpleDraweeView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvTokenId = Utils.findRequiredViewAsType(source, R.id.tv_tokenID, "field 'tvTokenId'", TextView.class);
        target.officialTag = Utils.findRequiredViewAsType(source, R.id.iv_select_tag, "field 'officialTag'", ImageView.class);
        target.tvBalance = Utils.findRequiredViewAsType(source, R.id.balance, "field 'tvBalance'", TextView.class);
    }

    @Override
    public void unbind() {
        TransferSelectTokenAdapter.Holder target = this.target;
        // The stored target also records whether unbinding has happened: the first call clears it,
        // so a second call finds null and throws instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivLogo = null;
        target.tvName = null;
        target.tvTokenId = null;
        target.officialTag = null;
        target.tvBalance = null;
    }
}
