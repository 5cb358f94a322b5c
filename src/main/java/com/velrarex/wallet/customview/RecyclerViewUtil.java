/*
 * Watches a RecyclerView's scrolling and forwards every scroll event to the set listener. A
 * downward scroll that shows the list's last item also calls onLoadMore. Until
 * setRecyclerViewLoadMoreListener is called, scroll events are ignored entirely.
 */
package com.velrarex.wallet.customview;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Calls onLoadMore when a linear list is scrolled down to its last item, while load-more is
 * enabled; every scroll is also handed on to onScrolled.
 */
public class RecyclerViewUtil {
    /**
     * True by default; while it stays true, onLoadMore fires on each downward scroll event at the
     * end, so it can fire several times in a row until this is set false.
     */
    private boolean loadMoreEnable = true;
    private RecyclerViewLoadMoreListener listener;

    public interface RecyclerViewLoadMoreListener {
        void onScrolled(RecyclerView recyclerView, int dx, int dy);

        void onLoadMore();
    }

    public RecyclerViewUtil(RecyclerView recyclerView) {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                if (listener == null) {
                    return;
                }
                listener.onScrolled(rv, dx, dy);
                RecyclerView.LayoutManager lm = rv.getLayoutManager();
                // Works only with a LinearLayoutManager or a subclass. With 10 items, a last
                // visible position of 9 (>= 9) triggers a load and 8 does not; an upward scroll
                // (dy < 0) never triggers one.
                if (loadMoreEnable && dy > 0 && lm instanceof LinearLayoutManager
                        && ((LinearLayoutManager) lm).findLastVisibleItemPosition() >= lm.getItemCount() - 1) {
                    listener.onLoadMore();
                }
            }
        });
    }

    public void setRecyclerViewLoadMoreListener(RecyclerViewLoadMoreListener listener) {
        this.listener = listener;
    }

    public void setLoadMoreEnable(boolean enable) {
        this.loadMoreEnable = enable;
    }
}
