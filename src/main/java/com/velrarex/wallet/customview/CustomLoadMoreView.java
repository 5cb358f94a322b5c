package com.velrarex.wallet.customview;

import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.velrarex.wallet.R;

/**
 * The lists' load-more footer: loading, failed (tap to retry) or no more.
 */
public class CustomLoadMoreView extends LoadMoreView {
    @Override
    public int getLayoutId() {
        // This layout must contain all three ids below, one view per load-more state.
        return R.layout.custom_load_more;
    }

    @Override
    protected int getLoadingViewId() {
        return R.id.load_more_loading;
    }

    @Override
    protected int getLoadFailViewId() {
        return R.id.load_more_fail;
    }

    @Override
    protected int getLoadEndViewId() {
        return R.id.load_more_end;
    }
}
