package com.velrarex.wallet.utils;

import android.text.TextUtils;
import android.widget.TextView;

/**
 * Fits "prefix(rest" text on one line: when it is too wide for the view, the part before
 * {@code keep} (the name) is cut with an ellipsis and the rest (the address) stays whole.
 */
public class EllipsizeTextViewUtils {

    public static void ellipseAndSet(TextView textView, String text, int keep) {
        // getWidth is 0 before layout, so a call made then sets the text whole.
        int width = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
        // keep is 1-based: the rest starts at index keep − 1, e.g. keep 5 in "Main(" + address
        // keeps "(" + address whole.
        String rest = text.substring(keep - 1);
        float room = width - textView.getPaint().measureText(rest);
        // Set whole when it fits, or when the rest alone leaves no room for the name.
        if (width <= 0 || textView.getPaint().measureText(text) <= width || room <= 0) {
            textView.setText(text);
            return;
        }
        textView.setText(TextUtils.ellipsize(text.substring(0, keep - 1), textView.getPaint(), room,
                TextUtils.TruncateAt.END) + rest);
    }
}
