package com.velrarex.wallet.customview.ptr;

import android.view.View;

/**
 * The usual refresh check: a pull may start only while the content is scrolled to its top.
 */
public class PtrDefaultHandler {
    public static boolean checkContentCanBePulledDown(PtrFrameLayout frame, View content, View header) {
        // The app's frame extends the library's, so it is passed straight through.
        return in.srain.cube.views.ptr.PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
    }
}
