/*
 * Shows a full-width focusable popup whose list uses the caller's adapter in a vertical layout.
 * The constructor inflates the layout, binds its views, then wires the list; onViewClicked closes
 * the window.
 */
package com.velrarex.wallet.customview.popupwindow;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velrarex.wallet.R;

/**
 * A sheet listing the caller's choices, with cancel.
 */
public class CommonPopWindow extends PopupWindow {

  @BindView(R.id.rc_list)
  RecyclerView rcList;
  @BindView(R.id.ll_content)
  LinearLayout llContent;

  public CommonPopWindow(Context context, RecyclerView.Adapter<?> adapter) {
    super(LayoutInflater.from(context).inflate(R.layout.pop_common, null),
        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
    // Binding must come before the list is set up: rcList and llContent stay null until the
    // content view is bound.
    ButterKnife.bind(this, getContentView());
    rcList.setLayoutManager(new LinearLayoutManager(context));
    rcList.setAdapter(adapter);
  }

  public void onViewClicked() {
    dismiss();
  }
}
