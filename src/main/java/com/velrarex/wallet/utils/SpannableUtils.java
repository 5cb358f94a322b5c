package com.velrarex.wallet.utils;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

/**
 * Text helpers for addresses.
 */
public class SpannableUtils {
    /**
     * The address with its first and last six characters in the given colour, so its ends stand
     * out for checking.
     */
    public static CharSequence getAddressSpannable(String address, int color) {
        if (address == null) {
            // A null address shows as empty text rather than failing.
            return "";
        }
        SpannableString s = new SpannableString(address);
        // Capped at the length: an address shorter than 12 characters gets overlapping spans, and
        // one of 6 or fewer is coloured whole.
        int n = Math.min(6, address.length());
        s.setSpan(new ForegroundColorSpan(color), 0, n, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        s.setSpan(new ForegroundColorSpan(color), address.length() - n, address.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return s;
    }
}
