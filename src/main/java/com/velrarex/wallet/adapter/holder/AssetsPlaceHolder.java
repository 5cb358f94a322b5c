/*
 * Row holder for placeholder entries in an asset list. Its only view, the root layout, is bound
 * through AssetsPlaceHolder_ViewBinding, and bindHolder leaves that view unchanged.
 */
package com.velrarex.wallet.adapter.holder;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.velrarex.tron_base.frame.base.BaseHolder;
import com.velrarex.wallet.R;

public class AssetsPlaceHolder extends BaseHolder {

    @BindView(R.id.root_holder_view)
    RelativeLayout rootView;

    public AssetsPlaceHolder(View itemView) {
        super(itemView);
    }

    public void bindHolder(Context context, int position) {

    }
}
