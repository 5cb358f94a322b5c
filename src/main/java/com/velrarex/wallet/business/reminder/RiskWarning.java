/*
 * Shows a modal risk-warning popup that is centred, as wide as the window and cannot be closed by
 * touching outside it. The static helper builds an instance and calls show. The confirm button
 * passes the click to the stored listener and then closes the popup, while cancel only closes it.
 */
package com.velrarex.wallet.business.reminder;

import android.content.Context;
import android.view.View;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.util.XPopupUtils;
import com.velrarex.wallet.R;
import com.velrarex.wallet.utils.NoDoubleClickListener;

public class RiskWarning {

  private Context context;
  private int type;
  /**
   * Optional; when it is null, the confirm button only closes the popup.
   */
  private NoDoubleClickListener listener;

  public RiskWarning(Context context, NoDoubleClickListener listener) {
    this.context = context;
    this.listener = listener;
  }

  public static void showBackupPopup(Context context, NoDoubleClickListener listener) {
    new RiskWarning(context, listener).show();
  }

  public void show() {

    new XPopup.Builder(context)
        .maxWidth(XPopupUtils.getWindowWidth(context))
        .dismissOnTouchOutside(false)
        .popupAnimation(PopupAnimation.NoAnimation)
        .asCustom(new CenterPopupView(context) {
          @Override
          protected void onCreate() {
            super.onCreate();
            View confirmButton = findViewById(R.id.btn_confirm);
            View cancelButton = findViewById(R.id.btn_cancel);
            confirmButton.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                if (RiskWarning.this.listener != null) {
                  // The listener gets null as its view argument, not the clicked button.
                  RiskWarning.this.listener.onClick(null);
                }
                dismiss();
              }
            });

            cancelButton.setOnClickListener(v -> dismiss());
          }

          @Override
          protected int getImplLayoutId() {
            return R.layout.popup_risk_warning;
          }
        })
        .show();
  }


}
