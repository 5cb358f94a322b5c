/*
 * Holds the views of one token row; BaseHolder's constructor runs ButterKnife.bind, which fills
 * every @BindView field here, so an adapter can set them directly.
 */
package com.velrarex.wallet.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.velrarex.tron_base.frame.base.BaseHolder;
import com.velrarex.wallet.R;
import com.velrarex.wallet.customview.TokenLogoDraweeView;

/**
 * One token row of the assets list (item_assets_content): logo and tags, name, price, count and
 * value with their hidden forms, and the staked/available TRX line.
 */
public class AssetsContentHolder extends BaseHolder {

  /**
   * The layout must declare a TokenLogoDraweeView at iv_logo, or binding fails on the type check.
   */
  @BindView(R.id.iv_logo)
  TokenLogoDraweeView ivLogo;
  @BindView(R.id.assets_name)
  TextView assetsName;
  @BindView(R.id.assets_sub_name)
  TextView assetsSubName;
  @BindView(R.id.rl_stake_available)
  RelativeLayout rlStakeAvail;
  @BindView(R.id.tv_price_amount)
  TextView tvPrice;
  @BindView(R.id.tv_staked_trx)
  TextView tvStakedTrx;
  @BindView(R.id.tv_available_trx)
  TextView tvAvailableTrx;
  @BindView(R.id.assets_count)
  TextView assetsCount;
  @BindView(R.id.assets_price)
  TextView assetsPrice;
  @BindView(R.id.assets_count_hidden_view)
  TextView assetsCountHiddenView;
  @BindView(R.id.assets_price_hidden_view)
  TextView assetsPriceHiddenView;
  @BindView(R.id.iv_renzheng)
  View renzhengView;
  @BindView(R.id.rl_main)
  View rootView;
  @BindView(R.id.rl_inner)
  View innerLayout;
  @BindView(R.id.iv_official_image)
  View ivOfficialImage;
  @BindView(R.id.iv_scam)
  ImageView ivScam;
  @BindView(R.id.iv_national)
  ImageView ivNationalImage;
  @BindView(R.id.iv_defitype)
  ImageView ivDefiType;

  /**
   * Binding happens during super(itemView): a required id missing from the inflated layout throws
   * there, and the fields must stay non-private for ButterKnife to set them.
   */
  public AssetsContentHolder(View itemView) {
    super(itemView);
  }
}
