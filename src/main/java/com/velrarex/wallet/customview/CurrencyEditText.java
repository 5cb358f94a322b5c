package com.velrarex.wallet.customview;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.EditText;

import java.math.BigDecimal;

/**
 * An amount field: digits and one decimal point, at most 6 decimals (the precision of TRX).
 */
public class CurrencyEditText extends EditText {
    private int decimals = 6;

    public CurrencyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        setFilters(new InputFilter[]{(source, start, end, dest, dstart, dend) -> {
            // Builds the text as it would read after this edit, so typing, pasting and replacing
            // are all checked the same way.
            String next = dest.subSequence(0, dstart) + source.subSequence(start, end).toString()
                    + dest.subSequence(dend, dest.length());
            int dot = next.indexOf('.');
            boolean ok = next.matches("[0-9]*(\\.[0-9]*)?") && (dot < 0 || next.length() - dot - 1 <= decimals);
            // Returning null accepts the edit; returning the replaced span leaves the field
            // unchanged. E.g. with 6 decimals, typing 9 after 1.234567 is refused.
            return ok ? null : dest.subSequence(dstart, dend);
        }});
    }

    /** The most decimals the field takes (0: whole numbers). */
    public void setDecimals(int decimals) {
        // Applies to later edits only; text already in the field is not checked again.
        this.decimals = decimals;
    }

    /** The amount entered; zero when empty or only a point. */
    public BigDecimal getAmount() {
        String text = getText().toString();
        return text.isEmpty() || ".".equals(text) ? BigDecimal.ZERO : new BigDecimal(text);
    }
}
