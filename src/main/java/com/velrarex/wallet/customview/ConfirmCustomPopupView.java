/*
 * Builds an AlertDialog from the Builder's settings: a padded TextView as title, a system cancel
 * button and a confirm button labelled with confirmText. The dialog is created once inside
 * build(), so Builder changes made afterwards do not reach it; show() then displays it. Each click
 * listener and the dismiss callback is called only if it was set, and is handed null instead of a
 * view.
 */
package com.velrarex.wallet.customview;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.interfaces.SimpleCallback;

/**
 * A centred confirm popup: a title, cancel and confirm. Built through getBuilder(context).
 */
public class ConfirmCustomPopupView {
    private final AlertDialog dialog;

    private ConfirmCustomPopupView(Builder builder) {
        TextView title = new TextView(builder.context);
        title.setText(builder.title);
        title.setTextSize(builder.titleSize);
        // Converts 20 dp to pixels; at density 2.0 that is 40 px on every side.
        int pad = (int) (20 * builder.context.getResources().getDisplayMetrics().density);
        title.setPadding(pad, pad, pad, pad);
        dialog = new AlertDialog.Builder(builder.context)
                .setView(title)
                .setNegativeButton(android.R.string.cancel, (d, w) -> {
                    if (builder.cancelListener != null) {
                        builder.cancelListener.onClick(null);
                    }
                })
                .setPositiveButton(builder.confirmText, (d, w) -> {
                    if (builder.confirmListener != null) {
                        builder.confirmListener.onClick(null);
                    }
                })
                .create();
        // Runs on any dismissal, whether from a button, the back key or a touch outside, so the
        // callback cannot tell which one closed the dialog.
        dialog.setOnDismissListener(d -> {
            if (builder.callback != null) {
                builder.callback.onDismiss(null);
            }
        });
    }

    public static Builder getBuilder(Context context) {
        return new Builder(context);
    }

    public void show() {
        dialog.show();
    }

    public static class Builder {
        private final Context context;
        private String title;
        /**
         * Passed to TextView.setTextSize(float), so the value is in sp; it stays 16 unless
         * setTitleSize changes it.
         */
        private int titleSize = 16;
        private SimpleCallback callback;
        private String confirmText;
        private View.OnClickListener cancelListener;
        private View.OnClickListener confirmListener;

        Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setTitleSize(int titleSize) {
            this.titleSize = titleSize;
            return this;
        }

        public Builder setPopupCallback(SimpleCallback callback) {
            this.callback = callback;
            return this;
        }

        public Builder setConfirmText(String confirmText) {
            this.confirmText = confirmText;
            return this;
        }

        /**
         * The listener runs after the cancel button is tapped and receives null as its view.
         */
        public Builder setCancleListener(View.OnClickListener listener) {
            this.cancelListener = listener;
            return this;
        }

        public Builder setConfirmListener(View.OnClickListener listener) {
            this.confirmListener = listener;
            return this;
        }

        public ConfirmCustomPopupView build() {
            return new ConfirmCustomPopupView(this);
        }
    }
}
