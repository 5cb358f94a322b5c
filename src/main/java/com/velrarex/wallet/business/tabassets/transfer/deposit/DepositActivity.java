/*
 * Moves TRX across the gateway. processData reads the direction from the intent and loads the
 * balance and owner permission on a background thread. It also asks the presenter for the
 * withdrawal fee, which comes back through setDappToMainFee. go turns the field into sun and
 * checks it, plus any fee, against the balance. It then triggers the gateway contract off the UI
 * thread and opens the confirm screen. balance and fee start at 0 and change only when those loads
 * return, so Max and go use whatever has arrived by then.
 */
package com.velrarex.wallet.business.tabassets.transfer.deposit;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velrarex.tron_base.frame.base.BaseActivity;
import com.velrarex.wallet.R;
import com.velrarex.wallet.business.tabassets.confirm.core.ConfirmTransactionNewActivity;
import com.velrarex.wallet.business.tabassets.confirm.parambuilder.bean.BaseParam;
import com.velrarex.wallet.customview.CurrencyEditText;
import com.velrarex.wallet.customview.ErrorEdiTextLayout;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;

import org.tron.api.GrpcAPI;
import org.tron.net.TronAPI;
import org.tron.net.WalletUtils;
import org.tron.net.input.TriggerContractRequest;
import org.tron.protos.Protocol;
import org.tron.walletserver.StringTronUtil;
import org.tron.walletserver.Wallet;

/**
 * Moves TRX of the selected wallet between the main chain and the DApp chain: DEPOSIT_TYPE 0
 * deposits from the main chain into the DApp chain's gateway, 1 withdraws back to the main chain
 * (which costs the fee the backend names). Max fills the balance; go builds the gateway call for
 * the confirm screen.
 */
public class DepositActivity extends BaseActivity<DepositPresenter, DepositModel> implements DepositContract.View {
  /**
   * Intent key; only the value 1 means withdraw, and any other value, or none, means deposit.
   */
  public static final String DEPOSIT_TYPE = "deposit_type";

  TextView tvName;
  ImageView ivSa;
  LinearLayout llTopTr;
  TextView tvTokenid;
  LinearLayout llSendAddress;
  ImageView ivRa;
  LinearLayout llTopOne;
  TextView tvChainName;
  LinearLayout llChainName;
  ImageView ivBa;
  LinearLayout llTopThree;
  TextView tvAmountLine;
  TextView tvBalance;
  CurrencyEditText etCount;
  TextView tvMax;
  TextView tvLineV;
  ErrorEdiTextLayout eetAmout;
  LinearLayout llBalanceAmout;
  Button btGo;
  TextView tvAmountName;
  TextView tvDepositType;
  TextView tvTypeChain;
  TextView tvTypeAmount;
  TextView tvContent;

  /**
   * Set from DEPOSIT_TYPE; chooses the titles, target chain, gateway, method name and whether the
   * fee is added.
   */
  private boolean withdraw;
  private String owner;
  private long balance;
  /**
   * Withdrawal fee in sun; 0 until the presenter answers, and ignored when depositing.
   */
  private long fee;
  private boolean hasOwnerPermission = true;

  @Override
  protected void setLayout() {
    setView(R.layout.ac_deposit, 1);
  }

  @Override
  protected void onLeftButtonClick() {
    finish();
  }

  @Override
  protected void processData() {
    withdraw = getIntent().getIntExtra(DEPOSIT_TYPE, 0) == 1;
    setHeaderBar(getString(withdraw ? R.string.deposit_withdraw_title : R.string.deposit_title));
    tvDepositType.setText(withdraw ? R.string.deposit_withdraw_title : R.string.deposit_title);
    tvName.setText("TRX");
    tvTokenid.setText("_");
    tvChainName.setText(withdraw ? R.string.deposit_main_chain : R.string.deposit_dapp_chain);
    tvTypeChain.setText(R.string.deposit_to_chain);
    tvTypeAmount.setText(R.string.deposit_amount);
    tvAmountName.setText("TRX");
    Wallet wallet = WalletUtils.getSelectedWallet();
    // The labels above are already set; exit happens before any load is started.
    if (wallet == null) {
      exit();
      return;
    }
    owner = wallet.getAddress();
    // A failed query only toasts; balance stays 0, so go rejects every amount as over the balance.
    runOnBackgroundThread(() -> {
      try {
        Protocol.Account account = TronAPI.queryAccount(StringTronUtil.decodeFromBase58Check(owner), false);
        runOnUIThread(() -> {
          balance = account.getBalance();
          hasOwnerPermission = WalletUtils.checkHaveOwnerPermissions(owner, account.getOwnerPermission());
          tvBalance.setText(getString(R.string.resource_trx_count, StringTronUtil.formatNumber6Truncate(balance)));
        });
      } catch (Exception e) {
        runOnUIThread(() -> toast(getString(R.string.time_out)));
      }
    });
    // The fee is requested in both modes, though only a withdrawal uses it; on failure it stays 0.
    mPresenter.getDappToMainFee();
  }

  @Override
  public void setDappToMainFee(long fee) {
    this.fee = fee;
    tvContent.setText(getString(R.string.deposit_fee, StringTronUtil.formatNumber6Truncate(fee)));
  }

  void onViewClicked(View view) {
    if (view.getId() == R.id.tv_max) {
      // Max is the balance less the fee when withdrawing, never below 0: balance 10,000,000 and
      // fee 1,000,000 fill 9.
      etCount.setText(BigDecimal.valueOf(Math.max(0, balance - (withdraw ? fee : 0)), 6)
          .stripTrailingZeros().toPlainString());
    } else if (view.getId() == R.id.bt_go) {
      go();
    }
  }

  private void go() {
    // Digits past six decimals are dropped: 1.2345678 becomes 1,234,567 sun.
    long amount = etCount.getAmount().movePointRight(6).setScale(0, RoundingMode.DOWN).longValue();
    // A withdrawal costs amount plus fee; that total is both checked against the balance and sent
    // as the call value.
    long cost = amount + (withdraw ? fee : 0);
    // A zero or negative amount is reported before the balance check, so an empty field shows the
    // amount error.
    if (amount <= 0) {
      eetAmout.showError(getString(R.string.deposit_error_amount));
      return;
    }
    if (cost > balance) {
      eetAmout.showError(getString(R.string.deposit_error_balance));
      return;
    }
    eetAmout.hideError();
    TriggerContractRequest request = new TriggerContractRequest();
    request.setOwer(StringTronUtil.decodeFromBase58Check(owner));
    // The gateway address comes from a string resource chosen by direction: the side gateway to
    // withdraw, the main gateway to deposit.
    request.setContractAddrStr(getString(withdraw ? R.string.deposit_side_gateway : R.string.deposit_main_gateway));
    request.setMethodStr(withdraw ? "withdrawTRX()" : "depositTRX()");
    // Both gateway methods take no arguments; the TRX moves only through the call value.
    request.setArgsStr("");
    request.setCallValue(cost);
    runOnBackgroundThread(() -> {
      GrpcAPI.TransactionExtention ext;
      try {
        // An exception toasts its message; a result without a transaction toasts the node's
        // message as UTF-8.
        ext = TronAPI.triggerContract2(request);
      } catch (Exception e) {
        runOnUIThread(() -> toast(e.getMessage()));
        return;
      }
      runOnUIThread(() -> {
        if (!ext.hasTransaction()) {
          toast(ext.getResult().getMessage().toString(StandardCharsets.UTF_8));
          return;
        }
        ConfirmTransactionNewActivity.startActivity(this, new BaseParam(owner, ext.getTransaction(), hasOwnerPermission), false);
      });
    });
  }
}
