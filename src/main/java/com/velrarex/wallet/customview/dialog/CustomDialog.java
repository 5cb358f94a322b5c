/*
 * Builds a Dialog from a Builder that holds the theme, size, gravity and touch-outside setting and
 * inflates the layout. build() applies all of them in the constructor. view(...) must be called
 * before build(), and getView() returns null until then; the caller fills in the returned view
 * before showing the dialog.
 */
package com.velrarex.wallet.customview.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

/**
 * A dialog showing one layout, in a given theme, size and position; the Builder hands out the
 * inflated view so its caller can fill it.
 */
public class CustomDialog extends Dialog {

  private CustomDialog(Builder builder) {
    // style stays 0 unless set, and Dialog then uses its default theme.
    super(builder.context, builder.style);
    setContentView(builder.view);
    setCanceledOnTouchOutside(builder.cancelTouchout);
    Window window = getWindow();
    // Width and height are either pixels or a negative LayoutParams constant, as produced by
    // size().
    window.setLayout(builder.width, builder.height);
    window.setGravity(builder.gravity);
  }

  public static class Builder {
    private final Context context;
    private int style;
    private boolean cancelTouchout = true;
    private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int gravity = Gravity.CENTER;
    private View view;

    public Builder(Context context) {
      this.context = context;
    }

    public Builder style(int style) {
      this.style = style;
      return this;
    }

    public Builder cancelTouchout(boolean cancelTouchout) {
      this.cancelTouchout = cancelTouchout;
      return this;
    }

    /**
     * A dimension resource, or a LayoutParams size (MATCH_PARENT, WRAP_CONTENT).
     */
    public Builder heightDimenRes(int height) {
      // Goes through size(), so a dimension resource id is turned into pixels.
      this.height = size(height);
      return this;
    }

    public Builder widthDimenRes(int width) {
      this.width = size(width);
      return this;
    }

    public Builder setGravity(int gravity) {
      this.gravity = gravity;
      return this;
    }

    public Builder view(int layoutResId) {
      this.view = LayoutInflater.from(context).inflate(layoutResId, null);
      return this;
    }

    public View getView() {
      return view;
    }

    public CustomDialog build() {
      return new CustomDialog(this);
    }

    /**
     * Negative values are the LayoutParams constants (MATCH_PARENT -1, WRAP_CONTENT -2) and pass
     * through unchanged. Any other value is read as a dimension resource id, not as a pixel count.
     */
    private int size(int value) {
      return value < 0 ? value : context.getResources().getDimensionPixelSize(value);
    }
  }
}
