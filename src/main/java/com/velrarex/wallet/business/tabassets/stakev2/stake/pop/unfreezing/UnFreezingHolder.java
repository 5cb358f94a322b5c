/*
 * Binds one row of the list of resources being unstaked. After ButterKnife wires the views, onBind
 * shows an energy or bandwidth icon and title, the TRX amount, and an expiry label.
 * parseExpireTime turns the time left until expiry into an hour-and-minute, minute-only or
 * "available" text.
 */
package com.velrarex.wallet.business.tabassets.stakev2.stake.pop.unfreezing;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseViewHolder;
import com.velrarex.tron_base.frame.utils.LogUtils;
import com.velrarex.wallet.R;
import com.velrarex.wallet.utils.TouchDelegateUtils;

import java.text.SimpleDateFormat;
import java.util.Locale;

import org.tron.walletserver.StringTronUtil;

class UnFreezingHolder extends BaseViewHolder {
  private final SimpleDateFormat dateFormat;
  @BindView(R.id.tv_address)
  TextView tvAddress;
  @BindView(R.id.iv_select)
  ImageView ivSelect;
  @BindView(R.id.iv_icon)
  ImageView ivIcon;
  @BindView(R.id.tv_title)
  TextView tvTitle;
  @BindView(R.id.tv_balance)
  TextView tvBalance;
  @BindView(R.id.group_divider)
  View groupDivider;
  @BindView(R.id.iv_icon_divider)
  ImageView ivIconDivider;
  @BindView(R.id.tv_group_divider)
  TextView tvGroupDivider;
  @BindView(R.id.tv_expire_time)
  TextView tvExpireTime;
  @BindView(R.id.tv_Name)
  TextView tvName;


  public UnFreezingHolder(View itemView) {
    super(itemView);
    // Must run before ivSelect is used on the next line, because the views are null until they are
    // bound.
    ButterKnife.bind(this, itemView);
    dateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.getDefault());
    // Widens the tap area of the select icon so that small touches still hit it.
    TouchDelegateUtils.expandViewTouchDelegate(ivSelect, 20);
  }


  public void onBind(UnFreezingResourceBean item) {
    // Any type other than ENERGY, including BANDWIDTH, gets the bandwidth icon and title.
    boolean isEnergy = item.getType().equals(UnFreezingResourceBean.Type.ENERGY);
    ivIcon.setImageResource(
        isEnergy ? R.mipmap.icon_stake_energy : R.mipmap.icon_unstake_bandwidth);
    tvTitle
        .setText(isEnergy ? R.string.energy : R.string.bandwidth);
    tvBalance.setText(String.format("%s TRX", StringTronUtil.formatNumber6Truncate(item.trxCount)));
    // expiredTime is compared with System.currentTimeMillis, so it is read as epoch milliseconds.
    long expireTime = item.getExpiredTime();
    // A future expiry time shows the time left; an expired entry shows that it is available.
    if (expireTime > System.currentTimeMillis()) {
      String text = parseExpireTime(itemView.getContext(), expireTime);
      tvExpireTime.setText(text);
      LogUtils.w("UnStakeAdapter", "bindExpireTimePayload " + text);
    } else {
      tvExpireTime.setText(R.string.unstake_count_down_2);
    }
  }

  /**
   * Example: if 3,900,000 ms remain, that gives 1 hour and 300,000 ms, which is 5 minutes, so
   * count_down_0 gets (1, 5). If 90,000 ms remain, count_down_1 gets 1. Below 60,000 ms it falls
   * back to count_down_2, the same text an expired entry shows.
   */
  private String parseExpireTime(Context context, long expireTimeMillis) {
    // The clock is read again here, so remain may already be zero or negative; that case lands in
    // the last branch.
    long remain = expireTimeMillis - System.currentTimeMillis();

    // 3,600,000 fits in an int before it is widened to long.
    long hour = 1000 * 60 * 60;
    if (remain >= hour) {
      int hourRemain = (int) (remain / hour);
      int minuteRemain = (int) (remain % hour / (1000 * 60));
      return context.getString(R.string.unstake_count_down_0, hourRemain, minuteRemain);
    } else {
      long minute = 1000 * 60;
      if (remain >= minute) {
        int minuteRemain = (int) (remain / minute);
        return context.getString(R.string.unstake_count_down_1, minuteRemain);
      } else {
        return context.getString(R.string.unstake_count_down_2);
      }
    }
  }

}
