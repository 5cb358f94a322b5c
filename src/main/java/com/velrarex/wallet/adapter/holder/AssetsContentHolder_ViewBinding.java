/*
 * Wires each view field of an AssetsContentHolder to its widget in an inflated row layout, and
 * clears those fields again on unbind. The constructor looks up every id inside the given source
 * view and casts it to the field's type, so the layout must contain all of them. Unbind drops the
 * holder reference before nulling each field, and may be called only once per binding.
 */
package com.velrarex.wallet.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrarex.wallet.R;
import com.velrarex.wallet.customview.TokenLogoDraweeView;

public class AssetsContentHolder_ViewBinding implements Unbinder {
  private AssetsContentHolder target;

  /**
   * Lookups run against source, not the whole screen, so ids only need to be unique within one row
   * layout.
   */
  public AssetsContentHolder_ViewBinding(AssetsContentHolder target, View source) {
    this.target = target;

    // Each required lookup fails during construction when the id is missing from source or the
    // widget has another type, and the error names the field, so a bad layout does not leave a
    // null to fail later.
    target.ivLogo = Utils
        .findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", TokenLogoDraweeView.class);
    target.assetsName = Utils
        .findRequiredViewAsType(source, R.id.assets_name, "field 'assetsName'", TextView.class);
    target.assetsSubName = Utils
        .findRequiredViewAsType(source, R.id.assets_sub_name, "field 'assetsSubName'",
            TextView.class);
    target.rlStakeAvail = Utils
        .findRequiredViewAsType(source, R.id.rl_stake_available, "field 'rlStakeAvail'",
            RelativeLayout.class);
    target.tvPrice = Utils
        .findRequiredViewAsType(source, R.id.tv_price_amount, "field 'tvPrice'", TextView.class);
    target.tvStakedTrx = Utils
        .findRequiredViewAsType(source, R.id.tv_staked_trx, "field 'tvStakedTrx'", TextView.class);
    target.tvAvailableTrx = Utils
        .findRequiredViewAsType(source, R.id.tv_available_trx, "field 'tvAvailableTrx'",
            TextView.class);
    target.assetsCount = Utils
        .findRequiredViewAsType(source, R.id.assets_count, "field 'assetsCount'", TextView.class);
    target.assetsPrice = Utils
        .findRequiredViewAsType(source, R.id.assets_price, "field 'assetsPrice'", TextView.class);
    target.assetsCountHiddenView = Utils
        .findRequiredViewAsType(source, R.id.assets_count_hidden_view, "field 'assetsCountHiddenView'",
            TextView.class);
    target.assetsPriceHiddenView = Utils
        .findRequiredViewAsType(source, R.id.assets_price_hidden_view, "field 'assetsPriceHiddenView'",
            TextView.class);
    // These four fields take a plain View, so no cast is made and any widget type under these ids
    // is accepted.
    target.renzhengView = Utils.findRequiredView(source, R.id.iv_renzheng, "field 'renzhengView'");
    target.rootView = Utils.findRequiredView(source, R.id.rl_main, "field 'rootView'");
    target.innerLayout = Utils.findRequiredView(source, R.id.rl_inner, "field 'innerLayout'");
    target.ivOfficialImage = Utils.findRequiredView(source, R.id.iv_official_image, "field 'ivOfficialImage'");
    target.ivScam = Utils.findRequiredViewAsType(source, R.id.iv_scam, "field 'ivScam'", ImageView.class);
    target.ivNationalImage = Utils.findRequiredViewAsType(source, R.id.iv_national, "field 'ivNationalImage'", ImageView.class);
    target.ivDefiType = Utils.findRequiredViewAsType(source, R.id.iv_defitype, "field 'ivDefiType'", ImageView.class);
  }

  @Override
  public void unbind() {
    AssetsContentHolder target = this.target;
    // A null target means unbind already ran, so a second call throws instead of silently doing
    // nothing.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target first makes any later unbind hit the check above, while the field nulling
    // below still works through the local copy.
    this.target = null;

    target.ivLogo = null;
    target.assetsName = null;
    target.assetsSubName = null;
    target.rlStakeAvail = null;
    target.tvPrice = null;
    target.tvStakedTrx = null;
    target.tvAvailableTrx = null;
    target.assetsCount = null;
    target.assetsPrice = null;
    target.assetsCountHiddenView = null;
    target.assetsPriceHiddenView = null;
    target.renzhengView = null;
    target.rootView = null;
    target.innerLayout = null;
    target.ivOfficialImage = null;
    target.ivScam = null;
    target.ivNationalImage = null;
    target.ivDefiType = null;
  }
}
