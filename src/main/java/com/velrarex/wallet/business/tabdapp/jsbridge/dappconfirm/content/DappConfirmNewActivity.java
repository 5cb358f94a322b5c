/*
 * Control starts in processData, which parses the transaction JSON, checks it and the selected
 * wallet, fills the summary and asks the presenter for project info. It then moves through taps
 * handled by onViewClicked to sign, which puts the signed JSON and the chosen mode into the
 * result. transaction and confirmModel are the state these steps share, and the presenter answers
 * through updateHeaderInfoForProject. sign is reached only from the password dialog, and it relies
 * on processData having set transaction.
 */
package com.velrarex.wallet.business.tabdapp.jsbridge.dappconfirm.content;

import android.app.AlertDialog;
import android.content.Intent;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.velrarex.tron_base.frame.base.BaseActivity;
import com.velrarex.wallet.R;
import com.velrarex.wallet.bean.dapp.DappProjectInfoBean;
import com.velrarex.wallet.business.pull.dappconfirm.component.DeepLinkConfirmModel;
import com.velrarex.wallet.business.tabassets.confirm.fg.component.DappConfirmButton;

import org.tron.common.utils.TransactionUtils;
import org.tron.net.WalletUtils;
import org.tron.protos.Protocol;
import org.tron.walletserver.StringTronUtil;
import org.tron.walletserver.Wallet;

/**
 * Confirms a transaction that a DApp asks the selected wallet to sign. The user picks how this
 * DApp's transactions are confirmed (safe, quick or whitelist), goes on and confirms with the
 * wallet's password; the signed transaction (JSON) and the mode go back to the caller as the
 * result. The header shows the DApp's project name once the backend knows it.
 */
public class DappConfirmNewActivity extends BaseActivity<DappContentPresenter, DappConfirmContentModel>
    implements DappContentContract.View {
  /**
   * Extra keys are used in both directions: INTENT_TRANSACTION carries the unsigned JSON in and
   * the signed JSON back out.
   */
  public static final String INTENT_URL = "url";
  public static final String INTENT_TRANSACTION = "transaction";
  public static final String INTENT_CONFIRM_MODEL = "confirm_model";

  Button safeBt;
  TextView safeText1;
  TextView safeText2;
  Button quickBt;
  TextView quickText1;
  TextView quickText2;
  Button whiteBt;
  TextView whiteText1;
  TextView whiteText2;
  Button cancle;
  Button go;
  LinearLayout llSelected;
  DappConfirmButton btnConfirm;
  View llConfirmLayout;
  ConstraintLayout approveTipsLayout;
  RelativeLayout rootview;

  /**
   * Set in processData; once that returns normally it is non-null and has at least one contract.
   */
  private Protocol.Transaction transaction;
  /**
   * Not null once processData has run, since it preselects SAFE; it is returned to the caller as
   * is.
   */
  private DeepLinkConfirmModel confirmModel;

  @Override
  protected void setLayout() {
    setView(R.layout.ac_dapp_confirm, 1);
  }

  @Override
  protected void processData() {
    setHeaderBar(getString(R.string.dapp_confirm_title));
    transaction = WalletUtils.packTransaction(getIntent().getStringExtra(INTENT_TRANSACTION));
    Wallet wallet = WalletUtils.getSelectedPublicWallet();
    // Finishing before any setResult gives the caller RESULT_CANCELED.
    if (transaction == null || transaction.getRawData().getContractCount() == 0 || wallet == null) {
      finish();
      return;
    }
    ((TextView) findViewById(R.id.tv_dapp_transaction)).setText(getString(
        R.string.dapp_confirm_transaction, transaction.getRawData().getContract(0).getType().name(),
        wallet.getWalletName()));
    // Preselects SAFE so that a confirm without a mode tap still returns a mode.
    selectModel(DeepLinkConfirmModel.SAFE);
    // The answer comes back through updateHeaderInfoForProject.
    mPresenter.getProjectInfo(getIntent().getStringExtra(INTENT_URL));
  }

  @Override
  public void updateHeaderInfoForProject(DappProjectInfoBean result, boolean byTransfer) {
    // A null or empty name keeps the generic title that processData set.
    if (result != null && !StringTronUtil.isEmpty(result.getName())) {
      setHeaderBar(result.getName());
    }
  }

  @Override
  protected void onLeftButtonClick() {
    finish();
  }

  public void onViewClicked(View view) {
    int id = view.getId();
    if (id == R.id.safe_bt) {
      selectModel(DeepLinkConfirmModel.SAFE);
    } else if (id == R.id.quick_bt) {
      selectModel(DeepLinkConfirmModel.QUICK);
    } else if (id == R.id.white_bt) {
      selectModel(DeepLinkConfirmModel.WHITE);
    } else if (id == R.id.cancle) {
      setResult(RESULT_CANCELED);
      finish();
    } else if (id == R.id.go) {
      // Moves from the mode choice to the confirm step.
      llSelected.setVisibility(View.GONE);
      llConfirmLayout.setVisibility(View.VISIBLE);
    } else if (id == R.id.ok) {
      askPassword();
    }
  }

  private void selectModel(DeepLinkConfirmModel model) {
    // Exactly one of the three buttons ends up selected, and it matches confirmModel.
    confirmModel = model;
    safeBt.setSelected(model == DeepLinkConfirmModel.SAFE);
    quickBt.setSelected(model == DeepLinkConfirmModel.QUICK);
    whiteBt.setSelected(model == DeepLinkConfirmModel.WHITE);
  }

  private void askPassword() {
    EditText etPassword = new EditText(this);
    etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
    new AlertDialog.Builder(this)
        .setTitle(R.string.dapp_password)
        .setView(etPassword)
        .setNegativeButton(R.string.dapp_cancel, null)
        .setPositiveButton(R.string.confirm, (dialog, which) -> sign(etPassword.getText().toString()))
        .show();
  }

  /**
   * Signs with the selected wallet's key; a wrong password leaves the screen open with a toast.
   */
  private void sign(String password) {
    Protocol.Transaction signed;
    try {
      // The wallet is loaded again by name with the typed password; the catch below treats any
      // exception here or in signing as a wrong password.
      Wallet wallet = WalletUtils.getWallet(WalletUtils.getSelectedPublicWallet().getWalletName(), password);
      signed = TransactionUtils.sign(transaction, wallet.getECKey());
    } catch (Exception e) {
      toast(getString(R.string.dapp_password_wrong));
      return;
    }
    // The signed transaction goes back as JSON under the same key that brought the unsigned one
    // in, with the chosen mode next to it.
    setResult(RESULT_OK, new Intent()
        .putExtra(INTENT_TRANSACTION, WalletUtils.printTransaction(signed))
        .putExtra(INTENT_CONFIRM_MODEL, confirmModel));
    finish();
  }
}
