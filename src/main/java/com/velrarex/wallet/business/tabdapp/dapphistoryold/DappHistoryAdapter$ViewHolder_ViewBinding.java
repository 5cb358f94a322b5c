/*
 * Connects an adapter row holder to its inflated row view. The constructor looks up the checkbox
 * image, the icon, the name and the slogan views by id and stores them in the holder's fields, and
 * unbind later sets those fields back to null. Each lookup is required, so a row layout missing
 * any of the four ids fails when the binding is built.
 */
package com.velrarex.wallet.business.tabdapp.dapphistoryold;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.velrarex.wallet.R;

public class DappHistoryAdapter$ViewHolder_ViewBinding implements Unbinder {
    private DappHistoryAdapter.ViewHolder target;

    public DappHistoryAdapter$ViewHolder_ViewBinding(DappHistoryAdapter.ViewHolder target, View source) {
        this.target = target;

        target.rbSelect = Utils.findRequiredViewAsType(source, R.id.rb_select, "field 'rbSelect'", ImageView.class);
        target.simpleDraweeView = Utils.findRequiredViewAsType(source, R.id.simple_drawee_view, "field 'simpleDraweeView'", SimpleDraweeView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    }

    @Override
    public void unbind() {
        DappHistoryAdapter.ViewHolder target = this.target;
        // A binding can be released only once; a second unbind call throws because the first one
        // cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rbSelect = null;
        target.simpleDraweeView = null;
        target.tvName = null;
        target.tvContent = null;
    }
}
