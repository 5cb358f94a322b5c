package com.velrarex.wallet.business.tabassets.confirm.fg.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * The confirm button of the DApp confirm screens.
 */
public class DappConfirmButton extends Button {
    public DappConfirmButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
