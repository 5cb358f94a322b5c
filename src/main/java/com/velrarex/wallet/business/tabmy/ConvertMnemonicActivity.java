/*
 * onViewClicked does both jobs. A tap on copy puts the shown key on the clipboard. Any other tap
 * normalises the typed words, checks them with MnemonicUtils, derives the key along PATH and
 * reveals the bottom panel. The panel stays hidden from processData until a valid mnemonic has
 * been converted.
 */
package com.velrarex.wallet.business.tabmy;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.velrarex.tron_base.frame.base.BaseActivity;
import com.velrarex.tron_base.frame.base.EmptyModel;
import com.velrarex.tron_base.frame.base.EmptyPresenter;
import com.velrarex.wallet.R;

import org.web3j.crypto.Bip32ECKeyPair;
import org.web3j.crypto.MnemonicUtils;
import org.web3j.utils.Numeric;

/**
 * Turns a typed BIP-39 mnemonic into the private key of its first account on the chain's BIP-44
 * path m/44'/195'/0'/0/0, shows it and copies it.
 */
public class ConvertMnemonicActivity extends BaseActivity<EmptyPresenter, EmptyModel> {
  /**
   * A hardened index is its number ORed with HARDENED_BIT, so the third entry, the bit alone, is
   * index 0'; the last two entries are plain zeros.
   */
  private static final int[] PATH = {44 | Bip32ECKeyPair.HARDENED_BIT,
      195 | Bip32ECKeyPair.HARDENED_BIT, Bip32ECKeyPair.HARDENED_BIT, 0, 0};

  @BindView(R.id.et_innertitle)
  EditText etInnertitle;
  @BindView(R.id.tv_privatekey)
  TextView tvPrivatekey;
  @BindView(R.id.copy)
  TextView copy;
  @BindView(R.id.iv_copy)
  ImageView ivCopy;
  @BindView(R.id.ll_bottom)
  LinearLayout llBottom;

  @Override
  protected void setLayout() {
    setView(R.layout.ac_convert_mnemonic, 1);
    setHeaderBar(getString(R.string.convert_mnemonic));
  }

  @Override
  protected void processData() {
    llBottom.setVisibility(View.GONE);
  }

  @Override
  protected void onLeftButtonClick() {
    finish();
  }

  public void onViewClicked(View view) {
    if (view.getId() == R.id.copy) {
      ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
      cm.setPrimaryClip(ClipData.newPlainText("privatekey", tvPrivatekey.getText()));
      ToastSuc(R.string.copy_success);
      return;
    }
    // Trimming and folding each whitespace run to one space turns input such as "  word1\n  word2
    // " into "word1 word2" before the check, so spacing never changes the derived key.
    String mnemonic = etInnertitle.getText().toString().trim().replaceAll("\\s+", " ");
    if (!MnemonicUtils.validateMnemonic(mnemonic)) {
      // A bad mnemonic hides the panel, so the key from an earlier input is not left showing
      // beside the new words.
      llBottom.setVisibility(View.GONE);
      Toast(getString(R.string.mnemonic_error));
      return;
    }
    Bip32ECKeyPair master = Bip32ECKeyPair.generateKeyPair(MnemonicUtils.generateSeed(mnemonic, ""));
    Bip32ECKeyPair key = Bip32ECKeyPair.deriveKeyPair(master, PATH);
    // Padding to 64 hex digits keeps all 32 bytes; a key whose top byte is zero would otherwise
    // print as 62 digits.
    tvPrivatekey.setText(Numeric.toHexStringNoPrefixZeroPadded(key.getPrivateKey(), 64));
    llBottom.setVisibility(View.VISIBLE);
  }
}
