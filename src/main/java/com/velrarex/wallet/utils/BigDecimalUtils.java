package com.velrarex.wallet.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * BigDecimal arithmetic on the app's number strings and doubles. A missing or unreadable number
 * counts as 0, and a division by 0 gives 0, so a half-typed amount shows 0 rather than failing.
 * Results carry no trailing zeros, so whole results print as plain integers.
 */
public class BigDecimalUtils {
  /** Decimal places kept by a division without a scale. */
  private static final int SCALE = 20;

  public static BigDecimal toBigDecimal(String value) {
    try {
      // Trimmed first, since BigDecimal rejects surrounding spaces: " 1.5 " reads as 1.5, and
      // "abc" as 0.
      return value == null || value.trim().isEmpty() ? BigDecimal.ZERO : new BigDecimal(value.trim());
    } catch (NumberFormatException e) {
      return BigDecimal.ZERO;
    }
  }

  private static BigDecimal of(Double value) {
    // valueOf goes through Double.toString, so 0.1 becomes exactly 0.1 rather than its long binary
    // expansion; NaN and infinities count as 0.
    return value == null || value.isNaN() || value.isInfinite() ? BigDecimal.ZERO : BigDecimal.valueOf(value);
  }

  private static BigDecimal of(BigDecimal value) {
    return value == null ? BigDecimal.ZERO : value;
  }

  public static BigDecimal div_(BigDecimal a, BigDecimal b, int scale) {
    // A zero or null divisor gives 0 instead of the ArithmeticException divide would throw.
    if (of(b).signum() == 0) {
      return BigDecimal.ZERO;
    }
    // Rounds half up at scale places, then drops trailing zeros: 1/3 at scale 2 gives 0.33, 10/4
    // gives 2.5.
    return of(a).divide(b, scale, RoundingMode.HALF_UP).stripTrailingZeros();
  }

  public static BigDecimal div_(BigDecimal a, BigDecimal b) {
    return div_(a, b, SCALE);
  }

  public static BigDecimal div_(String a, Double b, int scale) {
    return div_(toBigDecimal(a), of(b), scale);
  }

  public static BigDecimal div_(String a, Double b) {
    return div_(toBigDecimal(a), of(b));
  }

  public static BigDecimal div_(String a, String b) {
    return div_(toBigDecimal(a), toBigDecimal(b));
  }

  public static BigDecimal div_(String a, BigDecimal b) {
    return div_(toBigDecimal(a), b);
  }

  public static BigDecimal div_(BigDecimal a, String b) {
    return div_(a, toBigDecimal(b));
  }

  public static BigDecimal mul_(BigDecimal a, BigDecimal b) {
    // Scales add up in a product; stripping makes 1.50 × 2 give 3 rather than 3.00.
    return of(a).multiply(of(b)).stripTrailingZeros();
  }

  public static BigDecimal mul_(String a, Double b) {
    return mul_(toBigDecimal(a), of(b));
  }

  public static BigDecimal mul_(BigDecimal a, Double b) {
    return mul_(a, of(b));
  }

  public static BigDecimal mul_(BigDecimal a, int b) {
    return mul_(a, BigDecimal.valueOf(b));
  }

  public static BigDecimal sub_(BigDecimal a, BigDecimal b) {
    // Not stripped, unlike mul_ and div_, so the result keeps the larger scale: 1.50 − 0.5 gives
    // 1.00.
    return of(a).subtract(of(b));
  }

  /** Whether the number in the string equals the given one, whatever its scale ("0.000" equals 0). */
  public static boolean Equal(String value, int other) {
    // compareTo ignores scale where equals would not; an unreadable string counts as 0.
    return toBigDecimal(value).compareTo(BigDecimal.valueOf(other)) == 0;
  }

  public static boolean MoreThan(BigDecimal a, BigDecimal b) {
    // Null counts as 0 on either side.
    return of(a).compareTo(of(b)) > 0;
  }
}
