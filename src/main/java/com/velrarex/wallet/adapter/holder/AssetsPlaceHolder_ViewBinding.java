/*
 * Binds AssetsPlaceHolder's rootView to the row's root_holder_view RelativeLayout. It later clears
 * that field and the held target so the holder stops referencing the view.
 */
package com.velrarex.wallet.adapter.holder;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrarex.wallet.R;

public class AssetsPlaceHolder_ViewBinding implements Unbinder {
  private AssetsPlaceHolder target;

  public AssetsPlaceHolder_ViewBinding(AssetsPlaceHolder target, View source) {
    this.target = target;

    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_holder_view, "field 'rootView'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    AssetsPlaceHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.rootView = null;
  }
}
