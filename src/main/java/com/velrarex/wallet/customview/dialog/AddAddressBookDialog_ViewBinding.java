/*
 * Binds an AddAddressBookDialog's views from a source view, assigning each required view to a
 * dialog field. Clicks on the cancel view go to onViewClicked through a debouncing listener.
 * unbind may run only once: it nulls every bound field, then detaches the cancel listener using
 * the separately kept view reference.
 */
package com.velrarex.wallet.customview.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrarex.wallet.R;
import com.velrarex.wallet.customview.ErrorEdiTextLayout;

public class AddAddressBookDialog_ViewBinding implements Unbinder {
  private AddAddressBookDialog target;
  /**
   * Kept apart from the target so unbind can still remove the click listener after target.tvCancle
   * has been nulled.
   */
  private View tvCancleView;

  public AddAddressBookDialog_ViewBinding(final AddAddressBookDialog target, View source) {
    this.target = target;

    target.tvTitle = Utils
        .findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
    target.tvInnerTitle = Utils
        .findRequiredViewAsType(source, R.id.inner_title, "field 'tvInnerTitle'", TextView.class);
    target.etAddressName = Utils
        .findRequiredViewAsType(source, R.id.et_password, "field 'etAddressName'",
            EditText.class);
    target.errorEdiTextLayout = Utils.findRequiredViewAsType(source, R.id.eet_address_name,
        "field 'errorEdiTextLayout'", ErrorEdiTextLayout.class);
    target.ivDelete = Utils
        .findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    // The description string goes into the exception thrown when the id is absent, so a missing
    // view makes construction fail instead of leaving a null field.
    View view = Utils.findRequiredView(source, R.id.tv_cancle, "field 'tvCancle' and method "
        + "'onViewClicked'");
    target.tvCancle = Utils.castView(view, R.id.tv_cancle, "field 'tvCancle'", TextView.class);
    tvCancleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvOk = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'tvOk'", TextView.class);
  }

  @Override
  public void unbind() {
    AddAddressBookDialog target = this.target;
    // target is nulled on the first unbind, so a second call throws instead of silently doing
    // nothing.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tvTitle = null;
    target.tvInnerTitle = null;
    target.etAddressName = null;
    target.errorEdiTextLayout = null;
    target.ivDelete = null;
    target.tvCancle = null;
    target.tvOk = null;

    // Removing the listener drops the anonymous class's reference to the dialog.
    tvCancleView.setOnClickListener(null);
    tvCancleView = null;
  }
}
