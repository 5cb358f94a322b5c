package com.velrarex.wallet.utils;

import java.math.BigDecimal;

/**
 * BigDecimal arithmetic on the app's number strings.
 */
public class BigDecimalUtils {

  /**
   * Whether the number in the string equals the given one, whatever its scale ("0.000" equals 0).
   */
  public static boolean Equal(String value, int other) {
    return new BigDecimal(value).compareTo(BigDecimal.valueOf(other)) == 0;
  }

  public static boolean MoreThan(BigDecimal a, BigDecimal b) {
    return a.compareTo(b) > 0;
  }
}
