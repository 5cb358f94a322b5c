package com.velrarex.wallet.customview;

import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.velrarex.wallet.R;

/**
 * A load-more footer in words: loading, failed (tap to retry) or no more.
 */
public class LoadingTextLoadMoreView extends LoadMoreView {
    @Override
    public int getLayoutId() {
        return R.layout.loading_text_load_more;
    }

    @Override
    protected int getLoadingViewId() {
        return R.id.loading_text_loading;
    }

    @Override
    protected int getLoadFailViewId() {
        return R.id.loading_text_fail;
    }

    @Override
    protected int getLoadEndViewId() {
        return R.id.loading_text_end;
    }
}
