/*
 * Looks up the tv_error view inside a source view and assigns it to the layout's tvError field
 * when constructed, and unbind clears that field again. The one-argument constructor uses the
 * layout itself as the view to search.
 */
package com.velrarex.wallet.customview;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrarex.wallet.R;

public class ErrorEdiTextLayout_ViewBinding implements Unbinder {
    private ErrorEdiTextLayout target;

    public ErrorEdiTextLayout_ViewBinding(ErrorEdiTextLayout target) {
        this(target, target);
    }

    public ErrorEdiTextLayout_ViewBinding(ErrorEdiTextLayout target, View source) {
        this.target = target;

        target.tvError = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'tvError'", TextView.class);
    }

    @Override
    public void unbind() {
        ErrorEdiTextLayout target = this.target;
        // The target is nulled on the first call, so any second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvError = null;
    }
}
