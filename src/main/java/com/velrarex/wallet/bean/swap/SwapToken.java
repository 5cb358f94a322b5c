package com.velrarex.wallet.bean.swap;

/**
 * One side of a pool while a quote is worked out: the amount put in and the pool's reserves.
 */
public class SwapToken {
  /**
   * Tells whether this side is TRX rather than the token.
   */
  public boolean isTRX;
  public String inputAmount;
  public String trxReserve;
  public String tokenReserve;
}
