/*
 * Confirms a transaction that another app handed in through the SDK, then signs it with the chosen
 * wallet's key. processData rebuilds the transaction from protobuf bytes and takes the wallet
 * name, mode and password from the intent. It then shows the mode panel, or goes straight to the
 * pay panel when a mode was already chosen. showPayInfo fills in the receiver and amount of the
 * first contract and loads the balance off the main thread. pay unlocks the wallet and records the
 * choice in the app's SdkCache, then returns under PAY_RESULT either the signed transaction as
 * JSON or the broadcast outcome.
 */
package com.velrarex.wallet.business.sdk.pay;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.protobuf.InvalidProtocolBufferException;
import com.velrarex.tron_base.frame.base.BaseActivity;
import com.velrarex.wallet.R;
import com.velrarex.wallet.TronApplication;
import com.velrarex.wallet.business.pull.dappconfirm.component.DeepLinkConfirmModel;
import com.velrarex.wallet.business.sdk.bean.SdkCache;

import butterknife.BindView;
import butterknife.OnClick;

import org.tron.common.utils.TransactionUtils;
import org.tron.net.CipherException;
import org.tron.net.TronAPI;
import org.tron.net.WalletUtils;
import org.tron.protos.Protocol;
import org.tron.protos.Protocol.Transaction;
import org.tron.walletserver.StringTronUtil;
import org.tron.walletserver.Wallet;

/**
 * Confirms a payment that another app asked for: the pay mode (safe, quick, or the trusted mode
 * when the app supports it), then the wallet, its balance, the receiver, the amount and the
 * password. Pay signs with the wallet's key and broadcasts, or hands the signed transaction back as
 * JSON when the caller asked for the signature; the result is "pay_result". The chosen mode and,
 * outside safe mode, the password are kept for the app in TronApplication.SDK_CACHE_MAPPING.
 */
public class DappConfirmSDKActivity extends BaseActivity<DappConfirmSDKPresenter, DappConfirmSDKModel>
    implements DappConfirmSDKContract.View {
  /**
   * Extra keys shared by start and processData; each name must match on both sides.
   */
  private static final String KEY_TRANSACTION = "transaction";
  private static final String KEY_SELECTED_MODEL = "isSelectedModel";
  private static final String KEY_WALLET_NAME = "walletName";
  private static final String KEY_MODEL = "confirmModel";
  private static final String KEY_HAS_PASSWORD = "hasPassword";
  private static final String KEY_PASSWORD = "password";
  private static final String KEY_SUPPORT_WHITE_LIST = "isSupportWhiteList";
  private static final String KEY_PACKAGE_NAME = "packageName";
  private static final String KEY_RETURN_SIGN = "isReturnSign";
  /**
   * Result extra that holds a boolean for a broadcast, a cancel or a failure, or a JSON string
   * when the caller asked for the signature.
   */
  public static final String PAY_RESULT = "pay_result";

  /**
   * ButterKnife binds these from ac_dapp_confirm_sdk, and each id must exist in that layout or
   * binding fails.
   */
  @BindView(R.id.safe_bt)
  Button safeBt;
  @BindView(R.id.safe_text1)
  TextView safeText1;
  @BindView(R.id.safe_text2)
  TextView safeText2;
  @BindView(R.id.quick_bt)
  Button quickBt;
  @BindView(R.id.quick_text1)
  TextView quickText1;
  @BindView(R.id.quick_text2)
  TextView quickText2;
  @BindView(R.id.white_bt)
  Button whiteBt;
  @BindView(R.id.white_text1)
  TextView whiteText1;
  @BindView(R.id.white_text2)
  TextView whiteText2;
  @BindView(R.id.cancle)
  Button cancle;
  @BindView(R.id.bt_go)
  Button go;
  @BindView(R.id.ll_selected)
  View llSelected;
  @BindView(R.id.tv_blance)
  TextView tvBlance;
  @BindView(R.id.tv_name)
  TextView tvName;
  @BindView(R.id.tv_totalblance)
  TextView tvTotalblance;
  @BindView(R.id.image_right)
  SimpleDraweeView imageRight;
  @BindView(R.id.tv_toaddress)
  TextView tvToaddress;
  @BindView(R.id.tv_url)
  TextView tvUrl;
  @BindView(R.id.tv_cost)
  TextView tvCost;
  @BindView(R.id.et_password)
  EditText etPassword;
  @BindView(R.id.tv_pay)
  Button ok;
  @BindView(R.id.rootview)
  RelativeLayout rootview;
  @BindView(R.id.tv_cost_title)
  TextView mCostTitleTv;

  /**
   * Parsed once in processData; pay signs it after setting its timestamp.
   */
  private Transaction mTransaction;
  private DeepLinkConfirmModel mConfirmModel;
  private String mWalletName;
  private String mPassword;
  /**
   * mHasPassword together with a non-empty mPassword means the password field stays hidden and the
   * passed-in password is used.
   */
  private boolean mHasPassword;
  /**
   * When true, pay hands back the signed transaction and does not broadcast it.
   */
  private boolean mReturnSign;
  private String mPackageName;

  /**
   * The transaction travels as protobuf bytes; isSupportWhiteList is an int, and only 1 shows the
   * whitelist mode.
   */
  public static void start(Activity activity, Transaction transaction, boolean isSelectedModel, String walletName,
      DeepLinkConfirmModel confirmModel, boolean hasPassword, String password, int isSupportWhiteList,
      int requestCode, String packageName, boolean isReturnSign) {
    Intent intent = new Intent(activity, DappConfirmSDKActivity.class);
    intent.putExtra(KEY_TRANSACTION, transaction.toByteArray());
    intent.putExtra(KEY_SELECTED_MODEL, isSelectedModel);
    intent.putExtra(KEY_WALLET_NAME, walletName);
    intent.putExtra(KEY_MODEL, confirmModel);
    intent.putExtra(KEY_HAS_PASSWORD, hasPassword);
    intent.putExtra(KEY_PASSWORD, password);
    intent.putExtra(KEY_SUPPORT_WHITE_LIST, isSupportWhiteList);
    intent.putExtra(KEY_PACKAGE_NAME, packageName);
    intent.putExtra(KEY_RETURN_SIGN, isReturnSign);
    activity.startActivityForResult(intent, requestCode);
  }

  @Override
  public Intent getLaunchIntent() {
    return getIntent();
  }

  @Override
  protected void setLayout() {
    setView(R.layout.ac_dapp_confirm_sdk, 0);
  }

  @Override
  protected void processData() {
    Intent intent = getIntent();
    // Missing or unreadable bytes end the screen at once with a false result; the return stops the
    // rest of setup from running without a transaction.
    try {
      mTransaction = Transaction.parseFrom(intent.getByteArrayExtra(KEY_TRANSACTION));
    } catch (InvalidProtocolBufferException | NullPointerException e) {
      finishWith(false);
      return;
    }
    mWalletName = intent.getStringExtra(KEY_WALLET_NAME);
    // Falls back to the wallet currently selected in the app when the caller gave no name.
    if (TextUtils.isEmpty(mWalletName) && WalletUtils.getSelectedWallet() != null) {
      mWalletName = WalletUtils.getSelectedWallet().getWalletName();
    }
    mConfirmModel = (DeepLinkConfirmModel) intent.getSerializableExtra(KEY_MODEL);
    mHasPassword = intent.getBooleanExtra(KEY_HAS_PASSWORD, false);
    mPassword = intent.getStringExtra(KEY_PASSWORD);
    mReturnSign = intent.getBooleanExtra(KEY_RETURN_SIGN, false);
    mPackageName = intent.getStringExtra(KEY_PACKAGE_NAME);
    // Only the value 1 shows the whitelist button and its two labels; 0, a missing extra or any
    // other number hides all three.
    int whiteVisibility = intent.getIntExtra(KEY_SUPPORT_WHITE_LIST, 0) == 1 ? View.VISIBLE : View.GONE;
    whiteBt.setVisibility(whiteVisibility);
    whiteText1.setVisibility(whiteVisibility);
    whiteText2.setVisibility(whiteVisibility);
    // A missing mode defaults to safe.
    selectModel(mConfirmModel == null ? DeepLinkConfirmModel.SAFE : mConfirmModel);
    showPayInfo();
    // When the calling app has already chosen a mode, the mode panel is skipped and the pay panel
    // shows at once.
    if (intent.getBooleanExtra(KEY_SELECTED_MODEL, false)) {
      showPay();
    }
  }

  /**
   * Marks the chosen mode by background colour, and exactly one of the three buttons gets the
   * selected colour.
   */
  private void selectModel(DeepLinkConfirmModel model) {
    mConfirmModel = model;
    int selected = getResources().getColor(R.color.sdk_mode_selected);
    int plain = getResources().getColor(R.color.sdk_panel_bg);
    safeBt.setBackgroundColor(model == DeepLinkConfirmModel.SAFE ? selected : plain);
    quickBt.setBackgroundColor(model == DeepLinkConfirmModel.QUICK ? selected : plain);
    whiteBt.setBackgroundColor(model == DeepLinkConfirmModel.WHITE ? selected : plain);
  }

  private void showPay() {
    llSelected.setVisibility(View.GONE);
    findViewById(R.id.ll_pay).setVisibility(View.VISIBLE);
    // The field is hidden only when a password came with the intent and is non-empty; hasPassword
    // with an empty password still asks the user.
    etPassword.setVisibility(mHasPassword && !TextUtils.isEmpty(mPassword) ? View.GONE : View.VISIBLE);
  }

  /** The wallet, the app, and the receiver and amount of the transaction's first contract. */
  private void showPayInfo() {
    tvName.setText(mWalletName);
    // Shows the app's url, or its name when the url is empty, plus its icon when one is set; with
    // no cache entry these views stay as laid out.
    SdkCache cache = TronApplication.SDK_CACHE_MAPPING.get(mPackageName);
    if (cache != null && cache.appInfo != null) {
      tvUrl.setText(TextUtils.isEmpty(cache.appInfo.appUrl) ? cache.appInfo.appName : cache.appInfo.appUrl);
      if (!TextUtils.isEmpty(cache.appInfo.appIcon)) {
        imageRight.setImageURI(cache.appInfo.appIcon);
      }
    }
    // Only the first contract is shown, and the cost title is that contract's type name.
    Transaction.Contract contract = mTransaction.getRawData().getContract(0);
    mCostTitleTv.setText(contract.getType().name());
    try {
      String to = null;
      long amount = 0;
      // A transfer shows its receiver and amount, and a contract call shows the contract address
      // and its call value; any other type leaves the receiver null and the amount 0.
      if (contract.getType() == Transaction.Contract.ContractType.TransferContract) {
        Protocol.TransferContract transfer = contract.getParameter().unpack(Protocol.TransferContract.class);
        to = StringTronUtil.encode58Check(transfer.getToAddress().toByteArray());
        amount = transfer.getAmount();
      } else if (contract.getType() == Transaction.Contract.ContractType.TriggerSmartContract) {
        Protocol.TriggerSmartContract trigger = contract.getParameter().unpack(Protocol.TriggerSmartContract.class);
        to = StringTronUtil.encode58Check(trigger.getContractAddress().toByteArray());
        amount = trigger.getCallValue();
      }
      tvToaddress.setText(to);
      String amountText = getString(R.string.sdk_trx_amount, StringTronUtil.formatNumber6Truncate(amount));
      tvCost.setText(amountText);
      tvTotalblance.setText(amountText);
    } catch (InvalidProtocolBufferException e) {
      // An unpack failure leaves the receiver and amount unset, but the rest of the screen still
      // loads.
      e.printStackTrace();
    }
    Wallet wallet = WalletUtils.getWallet(mWalletName);
    // With no wallet of that name, the balance stays blank.
    if (wallet == null) {
      return;
    }
    runOnBackgroundThread(() -> {
      try {
        // The balance comes in the smallest unit, and dividing by 1e6 turns 2500000 into 2.5
        // before formatting.
        double balance = TronAPI.queryAccount(StringTronUtil.decodeFromBase58Check(wallet.getAddress()), false).getBalance() / 1e6;
        runOnUIThread(() -> tvBlance.setText(String.format(getString(R.string.balance_placeholder), balance)));
      } catch (Exception e) {
        e.printStackTrace();
      }
    });
  }

  /**
   * Every id other than the three modes, go and pay, that is cancel and the outer area, ends the
   * screen with a false result.
   */
  @OnClick({R.id.safe_bt, R.id.quick_bt, R.id.white_bt, R.id.cancle, R.id.bt_go, R.id.tv_pay, R.id.view_outer})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.safe_bt:
        selectModel(DeepLinkConfirmModel.SAFE);
        break;
      case R.id.quick_bt:
        selectModel(DeepLinkConfirmModel.QUICK);
        break;
      case R.id.white_bt:
        selectModel(DeepLinkConfirmModel.WHITE);
        break;
      case R.id.bt_go:
        showPay();
        break;
      case R.id.tv_pay:
        pay();
        break;
      default:
        finishWith(false);
        break;
    }
  }

  private void pay() {
    // Uses the passed-in password when there is one, otherwise what the user typed.
    String password = mHasPassword && !TextUtils.isEmpty(mPassword) ? mPassword : etPassword.getText().toString();
    Wallet wallet;
    try {
      // A wrong password either throws CipherException or yields a wallet with no key; both cases
      // are treated alike, and the user stays on the screen to retry.
      wallet = WalletUtils.getWallet(mWalletName, password);
    } catch (CipherException e) {
      wallet = null;
    }
    if (wallet == null || wallet.getECKey() == null) {
      toast(getString(R.string.sdk_password_wrong));
      return;
    }
    // The choice is stored before signing, so it is kept even if the broadcast later fails.
    keepModel(password);
    // Signs the timestamped transaction with the unlocked wallet's key.
    Transaction signed = TransactionUtils.sign(TransactionUtils.setTimestamp(mTransaction), wallet.getECKey());
    if (mReturnSign) {
      finishWith(WalletUtils.printTransaction(signed));
      return;
    }
    // Disabling pay stops a second tap from broadcasting again while the first broadcast is in
    // flight.
    ok.setEnabled(false);
    // The broadcast runs off the main thread, any exception counts as failure, and finishWith runs
    // on the UI thread.
    runOnBackgroundThread(() -> {
      boolean result;
      try {
        result = TronAPI.broadcastTransaction(signed);
      } catch (Exception e) {
        result = false;
      }
      boolean finalResult = result;
      runOnUIThread(() -> finishWith(finalResult));
    });
  }

  /** Keeps the mode for the calling app and, outside safe mode, the wallet's password. */
  private void keepModel(String password) {
    // An app with no cache entry keeps nothing. For example, choosing QUICK with password p sets
    // hasPassword true and stores p, while SAFE sets hasPassword false and stores null.
    SdkCache cache = TronApplication.SDK_CACHE_MAPPING.get(mPackageName);
    if (cache == null) {
      return;
    }
    cache.isSelectedModel = true;
    cache.currentModel = mConfirmModel;
    cache.walletName = mWalletName;
    cache.hasPassword = mConfirmModel != DeepLinkConfirmModel.SAFE;
    cache.password = cache.hasPassword ? password : null;
  }

  /**
   * Every outcome returns RESULT_OK, so the caller tells success from the boolean extra and not
   * from the result code.
   */
  private void finishWith(boolean payResult) {
    Intent data = new Intent();
    data.putExtra(PAY_RESULT, payResult);
    setResult(RESULT_OK, data);
    finish();
  }

  /**
   * Carries the signed transaction as JSON under the same key that the boolean result uses.
   */
  private void finishWith(String signedJson) {
    Intent data = new Intent();
    data.putExtra(PAY_RESULT, signedJson);
    setResult(RESULT_OK, data);
    finish();
  }
}
