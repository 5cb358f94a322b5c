package com.velrarex.wallet.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velrarex.wallet.R;

/**
 * The head of a delegate or reclaim screen: the resource's icon and name, and a line on what the
 * screen does.
 */
public class StakeHeaderView extends LinearLayout {
    private final ImageView icon;
    private final TextView title;
    private final TextView desc;

    /**
     * Children are stacked and centred in the order icon, title, description.
     */
    public StakeHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        icon = new ImageView(context);
        title = new TextView(context);
        // In sp.
        title.setTextSize(18);
        desc = new TextView(context);
        title.setGravity(Gravity.CENTER);
        desc.setGravity(Gravity.CENTER);
        addView(icon);
        addView(title);
        addView(desc);
    }

    /** Resource type 0 is bandwidth, any other energy. */
    public void setResource(int resourceType, CharSequence description) {
        // Any value other than 0 falls through to the energy icon and name.
        icon.setImageResource(resourceType == 0 ? R.mipmap.icon_unstake_bandwidth : R.mipmap.icon_stake_energy);
        title.setText(resourceType == 0 ? R.string.bandwidth : R.string.energy);
        desc.setText(description);
    }
}
