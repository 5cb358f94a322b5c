package com.velrarex.wallet.utils;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.velrarex.tron_base.frame.utils.AppContextUtil;

/**
 * Logs app events to analytics.
 */
public class AnalyticsHelper {

    /** Logs the event named by the format filled with the argument. */
    public static void logEventFormat(String format, int arg) {
        // The filled format is the event name, e.g. "vote_%d" with 3 gives "vote_3"; no parameters
        // are sent.
        FirebaseAnalytics.getInstance(AppContextUtil.getContext()).logEvent(String.format(format, arg), null);
    }
}
