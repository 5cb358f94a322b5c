/*
 * Opened through startActivity with a wallet name and a flag. The header is set in processData,
 * and the name from WALLET_NAME goes into tv_wallet_name.
 */
package com.velrarex.wallet.business.walletmanager.detail;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.velrarex.tron_base.frame.base.BaseActivity;
import com.velrarex.tron_base.frame.base.EmptyModel;
import com.velrarex.tron_base.frame.base.EmptyPresenter;
import com.velrarex.wallet.R;

/**
 * The details of one wallet, named by the caller (here: where a wallet is backed up).
 */
public class WalletDetailActivity extends BaseActivity<EmptyPresenter, EmptyModel> {
  public static final String WALLET_NAME = "wallet_name";
  public static final String FLAG = "wallet_detail_flag";

  /**
   * The name is passed as given; a null name leaves the name view empty.
   */
  public static void startActivity(Context context, String walletName, boolean flag) {
    Intent intent = new Intent(context, WalletDetailActivity.class);
    intent.putExtra(WALLET_NAME, walletName);
    intent.putExtra(FLAG, flag);
    context.startActivity(intent);
  }

  @Override
  protected void setLayout() {
    setView(R.layout.ac_wallet_detail, 1);
  }

  @Override
  protected void processData() {
    setHeaderBar(getString(R.string.wallet_detail));
    ((TextView) findViewById(R.id.tv_wallet_name)).setText(getIntent().getStringExtra(WALLET_NAME));
  }

  @Override
  protected void onLeftButtonClick() {
    finish();
  }
}
