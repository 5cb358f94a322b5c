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
    private final TextView reload;

    public NoNetView(Context context) {
        this(context, null);
    }

    public NoNetView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        setBackgroundResource(R.color.white);
        ImageView icon = new ImageView(context);
        icon.setImageResource(R.mipmap.ic_no_net);
        addView(icon);
        TextView text = new TextView(context);
        text.setText(R.string.net_error);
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
}
