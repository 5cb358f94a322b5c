package com.velrarex.wallet.business.tabmy.myhome.settings.unittest;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrarex.wallet.R;

/**
 * Binds the one text view that shows what the signing screen returned; the buttons reach the
 * activity through the layout's android:onClick.
 */
public class OwnerVerifyContractTestActivity_ViewBinding implements Unbinder {
  private OwnerVerifyContractTestActivity target;

  public OwnerVerifyContractTestActivity_ViewBinding(OwnerVerifyContractTestActivity target) {
    // Binds against the decor view, so the activity's layout must be set before this constructor
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public OwnerVerifyContractTestActivity_ViewBinding(OwnerVerifyContractTestActivity target,
      View source) {
    this.target = target;

    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
  }

  @Override
  public void unbind() {
    OwnerVerifyContractTestActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The field is cleared so the view is not held after unbind.
    target.text = null;
  }
}
