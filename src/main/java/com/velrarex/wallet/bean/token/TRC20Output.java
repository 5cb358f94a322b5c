package com.velrarex.wallet.bean.token;

/**
 * One TRC20 token of a token list answer.
 */
public class TRC20Output {
  public String contract_address;
  public String name;
  public String symbol;
  /**
   * Digits after the decimal point in the token's amounts.
   */
  public int decimals;
  public String icon_url;
}
