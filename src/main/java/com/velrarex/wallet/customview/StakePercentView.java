/*
 * Builds a row of four equal-width text items in the constructor, one per entry of PERCENTS. A tap
 * clears every child's selected state, selects the tapped item and passes its percent to the
 * listener. Only the percent is handed on, so the caller works out the actual amount;
 * clearSelected is public so the caller can also reset the row.
 */
package com.velrarex.wallet.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velrarex.wallet.R;

/**
 * Shortcuts for a share of the available amount: 25%, 50%, 75% and Max; the chosen one is
 * highlighted until cleared.
 */
public class StakePercentView extends LinearLayout {
    /**
     * The value 100 is shown with the Max label instead of "100%".
     */
    private static final int[] PERCENTS = {25, 50, 75, 100};
    private OnPercentSelectListener listener;

    public StakePercentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int percent : PERCENTS) {
            TextView item = new TextView(context);
            item.setGravity(Gravity.CENTER);
            item.setPadding(0, 16, 0, 16);
            item.setText(percent == 100 ? context.getString(R.string.resource_max) : percent + "%");
            item.setBackgroundResource(R.drawable.bg_resource_percent);
            // Each lambda captures its own loop value, so every item reports its own percent; for
            // example, the third item reports 75.
            item.setOnClickListener(v -> {
                clearSelected();
                v.setSelected(true);
                if (listener != null) {
                    listener.onSelect(percent);
                }
            });
            // A width of 0 with weight 1 gives each of the four items a quarter of the row.
            addView(item, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }

    public void setOnPercentSelectListener(OnPercentSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Goes over every child, so after this call no shortcut is highlighted.
     */
    public void clearSelected() {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(false);
        }
    }

    public interface OnPercentSelectListener {
        void onSelect(int percent);
    }
}
