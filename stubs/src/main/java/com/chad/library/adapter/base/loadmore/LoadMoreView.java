// Stand-in for BaseRecyclerViewAdapterHelper 2.x's LoadMoreView: the list's footer, a layout with one view per state.
package com.chad.library.adapter.base.loadmore;

import android.view.View;

public abstract class LoadMoreView {
  public static final int STATUS_DEFAULT = 1;
  public static final int STATUS_LOADING = 2;
  public static final int STATUS_FAIL = 3;
  public static final int STATUS_END = 4;

  private int status = STATUS_DEFAULT;

  public abstract int getLayoutId();

  protected abstract int getLoadingViewId();

  protected abstract int getLoadFailViewId();

  protected abstract int getLoadEndViewId();

  public void setLoadMoreStatus(int status) {
    this.status = status;
  }

  public int getLoadMoreStatus() {
    return status;
  }

  /** Shows the footer's view for the current state. */
  public void convert(View footer) {
    // Default shows the loading view here; the library hides all three.
    footer.findViewById(getLoadingViewId()).setVisibility(status == STATUS_LOADING || status == STATUS_DEFAULT ? View.VISIBLE : View.GONE);
    footer.findViewById(getLoadFailViewId()).setVisibility(status == STATUS_FAIL ? View.VISIBLE : View.GONE);
    footer.findViewById(getLoadEndViewId()).setVisibility(status == STATUS_END ? View.VISIBLE : View.GONE);
  }
}
