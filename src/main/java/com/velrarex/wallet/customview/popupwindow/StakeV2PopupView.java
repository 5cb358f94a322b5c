/*
 * Centered popup for the stake_v2_popup_view layout whose cancel and confirm buttons both just
 * close it.
 */
package com.velrarex.wallet.customview.popupwindow;

import android.content.Context;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lxj.xpopup.core.CenterPopupView;
import com.velrarex.wallet.R;

public class StakeV2PopupView extends CenterPopupView {

  public StakeV2PopupView(Context context) {
    super(context);
  }

  @Override
  protected void onCreate() {
    super.onCreate();
    // Binding runs after super.onCreate() so the layout's buttons exist when the click handler is
    // attached.
    ButterKnife.bind(this);
  }

  @Override
  protected int getImplLayoutId() {
    return R.layout.stake_v2_popup_view;
  }

  /**
   * Both ids lead to dismiss(); confirm does no extra work.
   */
  @OnClick({R.id.btn_cancel, R.id.confirm})
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.btn_cancel:
        dismiss();
        break;
      case R.id.confirm:
        dismiss();
        break;
      default:
        break;
    }
  }
}
