package com.velrarex.wallet.utils;

import java.math.BigDecimal;

/**
 * BigDecimal comparisons on the app's numbers.
 */
public class BigDecimalUtils {

    public static boolean MoreThan(BigDecimal a, BigDecimal b) {
        return a.compareTo(b) > 0;
    }
}
