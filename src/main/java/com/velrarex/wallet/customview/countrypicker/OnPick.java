/*
 * Single-method callback that hands the picked Country to its implementer.
 */
package com.velrarex.wallet.customview.countrypicker;

public interface OnPick {
  void onPick(Country country);
}
