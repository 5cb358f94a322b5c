/*
 * Warns the user when the device looks rooted or the app appears hooked. start sets the reminder
 * state from those two checks. show expects an Activity as its context and opens a centred dialog.
 * Its confirm button either finishes the activity or, when the selected wallet is neither
 * watch-only nor backed up, opens that wallet's detail screen. Closing the dialog marks the
 * reminder as shown.
 */
package com.velrarex.wallet.business.reminder;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velrarex.tron_base.frame.utils.AppContextUtil;
import com.velrarex.tron_base.frame.utils.LogUtils;
import com.velrarex.wallet.R;
import com.velrarex.wallet.business.walletmanager.detail.WalletDetailActivity;
import com.velrarex.wallet.customview.dialog.CustomDialog;
import com.velrarex.wallet.utils.HookUtils;
import com.velrarex.wallet.utils.RootUtils;

import org.tron.net.WalletUtils;

public class RootCheckerReminder extends BaseReminder {

  public static final String ID = "RootCheckerReminder";

  @Override
  public void start() {
    LogUtils.d("RootCheckerReminder", "start:" + getId());
    // Either check alone is enough to ask for the dialog; only when both are false is it marked as
    // not needed.
    if (RootUtils.isRootSystem() || HookUtils.isHook(AppContextUtil.getmApplication())) {
      setState(ReminderState.NEED_SHOW);
    } else {
      setState(ReminderState.UNNEEDED_SHOW);
    }
  }

  @Override
  public void show(Context context) {
    LogUtils.d("RootCheckerReminder", "show:" + getId());
    super.show(context);
    // Throws ClassCastException for a non-Activity context, because the exit path needs finish().
    Activity activity = (Activity) context;
    boolean isWatch;
    // A missing selected wallet counts as watch-only, so with no wallet the confirm button always
    // exits.
    if (WalletUtils.getSelectedWallet() == null || WalletUtils.getSelectedWallet().isWatchOnly()) {
      isWatch = true;
    } else {
      isWatch = false;
    }
    boolean isBackup;
    if (WalletUtils.getSelectedWallet() == null || WalletUtils.getSelectedWallet().isBackUp()) {
      isBackup = true;
    } else {
      isBackup = false;
    }
    CustomDialog.Builder builder = new CustomDialog.Builder(context);
    Dialog warningDialog = builder.style(R.style.loading_dialog).heightDimenRes(ViewGroup.LayoutParams.WRAP_CONTENT)
        .widthDimenRes(ViewGroup.LayoutParams.MATCH_PARENT).setGravity(Gravity.CENTER).view(R.layout.dg_root_dialog).build();

    // Both buttons dismiss the dialog, so each button path ends in the state HAS_SHOW.
    warningDialog.setOnDismissListener((dialog) -> setState(ReminderState.HAS_SHOW));

    View dialogView = builder.getView();
    TextView tvCancel = dialogView.findViewById(R.id.tv_cancle);
    TextView tvOk = dialogView.findViewById(R.id.tv_ok);
    if (isWatch) {
      tvOk.setText(R.string.exit);
    } else if (isBackup) {
      tvOk.setText(R.string.exit);
    } else {
      tvOk.setText(R.string.backup_assets);
    }
    tvCancel.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        warningDialog.dismiss();
      }
    });
    tvOk.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        warningDialog.dismiss();
        if (isWatch) {
          activity.finish();
        } else if (isBackup) {
          activity.finish();
        } else {
          warningDialog.dismiss();
          // Reached only when a selected wallet existed while the dialog was being built.
          WalletDetailActivity.startActivity(context, WalletUtils.getSelectedWallet().getWalletName(), false);
        }
      }
    });
    warningDialog.show();
    warningDialog.setCanceledOnTouchOutside(false);
  }

  @Override
  public String getId() {
    return ID;
  }
}
