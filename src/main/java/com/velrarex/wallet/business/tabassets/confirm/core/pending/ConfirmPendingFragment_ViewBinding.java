/*
 * Looks up the fragment's loading icon, transaction-info view and done view in the source view and
 * assigns them to the fragment's fields. The done view and the back view send clicks to the
 * fragment's onClickView. unbind undoes all of this and may be called only once after
 * construction.
 */
package com.velrarex.wallet.business.tabassets.confirm.core.pending;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrarex.wallet.R;

public class ConfirmPendingFragment_ViewBinding implements Unbinder {
    private ConfirmPendingFragment target;
    private View view7f0a0120;
    private View view7f0a0330;

    public ConfirmPendingFragment_ViewBinding(final ConfirmPendingFragment target, View source) {
        this.target = target;
        // findRequiredView fails with an error that includes this description string if the id is
        // not in the layout.
        target.ivLoading = Utils.findRequiredViewAsType(source, R.id.loading_icon, "field 'ivLoading'", ImageView.class);
        target.btnTransactionInfo = Utils.findRequiredView(source, R.id.btn_transaction_info, "field 'btnTransactionInfo'");
        View view = Utils.findRequiredView(source, R.id.btn_done_loading, "field 'btnDoneLoading' and method 'onClickView'");
        target.btnDoneLoading = view;
        // The view is kept here only so that unbind can remove its listener.
        this.view7f0a0120 = view;
        // The debouncing listener ignores rapid repeat taps, so onClickView runs once per burst.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        // The back view sets no field on the fragment, so only this binding holds a reference to
        // it.
        View iv_back = Utils.findRequiredView(source, R.id.iv_back, "method 'onClickView'");
        this.view7f0a0330 = iv_back;
        iv_back.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ConfirmPendingFragment target = this.target;
        // A second unbind throws here because target was cleared to null by the first.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.ivLoading = null;
        target.btnTransactionInfo = null;
        target.btnDoneLoading = null;
        // Removing the listeners drops their captured reference to the fragment.
        this.view7f0a0120.setOnClickListener(null);
        this.view7f0a0120 = null;
        this.view7f0a0330.setOnClickListener(null);
        this.view7f0a0330 = null;
    }
}
