/*
 * Connects each view field of DeepLinkDappTransferTransactionDetailFragment to its view in the
 * inflated layout and sends clicks on the token id and the contract address row to onViewClicked.
 * Utils.findRequiredView throws when an id is missing, so each listed id must exist in
 * fg_dapp_confirm_transaction_detail. The two clickable views are kept in fields so that unbind
 * can detach their listeners.
 */
package com.velrarex.wallet.business.pull.dappconfirm.content.transfer;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrarex.wallet.R;
import com.velrarex.wallet.business.tabassets.confirm.fg.component.GlobalFeeResourceView;

public class DeepLinkDappTransferTransactionDetailFragment_ViewBinding implements Unbinder {
  private DeepLinkDappTransferTransactionDetailFragment target;

  private View tvTokenIdView;

  private View rlContractAddressView;

  /**
   * Every lookup runs against source, the root of the fragment's layout. Fields must be assigned
   * before any click can reach onViewClicked, since that method reads param and other fields.
   */
  public DeepLinkDappTransferTransactionDetailFragment_ViewBinding(
      final DeepLinkDappTransferTransactionDetailFragment target, View source) {
    this.target = target;

    View view;
    target.rlAddress = Utils.findRequiredViewAsType(source, R.id.rl_address, "field 'rlAddress'", RelativeLayout.class);
    target.tvOutAddress = Utils.findRequiredViewAsType(source, R.id.transfer_out_address, "field 'tvOutAddress'", TextView.class);
    target.tvReceivedAddress = Utils.findRequiredViewAsType(source, R.id.receiving_address, "field 'tvReceivedAddress'", TextView.class);
    target.tvOwnerName = Utils.findRequiredViewAsType(source, R.id.transfer_out_name, "field 'tvOwnerName'", TextView.class);
    target.tvReceivedName = Utils.findRequiredViewAsType(source, R.id.receiving_name, "field 'tvReceivedName'", TextView.class);
    target.rlAmount = Utils.findRequiredViewAsType(source, R.id.rl_amount, "field 'rlAmount'", RelativeLayout.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.rlApproveAmount = Utils.findRequiredViewAsType(source, R.id.rl_approve_amount, "field 'rlApproveAmount'", RelativeLayout.class);
    target.tvApproveAmount = Utils.findRequiredViewAsType(source, R.id.tv_approve_amount, "field 'tvApproveAmount'", TextView.class);
    target.rlContract = Utils.findRequiredViewAsType(source, R.id.rl_contract, "field 'rlContract'", RelativeLayout.class);
    target.tvContractAddress = Utils.findRequiredViewAsType(source, R.id.tv_contract_address, "field 'tvContractAddress'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.rlTokenId = Utils.findRequiredViewAsType(source, R.id.rl_token_id, "field 'rlTokenId'", RelativeLayout.class);
    // The token id view is both a bound field and a click target, so it is looked up once and then
    // cast, with the text naming both uses for the error message.
    view = Utils.findRequiredView(source, R.id.tv_token_id, "field 'tvTokenId' and method 'onViewClicked'");
    target.tvTokenId = Utils.castView(view, R.id.tv_token_id, "field 'tvTokenId'", TextView.class);
    tvTokenIdView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // posted, so a quick double tap opens the explorer page only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlNote = Utils.findRequiredViewAsType(source, R.id.rl_note, "field 'rlNote'", RelativeLayout.class);
    target.tvNote = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'tvNote'", TextView.class);
    target.resourceView = Utils.findRequiredViewAsType(source, R.id.resource_view, "field 'resourceView'", GlobalFeeResourceView.class);
    target.addressScamTag = Utils.findRequiredView(source, R.id.scam_tag, "field 'addressScamTag'");
    // The contract address row has no field in the fragment; it exists only as a click target,
    // which is why the view is held here.
    view = Utils.findRequiredView(source, R.id.rl_contract_address, "method 'onViewClicked'");
    rlContractAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DeepLinkDappTransferTransactionDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlAddress = null;
    target.tvOutAddress = null;
    target.tvReceivedAddress = null;
    target.tvOwnerName = null;
    target.tvReceivedName = null;
    target.rlAmount = null;
    target.tvAmount = null;
    target.rlApproveAmount = null;
    target.tvApproveAmount = null;
    target.rlContract = null;
    target.tvContractAddress = null;
    target.tvName = null;
    target.rlTokenId = null;
    target.tvTokenId = null;
    target.rlNote = null;
    target.tvNote = null;
    target.resourceView = null;
    target.addressScamTag = null;

    // Detaching the listeners breaks their reference to the fragment as well as to the views.
    tvTokenIdView.setOnClickListener(null);
    tvTokenIdView = null;
    rlContractAddressView.setOnClickListener(null);
    rlContractAddressView = null;
  }
}
