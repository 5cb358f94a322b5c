/*
 * Builds a bottom-anchored popup with one row per wallet, pairing each wallet with the backend
 * account of the same address to show a balance. The constructor only stores the lists and styles
 * the window. show clears and rebuilds every row, highlights the row whose wallet name equals the
 * selected name, then shows the window at the bottom of the parent. Tapping a row passes its
 * wallet to the listener without closing the window.
 */
package com.velrarex.wallet.customview.popupwindow;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.velrarex.wallet.R;
import com.velrarex.wallet.bean.dapp.DappOutput;
import com.velrarex.wallet.interfaces.OnSeleted2Listener;

import java.util.List;

import org.tron.walletserver.Wallet;

/**
 * A window at the bottom of the screen listing the wallets that may log in, each with its address
 * and, where the backend gave one, its balance; the shown one is marked, a tap picks one.
 */
public class SelectLoginAccountWindow extends PopupWindow {
  private final Activity mActivity;
  private final OnSeleted2Listener mListener;
  private final List<Wallet> mWallets;
  /**
   * May be null, or may hold no entry for a wallet; findAccount covers both, and that row then
   * keeps the layout's own balance text.
   */
  private final List<DappOutput> mAccounts;
  private final LinearLayout mList;

  public SelectLoginAccountWindow(Activity activity, OnSeleted2Listener listener, List<Wallet> wallets, List<DappOutput> accounts) {
    super(activity.getLayoutInflater().inflate(R.layout.popup_select_login_account, null),
        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
    mActivity = activity;
    mListener = listener;
    mWallets = wallets;
    mAccounts = accounts;
    mList = getContentView().findViewById(R.id.ll_accounts);
    setBackgroundDrawable(new ColorDrawable(mActivity.getResources().getColor(R.color.sdk_panel_bg)));
    setOutsideTouchable(true);
  }

  public void show(View parent, String selectedName) {
    // Rows are rebuilt on every show, so clearing first keeps repeated shows from stacking
    // duplicate rows.
    mList.removeAllViews();
    for (Wallet wallet : mWallets) {
      View row = mActivity.getLayoutInflater().inflate(R.layout.item_login_account, mList, false);
      ((TextView) row.findViewById(R.id.tv_account_name)).setText(wallet.getWalletName());
      ((TextView) row.findViewById(R.id.tv_account_address)).setText(wallet.getAddress());
      DappOutput account = findAccount(wallet.getAddress());
      if (account != null) {
        ((TextView) row.findViewById(R.id.tv_account_balance))
            .setText(String.format(mActivity.getString(R.string.balance_placeholder), account.balance));
      }
      if (wallet.getWalletName().equals(selectedName)) {
        row.setBackgroundColor(mActivity.getResources().getColor(R.color.sdk_mode_selected));
      }
      row.setOnClickListener(v -> mListener.onSeleted(wallet));
      mList.addView(row);
    }
    showAtLocation(parent, Gravity.BOTTOM, 0, 0);
  }

  /**
   * Returns the first account whose address equals the wallet's, by a linear scan. A null address
   * or a null list gives null, so no balance is set.
   */
  private DappOutput findAccount(String address) {
    if (mAccounts != null) {
      for (DappOutput account : mAccounts) {
        if (address != null && address.equals(account.address)) {
          return account;
        }
      }
    }
    return null;
  }
}
