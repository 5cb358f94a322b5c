/*
 * Binding for the metadata fragment: it finds the fragment's five views under the given source,
 * assigns them to its fields, and clears them on unbind. There is no single-argument constructor,
 * so the caller must pass the inflated layout root.
 */
package com.velrarex.wallet.business.pull.dappconfirm.content;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrarex.wallet.R;

public class DeepLinkDappTransferTransactionMetadataFragment_ViewBinding implements Unbinder {
  private DeepLinkDappTransferTransactionMetadataFragment target;

  @UiThread
  public DeepLinkDappTransferTransactionMetadataFragment_ViewBinding(
      DeepLinkDappTransferTransactionMetadataFragment target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or holds a different view type, so the layout must
    // contain all five ids with these types.
    target.tvFunctionName = Utils
        .findRequiredViewAsType(source, R.id.tv_function_contract_name, "field 'tvFunctionName'",
            TextView.class);
    target.tvFunctionParam = Utils
        .findRequiredViewAsType(source, R.id.tv_function_param, "field 'tvFunctionParam'",
            TextView.class);
    target.tvHexadecimalData = Utils
        .findRequiredViewAsType(source, R.id.hexadecimal_data_content, "field 'tvHexadecimalData'",
            TextView.class);
    target.functionParamLayout = Utils
        .findRequiredViewAsType(source, R.id.rl_function_param, "field 'functionParamLayout'",
            RelativeLayout.class);
    target.paramsRecyclerView = Utils
        .findRequiredViewAsType(source, R.id.rl_params, "field 'paramsRecyclerView'",
            RecyclerView.class);
  }

  @Override
  public void unbind() {
    DeepLinkDappTransferTransactionMetadataFragment target = this.target;
    // A second unbind always throws, because target is nulled on the first call.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Clearing the fields lets the view hierarchy be collected while the fragment instance itself
    // stays alive, and the fields read null afterwards.
    target.tvFunctionName = null;
    target.tvFunctionParam = null;
    target.tvHexadecimalData = null;
    target.functionParamLayout = null;
    target.paramsRecyclerView = null;
  }
}
