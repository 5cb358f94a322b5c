package com.velrarex.wallet.bean.swap;

import lombok.Data;

/**
 * A quote: rate, amount received (or paid, direction 1), its slippage bound, fee, price impact and
 * the pool method that carries it out.
 */
@Data
public class SwapTokenInfoBean {
  String symbolLeft;
  String symbolRight;
  String rate;
  String received;
  String minReceived;
  String fee;
  String priceImpact;
  String triggerMethod;
  /**
   * With 1, received and minReceived stand for the amount paid and its most-paid bound.
   */
  int direction;
}
