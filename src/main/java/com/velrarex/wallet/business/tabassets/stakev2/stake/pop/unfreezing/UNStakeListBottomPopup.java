/*
 * Shows a sheet of pending unstakes. The constructor copies and sorts the list, and onCreate shows
 * either the list or the placeholder and attaches the adapter. A self-reposting runnable, started
 * in onShow and removed in onDismiss, refreshes every row once a minute with the payload "expire".
 */
package com.velrarex.wallet.business.tabassets.stakev2.stake.pop.unfreezing;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lxj.xpopup.core.BottomPopupView;
import com.velrarex.wallet.R;
import com.velrarex.wallet.customview.NoNetView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A bottom sheet of the TRX being unstaked, soonest available first, each with the time left; the
 * rows count down each minute while the sheet shows. With none, a placeholder shows instead.
 */
public class UNStakeListBottomPopup extends BottomPopupView {
  /**
   * One minute in milliseconds; the first refresh comes a full minute after the sheet shows.
   */
  private static final long TICK = 60_000L;

  View llRoot;
  RecyclerView listView;
  NoNetView noDataView;
  ImageView ivPlaceholder;

  private final List<UnFreezingResourceBean> items;
  private UnStakeAdapter adapter;
  /**
   * Reposts itself each run, so it keeps going until onDismiss removes it; it uses adapter, which
   * exists only after onCreate.
   */
  private final Runnable tick = new Runnable() {
    @Override
    public void run() {
      adapter.notifyItemRangeChanged(0, items.size(), "expire");
      postDelayed(this, TICK);
    }
  };

  public UNStakeListBottomPopup(Context context, List<UnFreezingResourceBean> items) {
    super(context);
    // The copy leaves the caller's list unsorted and untouched; a null list becomes empty and
    // shows the placeholder. Sorting uses the bean's own natural order.
    this.items = items == null ? new ArrayList<>() : new ArrayList<>(items);
    Collections.sort(this.items);
  }

  @Override
  protected int getImplLayoutId() {
    return R.layout.pop_unstake_list;
  }

  @Override
  protected void onCreate() {
    ButterKnife.bind(this);
    // The no-network view is always hidden here; only the list or the image placeholder can show.
    noDataView.setVisibility(View.GONE);
    boolean empty = items.isEmpty();
    listView.setVisibility(empty ? View.GONE : View.VISIBLE);
    ivPlaceholder.setVisibility(empty ? View.VISIBLE : View.GONE);
    listView.setLayoutManager(new LinearLayoutManager(getContext()));
    adapter = new UnStakeAdapter(items);
    listView.setAdapter(adapter);
  }

  @Override
  protected void onShow() {
    postDelayed(tick, TICK);
  }

  @Override
  protected void onDismiss() {
    removeCallbacks(tick);
  }

  /**
   * Only the close icon (iv_common_right) is handled; any other id does nothing.
   */
  void onClick(View view) {
    if (view.getId() == R.id.iv_common_right) {
      dismiss();
    }
  }
}
