/*
 * Extends the pull-to-refresh library's frame so the app can pass in its own handler and UI
 * handler types. Each handler is wrapped in an implementation of the library's interface that
 * forwards every callback with this frame in place of the library's frame argument. All
 * constructors funnel into the three-argument one, which installs the app's indicator subclass.
 */
package com.velrarex.wallet.customview.ptr;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.velrarex.wallet.customview.ptr.indicator.PtrIndicator;

/**
 * Pull-to-refresh container: the pulling is the library's; this hands its callbacks on to the app's
 * own handler types.
 */
public class PtrFrameLayout extends in.srain.cube.views.ptr.PtrFrameLayout {

    public PtrFrameLayout(Context context) {
        this(context, null);
    }

    public PtrFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PtrFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The position callback casts the indicator it receives to this subclass, so it relies on
        // this indicator being the one in use.
        setPtrIndicator(new PtrIndicator());
    }

    public void setPtrHandler(PtrHandler handler) {
        setPtrHandler(new in.srain.cube.views.ptr.PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(in.srain.cube.views.ptr.PtrFrameLayout frame, View content, View header) {
                // The library's frame argument is dropped; the handler receives this frame so it
                // works with the app's own type.
                return handler.checkCanDoRefresh(PtrFrameLayout.this, content, header);
            }

            @Override
            public void onRefreshBegin(in.srain.cube.views.ptr.PtrFrameLayout frame) {
                handler.onRefreshBegin(PtrFrameLayout.this);
            }
        });
    }

    public void addPtrUIHandler(PtrUIHandler handler) {
        addPtrUIHandler(new in.srain.cube.views.ptr.PtrUIHandler() {
            @Override
            public void onUIReset(in.srain.cube.views.ptr.PtrFrameLayout frame) {
                handler.onUIReset(PtrFrameLayout.this);
            }

            @Override
            public void onUIRefreshPrepare(in.srain.cube.views.ptr.PtrFrameLayout frame) {
                handler.onUIRefreshPrepare(PtrFrameLayout.this);
            }

            @Override
            public void onUIRefreshBegin(in.srain.cube.views.ptr.PtrFrameLayout frame) {
                handler.onUIRefreshBegin(PtrFrameLayout.this);
            }

            @Override
            public void onUIRefreshComplete(in.srain.cube.views.ptr.PtrFrameLayout frame) {
                // The library's completion callback carries no flag, so the app handler always
                // receives isComplete as true.
                handler.onUIRefreshComplete(PtrFrameLayout.this, true);
            }

            @Override
            public void onUIPositionChange(in.srain.cube.views.ptr.PtrFrameLayout frame, boolean isUnderTouch, byte status,
                    in.srain.cube.views.ptr.indicator.PtrIndicator indicator) {
                handler.onUIPositionChange(PtrFrameLayout.this, isUnderTouch, status, (PtrIndicator) indicator);
            }
        });
    }
}
