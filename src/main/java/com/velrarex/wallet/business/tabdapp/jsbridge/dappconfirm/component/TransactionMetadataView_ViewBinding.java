/*
 * Connects TransactionMetadataView's btnConfirm to the R.id.btn_confirm Button found under a
 * source view, and unbind drops that reference again. The one-argument constructor searches the
 * target view itself.
 */
package com.velrarex.wallet.business.tabdapp.jsbridge.dappconfirm.component;

import android.view.View;
import android.widget.Button;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrarex.wallet.R;

public class TransactionMetadataView_ViewBinding implements Unbinder {
  private TransactionMetadataView target;

  @UiThread
  public TransactionMetadataView_ViewBinding(TransactionMetadataView target) {
    this(target, target);
  }

  @UiThread
  public TransactionMetadataView_ViewBinding(TransactionMetadataView target, View source) {
    this.target = target;

    target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
  }

  @Override
  public void unbind() {
    TransactionMetadataView target = this.target;
    // unbind works once: the target is cleared just below, so a second call throws.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.btnConfirm = null;
  }
}
