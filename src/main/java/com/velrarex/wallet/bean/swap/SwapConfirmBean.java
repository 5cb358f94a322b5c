package com.velrarex.wallet.bean.swap;

import lombok.Data;

/**
 * A swap to confirm: both tokens, both amounts, the slippage bound (the most paid for direction 1)
 * and the pool method of the quote.
 */
@Data
public class SwapConfirmBean {
  SwapTokenBean tokenFrom;
  SwapTokenBean tokenTo;
  String amountLeft;
  String amountRight;
  /**
   * For direction 1 this is the most paid, not the least received.
   */
  String minReceived;
  String triggerMethod;
}
