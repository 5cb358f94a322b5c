/*
 * Binds the four rows a SignView shows for a sign request, finding each one by id in the given
 * root. Binding fails at once if a view is missing or has the wrong type. unbind clears those
 * fields and the stored target.
 */
package com.velrarex.wallet.business.pull.sign;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrarex.wallet.R;

/**
 * Binds the sign request's rows (from, to, note) in the inflated pull_item_sign.
 */
public class SignView_ViewBinding implements Unbinder {
  private SignView target;

  @UiThread
  public SignView_ViewBinding(SignView target, View source) {
    this.target = target;

    target.tvSendAddress = Utils.findRequiredViewAsType(source, R.id.tv_send_address, "field 'tvSendAddress'", TextView.class);
    target.tvReceiveAddress = Utils.findRequiredViewAsType(source, R.id.tv_receive_address, "field 'tvReceiveAddress'", TextView.class);
    target.llNote = Utils.findRequiredViewAsType(source, R.id.ll_pull_note, "field 'llNote'", LinearLayout.class);
    target.tvNote = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'tvNote'", TextView.class);
  }

  @Override
  public void unbind() {
    SignView target = this.target;
    // target doubles as the already-unbound flag, so a second unbind throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSendAddress = null;
    target.tvReceiveAddress = null;
    target.llNote = null;
    target.tvNote = null;
  }
}
