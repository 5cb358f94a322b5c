/*
 * Binds the token-selection screen's views from its layout into the activity's fields when
 * constructed, and clears those fields again on unbind. The one-argument constructor searches the
 * activity's window decor view. The two-argument one searches whatever root it is given. Each
 * binding can be unbound only once; a second call throws.
 */
package com.velrarex.wallet.business.tabswap.select;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrarex.wallet.R;
import com.velrarex.wallet.customview.NoNetView;

public class SelectTokenActivity_ViewBinding implements Unbinder {
    private SelectTokenActivity target;

    public SelectTokenActivity_ViewBinding(SelectTokenActivity selectTokenActivity) {
        // Uses the whole window as the search root, so the activity's content view must already be
        // set, or the required lookups below fail.
        this(selectTokenActivity, selectTokenActivity.getWindow().getDecorView());
    }

    public SelectTokenActivity_ViewBinding(SelectTokenActivity selectTokenActivity, View view) {
        this.target = selectTokenActivity;
        // Each required lookup throws if the id is absent from the root, and the quoted string
        // names the field in that error. The AsType form also casts the found view to the given
        // class.
        selectTokenActivity.tvTitle = Utils.findRequiredViewAsType(view, R.id.token_name_title, "field 'tvTitle'", TextView.class);
        selectTokenActivity.mRecyclerView = Utils.findRequiredViewAsType(view, R.id.token_list, "field 'mRecyclerView'", RecyclerView.class);
        // These fields take an untyped View, so no cast is checked.
        selectTokenActivity.mHolderView = Utils.findRequiredView(view, R.id.rc_holder_list, "field 'mHolderView'");
        selectTokenActivity.noNetContainer = Utils.findRequiredView(view, R.id.tv_no_net, "field 'noNetContainer'");
        selectTokenActivity.mNoNetView = Utils.findRequiredViewAsType(view, R.id.no_net_view, "field 'mNoNetView'", NoNetView.class);
        selectTokenActivity.tvNoData = Utils.findRequiredViewAsType(view, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
        selectTokenActivity.llNoDataView = Utils.findRequiredView(view, R.id.ll_nodata, "field 'llNoDataView'");
    }

    @Override
    public void unbind() {
        SelectTokenActivity selectTokenActivity = this.target;
        if (selectTokenActivity != null) {
            // Clearing the target first marks the binding as spent, so a repeated unbind reaches
            // the throw below.
            this.target = null;
            selectTokenActivity.tvTitle = null;
            selectTokenActivity.mRecyclerView = null;
            selectTokenActivity.mHolderView = null;
            selectTokenActivity.noNetContainer = null;
            selectTokenActivity.mNoNetView = null;
            selectTokenActivity.tvNoData = null;
            selectTokenActivity.llNoDataView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
