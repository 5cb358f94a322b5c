/*
 * Shows a full-width focusable popup around a caller-supplied list adapter, with a close action
 * and a reset action. The constructor stores the reset callback, binds the layout's views, then
 * lays the list out vertically. onViewClicked only dismisses. onResetClicked only runs the
 * callback and leaves the window open.
 */
package com.velrarex.wallet.customview.popupwindow;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velrarex.wallet.R;

/**
 * A sheet filtering the assets list by the caller's choices: reset hands on to the caller, the
 * cross closes.
 */
public class SelectedAssetsWindow extends PopupWindow {

  @BindView(R.id.cancle)
  ImageView cancle;
  @BindView(R.id.rc_list)
  RecyclerView rcList;
  @BindView(R.id.reset)
  Button reset;
  @BindView(R.id.rl_loading)
  RelativeLayout rlLoading;
  @BindView(R.id.loadingview)
  ImageView loadingview;

  private final Runnable onReset;

  public SelectedAssetsWindow(Context context, RecyclerView.Adapter<?> adapter, Runnable onReset) {
    super(LayoutInflater.from(context).inflate(R.layout.pop_selected_assets, null),
        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
    this.onReset = onReset;
    ButterKnife.bind(this, getContentView());
    rcList.setLayoutManager(new LinearLayoutManager(context));
    rcList.setAdapter(adapter);
  }

  public void onViewClicked() {
    dismiss();
  }

  public void onResetClicked() {
    // The window is not dismissed here; whether it closes after a reset is left to the callback or
    // a later close action.
    onReset.run();
  }
}
