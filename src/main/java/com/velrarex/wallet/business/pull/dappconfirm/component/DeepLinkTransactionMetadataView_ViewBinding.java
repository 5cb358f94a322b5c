/*
 * Binding for DeepLinkTransactionMetadataView: it assigns the btn_confirm button to btnConfirm and
 * clears that field on unbind, and the single-argument constructor uses the view itself as the
 * search root.
 */
package com.velrarex.wallet.business.pull.dappconfirm.component;

import android.view.View;
import android.widget.Button;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrarex.wallet.R;

public class DeepLinkTransactionMetadataView_ViewBinding implements Unbinder {
  private DeepLinkTransactionMetadataView target;

  @UiThread
  public DeepLinkTransactionMetadataView_ViewBinding(DeepLinkTransactionMetadataView target) {
    this(target, target);
  }

  @UiThread
  public DeepLinkTransactionMetadataView_ViewBinding(DeepLinkTransactionMetadataView target,
      View source) {
    this.target = target;

    // This throws if the source has no btn_confirm view or that view is not a Button, so the
    // layout must supply one.
    target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
  }

  @Override
  public void unbind() {
    DeepLinkTransactionMetadataView target = this.target;
    // target is nulled by the first unbind, so calling unbind a second time always throws.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.btnConfirm = null;
  }
}
