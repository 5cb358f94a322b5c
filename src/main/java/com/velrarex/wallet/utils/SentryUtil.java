package com.velrarex.wallet.utils;

import android.util.Log;

/**
 * Crash reporting: with no reporting service here, a caught exception goes to the log.
 */
public class SentryUtil {
    public static void captureException(Exception e) {
        // Logged at error level with its stack trace under the SentryUtil tag; nothing is sent
        // anywhere.
        Log.e("SentryUtil", "captured", e);
    }
}
