/*
 * start packs the message and wallet name into extras and opens this screen for a result;
 * processData shows them and wires two buttons. Cancel finishes with no result. Sign unlocks the
 * wallet with the typed password, signs and returns the hex signature. A wrong password keeps the
 * screen open for another try.
 */
package com.velrarex.wallet.business.tabdapp.jsbridge.dappconfirm.messagesign;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.velrarex.tron_base.frame.base.BaseActivity;
import com.velrarex.tron_base.frame.base.EmptyModel;
import com.velrarex.tron_base.frame.base.EmptyPresenter;
import com.velrarex.wallet.R;

import java.nio.charset.StandardCharsets;

import org.tron.common.crypto.Hash;
import org.tron.common.utils.ByteArray;
import org.tron.net.CipherException;
import org.tron.net.WalletUtils;
import org.tron.walletserver.Wallet;

/**
 * Signs a message that is no transaction with a wallet's key, once its password is given: the
 * signature of the SHA-256 of the message's UTF-8 bytes goes back in hex under "sign_key" to the
 * starter's request 2024.
 */
public class DappLocalActivity extends BaseActivity<EmptyPresenter, EmptyModel> {
  /**
   * Callers compare the request code in onActivityResult with this value and read SIGN_KEY from
   * the returned data.
   */
  public static final int REQUEST_CODE = 2024;
  public static final String SIGN_KEY = "sign_key";
  private static final String KEY_URL = "url";
  private static final String KEY_MESSAGE = "message";
  private static final String KEY_WALLET_NAME = "walletName";

  public static void start(Activity activity, String url, String message, String walletName) {
    Intent intent = new Intent(activity, DappLocalActivity.class);
    intent.putExtra(KEY_URL, url);
    intent.putExtra(KEY_MESSAGE, message);
    intent.putExtra(KEY_WALLET_NAME, walletName);
    activity.startActivityForResult(intent, REQUEST_CODE);
  }

  @Override
  protected void setLayout() {
    setView(R.layout.ac_dapp_local, 0);
  }

  @Override
  protected void processData() {
    String message = getIntent().getStringExtra(KEY_MESSAGE);
    String walletName = getIntent().getStringExtra(KEY_WALLET_NAME);
    // When the extras carry no name, the currently selected wallet is used, if there is one.
    if (walletName == null && WalletUtils.getSelectedWallet() != null) {
      walletName = WalletUtils.getSelectedWallet().getWalletName();
    }
    // An effectively final copy, so the click lambda may capture it.
    String finalWalletName = walletName;
    ((TextView) findViewById(R.id.tv_wallet_name)).setText(walletName);
    ((TextView) findViewById(R.id.tv_message)).setText(message);
    // Finishing without setResult gives the caller RESULT_CANCELED.
    findViewById(R.id.bt_cancel).setOnClickListener(v -> finish());
    findViewById(R.id.bt_sign).setOnClickListener(v -> {
      String password = ((EditText) findViewById(R.id.et_password)).getText().toString();
      Wallet wallet;
      try {
        wallet = WalletUtils.getWallet(finalWalletName, password);
      } catch (CipherException e) {
        wallet = null;
      }
      if (wallet == null || wallet.getECKey() == null) {
        toast(getString(R.string.sdk_password_wrong));
        return;
      }
      // The key signs the 32-byte SHA-256 digest, not the message bytes themselves.
      byte[] signature = wallet.getECKey().sign(Hash.sha256(message.getBytes(StandardCharsets.UTF_8)));
      setResult(RESULT_OK, new Intent().putExtra(SIGN_KEY, ByteArray.toHexString(signature)));
      finish();
    });
  }
}
