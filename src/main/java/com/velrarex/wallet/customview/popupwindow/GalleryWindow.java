/*
 * Shows a full-width focusable popup with two rows. Cancel only dismisses it; save runs the
 * caller's listener with the tapped view and then dismisses.
 */
package com.velrarex.wallet.customview.popupwindow;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velrarex.wallet.R;

/**
 * A sheet to save an image: save hands on to the caller, cancel closes.
 */
public class GalleryWindow extends PopupWindow {

  @BindView(R.id.cancle)
  RelativeLayout cancle;
  @BindView(R.id.save)
  RelativeLayout save;

  public GalleryWindow(Context context, View.OnClickListener onSave) {
    super(LayoutInflater.from(context).inflate(R.layout.pop_gallery, null),
        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
    ButterKnife.bind(this, getContentView());
    cancle.setOnClickListener(v -> dismiss());
    // The caller's listener runs before dismiss, so it acts while the window is still shown; if it
    // throws, dismiss is not reached and the window stays open.
    save.setOnClickListener(v -> {
      onSave.onClick(v);
      dismiss();
    });
  }
}
