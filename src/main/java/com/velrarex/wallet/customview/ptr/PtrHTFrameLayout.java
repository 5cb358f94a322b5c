package com.velrarex.wallet.customview.ptr;

import android.content.Context;
import android.util.AttributeSet;

import in.srain.cube.views.ptr.PtrClassicDefaultHeader;

/**
 * The app's pull-to-refresh list frame, with a header that tells the pull's stage.
 */
public class PtrHTFrameLayout extends PtrFrameLayout {

    public PtrHTFrameLayout(Context context) {
        this(context, null);
    }

    public PtrHTFrameLayout(Context context, AttributeSet attrs) {
        // The two-argument super is used, so defStyle is 0.
        super(context, attrs);
        PtrClassicDefaultHeader header = new PtrClassicDefaultHeader(context);
        setHeaderView(header);
        // The header implements the library's handler interface, so it registers directly and
        // follows each stage of the pull.
        addPtrUIHandler(header);
    }
}
