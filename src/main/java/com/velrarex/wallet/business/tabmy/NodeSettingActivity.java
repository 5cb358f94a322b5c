/*
 * Shows node connection settings read-only. processData fills locked text fields from one of two
 * sources: the stored Shasta node address, or a ChainBean passed in the launching intent. Each
 * host:port string is split into its host and port fields. The chain id row appears only for a
 * chain that is not the main chain. Clicks on the page background hide the keyboard, and the two
 * connect buttons only show a success toast.
 */
package com.velrarex.wallet.business.tabmy;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.velrarex.tron_base.frame.base.BaseActivity;
import com.velrarex.tron_base.frame.base.EmptyModel;
import com.velrarex.tron_base.frame.base.EmptyPresenter;
import com.velrarex.wallet.R;
import com.velrarex.wallet.bean.ChainBean;
import com.velrarex.wallet.utils.UIUtils;

import org.tron.net.SpAPI;
import org.tron.walletserver.StringTronUtil;

public class NodeSettingActivity extends BaseActivity<EmptyPresenter, EmptyModel> {
  private               ChainBean chainBean;
  /**
   * Intent extra key under which the caller passes the ChainBean to show.
   */
  private static final  String    CHAINBEAN = "CHAINBEAN";

  @BindView(R.id.et_fullip)
  EditText      etFullip;
  @BindView(R.id.et_fullport)
  EditText      etFullport;
  @BindView(R.id.et_solip)
  EditText      etSolip;
  @BindView(R.id.et_solport)
  EditText      etSolport;
  @BindView(R.id.et_chainid)
  EditText      etChainId;
  @BindView(R.id.ll_chainid)
  LinearLayout  llChainid;

  @Override
  protected void setLayout() {
    setView(R.layout.ac_node, 1);
    setHeaderBar(getString(R.string.node_setting));
  }

  @Override
  protected void processData() {
    // The fields are made unfocusable so the addresses can be read but not edited.
    etFullip.setFocusable(false);
    etFullport.setFocusable(false);
    etSolip.setFocusable(false);
    etSolport.setFocusable(false);
    etChainId.setFocusable(false);
    if (SpAPI.THIS.isShasta()) {
      if (!StringTronUtil.isEmpty(SpAPI.THIS.getIP())) {
        // The stored address must hold a colon, because the part after it is read as the port. On
        // Shasta the solidity fields and chain id are left as the layout has them.
        String[] ip = SpAPI.THIS.getIP().split(":");
        etFullip.setText(ip[0]);
        etFullport.setText(ip[1]);
      }
    } else {
      if (getIntent() != null) {
        chainBean =
            getIntent().getParcelableExtra(CHAINBEAN);
        // With no bean, every field keeps its empty layout state and the chain id row keeps its
        // default visibility.
        if (chainBean == null) {
          return;
        }
        if (chainBean.isMainChain) {
          llChainid.setVisibility(View.GONE);
        } else {
          llChainid.setVisibility(View.VISIBLE);
          if (!StringTronUtil.isEmpty(chainBean.chainId)) {
            etChainId.setText(chainBean.chainId);
          }
        }
        if (!StringTronUtil.isEmpty(chainBean.fullNode)) {
          String[] fullip = chainBean.fullNode.split(":");
          etFullip.setText(fullip[0]);
          etFullport.setText(fullip[1]);
        }
        if (!StringTronUtil.isEmpty(chainBean.solidityNode)) {
          String[] solip = chainBean.solidityNode.split(":");
          etSolip.setText(solip[0]);
          etSolport.setText(solip[1]);
        }
      }
    }
  }

  @Override
  protected void onLeftButtonClick() {
    super.onLeftButtonClick();
    finish();
  }

  @OnClick({R.id.connet_fullnormal, R.id.connet_solnormal, R.id.root})
  public void onViewClicked(View view) {
    if (view.getId() == R.id.root) {
      UIUtils.hideSoftKeyBoard(NodeSettingActivity.this);
      return;
    }
    ToastSuc(getString(R.string.success3));
  }
}
