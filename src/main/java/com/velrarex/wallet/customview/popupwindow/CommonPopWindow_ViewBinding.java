/*
 * Looks up the list and the content container of a CommonPopWindow in its layout and wires the
 * cancel view to call onViewClicked. unbind nulls the fields, detaches the click listener and
 * throws if called a second time.
 */
package com.velrarex.wallet.customview.popupwindow;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrarex.wallet.R;

public class CommonPopWindow_ViewBinding implements Unbinder {

    private CommonPopWindow target;

    /**
     * Kept here, not on the target, so unbind can detach the listener it installed.
     */
    private View cancleView;

    public CommonPopWindow_ViewBinding(final CommonPopWindow target, View source) {
        this.target = target;

        target.rcList = Utils.findRequiredViewAsType(source, R.id.rc_list, "field 'rcList'",
            RecyclerView.class);
        target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'",
            LinearLayout.class);
        cancleView = Utils.findRequiredView(source, R.id.cancle, "method 'onViewClicked'");
        // The debouncing listener ignores further clicks until a reset posted after the first
        // click runs, so a double tap calls onViewClicked only once.
        cancleView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        CommonPopWindow target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rcList = null;
        target.llContent = null;

        // Removing the listener stops the cancel view from holding a reference to the unbound
        // target.
        cancleView.setOnClickListener(null);
        cancleView = null;
    }
}
