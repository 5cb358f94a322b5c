/*
 * Wires LoginActivity's views and click handlers to its layout. The constructor finds the wallet
 * name, balance, logo and root views by id. Clicks on the wallet name go to onClickView, and
 * clicks on cancel and login go to onClick. The three clickable views are kept so that unbind can
 * remove their listeners after clearing the activity's fields; calling unbind twice throws.
 */
package com.velrarex.wallet.business.sdk.login;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.velrarex.wallet.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View tvWalletname;

  private View tvCancel;

  private View tvLogin;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set
   * when this runs.
   */
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click handler; the description string is only used
    // in the error thrown when the id is missing.
    view = Utils.findRequiredView(source, R.id.tv_walletname, "field 'mWalletNameTv' and method 'onClickView'");
    target.mWalletNameTv = Utils.castView(view, R.id.tv_walletname, "field 'mWalletNameTv'", TextView.class);
    tvWalletname = view;
    // ButterKnife's debouncing listener ignores a click that comes too soon after another, so a
    // quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.mBalanceTv = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'mBalanceTv'", TextView.class);
    target.mLogoIv = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mLogoIv'", SimpleDraweeView.class);
    target.root = Utils.findRequiredView(source, R.id.rl_root, "field 'root'");
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    tvCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "method 'onClick'");
    tvLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWalletNameTv = null;
    target.mBalanceTv = null;
    target.mLogoIv = null;
    target.root = null;

    // Listeners are removed before the references are dropped, so the views no longer point back
    // at the activity.
    tvWalletname.setOnClickListener(null);
    tvWalletname = null;
    tvCancel.setOnClickListener(null);
    tvCancel = null;
    tvLogin.setOnClickListener(null);
    tvLogin = null;
  }
}
