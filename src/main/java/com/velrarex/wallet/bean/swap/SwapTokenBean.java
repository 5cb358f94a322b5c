package com.velrarex.wallet.bean.swap;

import android.text.TextUtils;

import lombok.Data;

/**
 * A swappable token from the whitelist: its contract, its TRX pool (exchange), its decimals and,
 * once read, the wallet's balance of it. TRX has no contract and 6 decimals.
 */
@Data
public class SwapTokenBean {
  String token;
  String exchange;
  /**
   * Kept as a string. TRX's value is 6.
   */
  String decimal;
  String symbol;
  String name;
  String logo;
  String balance;

  /**
   * A null or empty token contract marks TRX. Every other token has a contract.
   */
  public boolean isTrx() {
    return TextUtils.isEmpty(token);
  }
}
