/*
 * Assigns the tv_error view found within the source view to the mnemonic layout's tvError field at
 * construction, and clears it on unbind. Passing only the layout makes it both the target and the
 * view searched.
 */
package com.velrarex.wallet.customview;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrarex.wallet.R;

public class ErrorImportMnemonicLayout_ViewBinding implements Unbinder {
    private ErrorImportMnemonicLayout target;

    public ErrorImportMnemonicLayout_ViewBinding(ErrorImportMnemonicLayout target) {
        this(target, target);
    }

    public ErrorImportMnemonicLayout_ViewBinding(ErrorImportMnemonicLayout target, View source) {
        this.target = target;

        target.tvError = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'tvError'", TextView.class);
    }

    @Override
    public void unbind() {
        ErrorImportMnemonicLayout target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target first makes a repeated unbind fail on the null check above.
        this.target = null;

        target.tvError = null;
    }
}
