/*
 * Fills the holder's tvNumber and rlBg fields from the sign-transaction row layout, and clears
 * them on unbind. Both ids must exist in the row view, or construction fails.
 */
package com.velrarex.wallet.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrarex.wallet.R;

public class SignTransactionTopAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SignTransactionTopAdapter.ViewHolder target;

  public SignTransactionTopAdapter$ViewHolder_ViewBinding(SignTransactionTopAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The lookups check the view type, so rl_bg must be a RelativeLayout and tv_number a TextView
    // in the layout.
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.rlBg = Utils.findRequiredViewAsType(source, R.id.rl_bg, "field 'rlBg'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SignTransactionTopAdapter.ViewHolder target = this.target;
    // A repeated unbind throws, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNumber = null;
    target.rlBg = null;
  }
}
