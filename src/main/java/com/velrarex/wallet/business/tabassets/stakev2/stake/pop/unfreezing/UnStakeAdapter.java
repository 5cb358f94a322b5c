/*
 * Supplies each UnFreezingResourceBean to an UnFreezingHolder via onBind, inflating item_unstake
 * per row; the list passed in becomes the adapter's data.
 */
package com.velrarex.wallet.business.tabassets.stakev2.stake.pop.unfreezing;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velrarex.wallet.R;

import java.util.List;

/**
 * The pending unstakes, one UnFreezingHolder row each.
 */
class UnStakeAdapter extends BaseQuickAdapter<UnFreezingResourceBean, UnFreezingHolder> {

  UnStakeAdapter(List<UnFreezingResourceBean> data) {
    super(R.layout.item_unstake, data);
  }

  @Override
  protected void convert(UnFreezingHolder holder, UnFreezingResourceBean item) {
    holder.onBind(item);
  }
}
