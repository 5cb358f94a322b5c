package com.velrarex.wallet.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velrarex.wallet.R;

/**
 * Shown in place of content that could not be loaded: an icon, the network-error text and a
 * reload button.
 */
public class NoNetView extends LinearLayout {
    private final ImageView icon;
    private final TextView text;
    private final TextView reload;

    public NoNetView(Context context) {
        this(context, null);
    }

    public NoNetView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        setBackgroundResource(R.color.white);
        icon = new ImageView(context);
        icon.setImageResource(R.mipmap.ic_no_net);
        addView(icon);
        text = new TextView(context);
        text.setText(R.string.net_error);
        // These paddings, and those on the reload button, are raw pixels, not dp.
        text.setPadding(0, 24, 0, 24);
        addView(text);
        reload = new TextView(context);
        reload.setText(R.string.dapp_reload);
        reload.setTextColor(getResources().getColor(R.color.white));
        reload.setBackgroundResource(R.color.header_bg);
        reload.setPadding(48, 16, 48, 16);
        addView(reload);
    }

    public void setOnReloadClickListener(OnClickListener listener) {
        reload.setOnClickListener(listener);
    }

    /** Space above the icon, in pixels. */
    public void setInnerTopMargin(int px) {
        // Switches from centred to top-aligned so the top padding sets where the icon sits. The
        // gravity stays that way afterwards.
        setGravity(Gravity.CENTER_HORIZONTAL);
        setPadding(getPaddingLeft(), px, getPaddingRight(), getPaddingBottom());
    }

    /** Whether the reload button shows. */
    public void setReloadable(boolean reloadable) {
        reload.setVisibility(reloadable ? VISIBLE : GONE);
    }

    public void setIcon(int resId) {
        icon.setImageResource(resId);
    }

    public void setReloadDescription(int resId) {
        // Replaces the network-error text set in the constructor.
        text.setText(resId);
    }

    /** Whether a reload may be asked for: true once the last one has ended. */
    public void updateLoadingState(boolean done) {
        // Only enables or disables the button; whether it shows is left to setReloadable.
        reload.setEnabled(done);
    }
}
