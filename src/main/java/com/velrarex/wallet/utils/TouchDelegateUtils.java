package com.velrarex.wallet.utils;

import android.graphics.Rect;
import android.view.TouchDelegate;
import android.view.View;

/**
 * Widens the area a small view answers touches in.
 */
public class TouchDelegateUtils {

    /** Lets the view's parent hand it touches up to px pixels outside its bounds on every side. */
    public static void expandViewTouchDelegate(View view, int px) {
        View parent = (View) view.getParent();
        if (parent == null) {
            return;
        }
        // Posted so the hit rect is read after pending layout has run; read before layout it comes
        // back empty. A parent holds only one TouchDelegate, so each call replaces the last one.
        parent.post(() -> {
            Rect bounds = new Rect();
            view.getHitRect(bounds);
            // A negative inset grows the rect: px 10 turns (0,0,40,40) into (-10,-10,50,50).
            bounds.inset(-px, -px);
            parent.setTouchDelegate(new TouchDelegate(bounds, view));
        });
    }
}
