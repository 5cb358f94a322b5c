/*
 * Drives ConvertMnemonicActivity under Robolectric: enter a mnemonic, press convert, then check
 * either the shown private key, the bottom panel and the copy-to-clipboard action, or the error
 * toast for an invalid phrase.
 */
package com.velrarex.wallet.business.tabmy;

import android.os.Looper;
import android.view.View;

import com.velrarex.wallet.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ConvertMnemonicActivityTest {

  /**
   * Types the phrase, clicks convert and drains the main looper, so work posted by the click has
   * finished before any assertion.
   */
  private ConvertMnemonicActivity convert(String mnemonic) {
    ConvertMnemonicActivity a = Robolectric.buildActivity(ConvertMnemonicActivity.class).setup().get();
    a.etInnertitle.setText(mnemonic);
    a.findViewById(R.id.bt_convert).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    return a;
  }

  @Test
  public void knownMnemonicGivesItsFirstAccountKeyAndCopiesIt() {
    // Expected key from an independent BIP-39/BIP-32 derivation that reproduces the published
    // vectors (BIP-39 "abandon ... about"/"TREZOR" seed c55257c3..., BIP-32 vector 1 m/0'/1/2'/2/1000000000).
    ConvertMnemonicActivity a = convert(" abandon abandon abandon abandon abandon abandon abandon"
        + " abandon abandon abandon abandon  about ");
    assertEquals("b5a4cea271ff424d7c31dc12a3e43e401df7a40d7412a15750f3f0b6b5449a28",
        a.tvPrivatekey.getText().toString());
    // The bottom panel holding the key and copy button is shown only after a successful
    // conversion.
    assertEquals(View.VISIBLE, a.llBottom.getVisibility());
    // After the copy click and a looper drain, the clipboard's first item must hold exactly the
    // displayed key text.
    a.copy.performClick();
    shadowOf(Looper.getMainLooper()).idle();
    android.content.ClipboardManager cm = a.getSystemService(android.content.ClipboardManager.class);
    assertEquals(a.tvPrivatekey.getText().toString(), cm.getPrimaryClip().getItemAt(0).getText().toString());
  }

  @Test
  public void badChecksumShowsTheErrorAndNoKey() {
    // Twelve "abandon" words fail the BIP-39 checksum (the valid phrase ends in "about"), so the
    // error toast shows and the key panel stays hidden.
    ConvertMnemonicActivity a = convert("abandon abandon abandon abandon abandon abandon abandon"
        + " abandon abandon abandon abandon abandon");
    assertEquals(a.getString(R.string.mnemonic_error), ShadowToast.getTextOfLatestToast());
    assertEquals(View.GONE, a.llBottom.getVisibility());
  }
}
