package com.velrarex.wallet.customview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The mnemonic input of a wallet import, with its error line.
 */
public class ErrorImportMnemonicLayout extends ErrorEdiTextLayout {
  /**
   * The two-argument form is the one layout inflation calls.
   */
  public ErrorImportMnemonicLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
