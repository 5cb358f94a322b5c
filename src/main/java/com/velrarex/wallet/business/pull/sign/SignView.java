/*
 * Shows a DApp's request to sign a TRON transaction on the pull screen and hands it to the
 * confirmation activity for signing. The constructor stores the signing parameters. init parses
 * the transaction JSON from signParam.getData() and picks a title by contract type. For plain TRX
 * transfers it also shows the amount and resolves both addresses to display names in the
 * background. Buttons are wired by whether a URL is present, and confirming checks the selected
 * wallet before sign() starts confirmation with REQUEST_SIGN; deInit cancels pending address
 * lookups.
 */
package com.velrarex.wallet.business.pull.sign;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.velrarex.tron_base.frame.net.ICallback;
import com.velrarex.tron_base.frame.net.IObserver;
import com.velrarex.tron_base.frame.net.RxSchedulers;
import com.velrarex.wallet.R;
import com.velrarex.wallet.business.maintab.MainTabActivity;
import com.velrarex.wallet.business.pull.PullAction;
import com.velrarex.wallet.business.pull.PullResultCode;
import com.velrarex.wallet.business.pull.PullResultHelper;
import com.velrarex.wallet.business.pull.component.PullDetailView;
import com.velrarex.wallet.business.tabassets.confirm.core.ConfirmTransactionNewActivity;
import com.velrarex.wallet.business.tabassets.confirm.parambuilder.utils.ParamBuildUtils;
import com.velrarex.wallet.business.walletmanager.pairwallet.PairColdWalletDialog;
import com.velrarex.wallet.utils.AddressNameUtils;
import com.velrarex.wallet.utils.EllipsizeTextViewUtils;
import com.velrarex.wallet.utils.NoDoubleClickListener2;
import com.velrarex.wallet.utils.SentryUtil;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.text.NumberFormat;

import org.tron.net.WalletUtils;
import org.tron.protos.Protocol;
import org.tron.walletserver.StringTronUtil;
import org.tron.walletserver.Wallet;

public class SignView extends PullDetailView {
  /** Signing is started for this result; PullActivity tells the DApp whether it was signed. */
  public static final int REQUEST_SIGN = 4097;

  /**
   * Kept as the hosting Activity: back() and sign() cast it to Activity, so the view must be
   * created with an Activity context.
   */
  private final Context mContext;

  @BindView(R.id.tv_send_address)
  TextView tvSendAddress;
  @BindView(R.id.tv_receive_address)
  TextView tvReceiveAddress;
  @BindView(R.id.ll_pull_note)
  LinearLayout llNote;
  @BindView(R.id.tv_note)
  TextView tvNote;
  private SignParam signParam;

  public SignView(Context context, SignParam param) {
    super(context);
    mContext = context;
    signParam = param;
  }

  @Override
  public PullResultCode checkDataValid() {
    // Every request is accepted here; empty transaction data is handled inside init instead.
    return PullResultCode.SUCCESS;
  }

  @Override
  public void init() {
    rightBtn.setVisibility(View.GONE);
    // With no transaction data, init returns before the header icon, extension layout and buttons
    // are set up, so the screen keeps only the base view's defaults.
    if (StringTronUtil.isEmpty(signParam.getData())) {
      return;
    }
    // Only the first contract's type decides which branch below builds the title.
    Protocol.Transaction.Contract.ContractType contractType = WalletUtils
        .packTransaction(signParam.getData()).getRawData()
        .getContract(0).getType();
    if (contractType == Protocol.Transaction.Contract.ContractType.TriggerSmartContract) {
      // Parse errors in this branch are reported to Sentry and logged rather than thrown, so the
      // rest of init still runs.
      try {
        JSONObject jsonObject = JSONObject
            .parseObject(signParam.getData());
        if (jsonObject == null) {
          return;
        }
        String function_selector = jsonObject
            .getJSONObject("payInfo").getString("function_selector");
        String abi = jsonObject
            .getJSONObject("payInfo").getString("abi");
      } catch (Exception e) {
        SentryUtil.captureException(e);
        e.printStackTrace();
      }
    } else if (contractType == Protocol.Transaction.Contract.ContractType.TransferContract) {
      // Each read walks raw_data.contract[0].parameter.value; unlike the smart-contract branch, a
      // missing level throws out of init here.
      String from = JSONObject.parseObject(signParam.getData()).getJSONObject("raw_data")
          .getJSONArray("contract").getJSONObject(0).getJSONObject("parameter")
          .getJSONObject("value").getString("owner_address");
      String to = JSONObject.parseObject(signParam.getData()).getJSONObject("raw_data")
          .getJSONArray("contract").getJSONObject(0).getJSONObject("parameter")
          .getJSONObject("value").getString("to_address");
      // fastjson's getLongValue yields 0 when the field is absent.
      long amount = JSONObject.parseObject(signParam.getData()).getJSONObject("raw_data")
          .getJSONArray("contract").getJSONObject(0).getJSONObject("parameter")
          .getJSONObject("value").getLongValue("amount");
      NumberFormat nf = NumberFormat.getNumberInstance();
      nf.setMaximumFractionDigits(6);
      // The amount is in sun, so 1234567 shows as 1.234567 and 1500000 as 1.5, with at most six
      // fraction digits and locale grouping.
      String amountString = nf.format((amount / 1000000D));
      title.setText(activity.getString(R.string.pull_request_trx_sign, amountString));
      // 1 selects the send view and 2 the receive view, per addressView; the views these callbacks
      // write to are bound by ButterKnife.bind later in this method.
      asyncFormatAddress(1, from);
      asyncFormatAddress(2, to);
    } else if (contractType == Protocol.Transaction.Contract.ContractType.TransferAssetContract) {
      title.setText(activity.getString(R.string.pull_transfer_trc10));
    }

    headerIcon.setImageResource(R.mipmap.ic_pull_sign);

    contentExtend.setVisibility(View.VISIBLE);
    View extend = View.inflate(activity, R.layout.pull_item_sign, null);

    ButterKnife.bind(this, extend);
    contentExtend.addView(extend, new FrameLayout.LayoutParams(
        FrameLayout.LayoutParams.MATCH_PARENT,
        FrameLayout.LayoutParams.WRAP_CONTENT
    ));
    contentTip.setVisibility(View.GONE);

    // With a URL, confirm signs and cancel quits; without one only a single button is shown, and
    // it quits through requestQuit.
    if (!StringTronUtil.isEmpty(signParam.getUrl())) {
      btnConfirm.setText(activity.getString(R.string.pull_login_open_dapp));
      btnConfirm.setOnClickListener(new NoDoubleClickListener2() {
        @Override
        protected void onNoDoubleClick(View v) {
          Wallet wallet = WalletUtils.getSelectedPublicWallet();
          // Without a selected wallet the DApp's callback URL gets NO_WALLET and the screen
          // closes.
          if (wallet == null) {
            PullResultHelper.callBackToDApp(signParam.getCallbackUrl(),
                result(signParam, null, PullResultCode.NO_WALLET));
            activity.finish();
          } else if (wallet.isWatchNotPaired()) {
            PairColdWalletDialog.showUp(v.getContext(), null);
          } else {
            sign();
          }
        }
      });

      btnCancel.setText(activity.getString(R.string.pull_login_confirm));
      btnCancel.setOnClickListener(new NoDoubleClickListener2() {
        @Override
        protected void onNoDoubleClick(View v) {
          requestQuit(signParam);
        }
      });
    } else {
      btnCancel.setVisibility(View.GONE);
      btnConfirm.setText(activity.getString(R.string.pull_login_confirm));
      btnConfirm.setOnClickListener(new NoDoubleClickListener2() {
        @Override
        protected void onNoDoubleClick(View v) {
          requestQuit(signParam);
        }
      });
    }
  }

  private void back() {
    ((Activity) mContext).finish();
  }

  @Override
  public void deInit() {
    // Cancels address lookups still in flight so their callbacks stop writing into this view; a
    // disposed CompositeDisposable also disposes anything added later.
    if (getAddressDisposable != null && !getAddressDisposable.isDisposed()) {
      getAddressDisposable.dispose();
    }
  }

  private final CompositeDisposable getAddressDisposable = new CompositeDisposable();

  /**
   * Resolves the display name of the address in the background and shows it in the send (1) or
   * receive address view.
   */
  private void asyncFormatAddress(int send, final String addressHex) {
    // getFormatAddress runs off the main thread per io_main, and results are delivered back on the
    // main thread.
    Observable.fromCallable(() -> {
          return AddressNameUtils.getFormatAddress(addressHex, false);
        }).compose(RxSchedulers.io_main()).subscribe(
        new IObserver<>(
            new ICallback<String>() {
              @Override
              public void onResponse(String TAG, String response) {
                // A response containing "(" is treated as a name followed by a bracketed address;
                // for "Main(T…)" the bracket is at 4, so ellipseAndSet gets 5.
                int openBracket = response.indexOf("(");
                if (openBracket >= 0) {
                  EllipsizeTextViewUtils.ellipseAndSet(addressView(send), response, openBracket + 1);
                } else {
                  // Without a name, the response is shortened with indentAddress using 6.
                  addressView(send).setText(StringTronUtil.indentAddress(response, 6));
                }
              }

              @Override
              public void onFailure(String TAG, String error) {
                // On failure the address exactly as passed in is shown, shortened the same way.
                addressView(send).setText(StringTronUtil.indentAddress(addressHex, 6));
              }

              @Override
              public void onSubscribe(Disposable disposable) {
                // Collected so deInit can cancel the lookup.
                getAddressDisposable.add(disposable);
              }
            },
            "formatAddress"));
  }

  private TextView addressView(int send) {
    // Any value other than 1 selects the receive view.
    return send == 1 ? tvSendAddress : tvReceiveAddress;
  }

  private void openDApp() {
    Intent intent = new Intent(activity, MainTabActivity.class);
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    intent.setAction("pull.activity");
    intent.putExtra("action", PullAction.ACTION_OPEN_DAPP.getAction());
    intent.putExtra("url", signParam.getUrl());
    activity.startActivity(intent);
  }

  private void sign() {
    String owner = WalletUtils.getSelectedWallet().getWalletName();
    Protocol.Transaction transaction = WalletUtils.packTransaction(signParam.getData());
    // The outcome comes back to the hosting activity's onActivityResult under REQUEST_SIGN.
    ConfirmTransactionNewActivity.startForResult((Activity) mContext,
        ParamBuildUtils.getPermissionUpdateTransactionParamBuilder(
            true, owner, transaction, -1, 2),
        REQUEST_SIGN);
    // The header switches to the success state right after launching confirmation, before any
    // result returns.
    rightBtn.setVisibility(View.GONE);
    headerIcon.setImageResource(R.mipmap.ic_unstake_result_success);
    title.setText(activity.getString(R.string.pull_login_success));
    contentTip.setVisibility(View.GONE);
    btnCancel.setVisibility(View.GONE);
  }
}
