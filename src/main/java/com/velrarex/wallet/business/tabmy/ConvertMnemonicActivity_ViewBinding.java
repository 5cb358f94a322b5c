/*
 * Wires a ConvertMnemonicActivity to its layout. The constructor looks up each required view by id
 * and stores it in the activity's fields, then routes clicks on the copy text and the convert
 * button to the activity's onViewClicked. unbind later detaches all of this. The binding keeps its
 * own references to the two clickable views so their listeners can still be removed after the
 * activity's fields are nulled.
 */
package com.velrarex.wallet.business.tabmy;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrarex.wallet.R;

public class ConvertMnemonicActivity_ViewBinding implements Unbinder {
  private ConvertMnemonicActivity target;

  private View copyView;

  private View btConvertView;

  /**
   * Binds against the window's decor view, so the activity's content must already be set or the
   * required lookups fail.
   */
  public ConvertMnemonicActivity_ViewBinding(ConvertMnemonicActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ConvertMnemonicActivity_ViewBinding(final ConvertMnemonicActivity target,
      View source) {
    this.target = target;

    View view;
    target.etInnertitle = Utils.findRequiredViewAsType(source, R.id.et_innertitle, "field 'etInnertitle'", EditText.class);
    target.tvPrivatekey = Utils.findRequiredViewAsType(source, R.id.tv_privatekey, "field 'tvPrivatekey'", TextView.class);
    // One lookup serves both the copy field and its click handler, and castView then checks the
    // view's type.
    view = Utils.findRequiredView(source, R.id.copy, "field 'copy' and method 'onViewClicked'");
    target.copy = Utils.castView(view, R.id.copy, "field 'copy'", TextView.class);
    copyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivCopy = Utils.findRequiredViewAsType(source, R.id.iv_copy, "field 'ivCopy'", ImageView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_convert, "method 'onViewClicked'");
    btConvertView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ConvertMnemonicActivity target = this.target;
    // Unbinding twice throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etInnertitle = null;
    target.tvPrivatekey = null;
    target.copy = null;
    target.ivCopy = null;
    target.llBottom = null;

    copyView.setOnClickListener(null);
    copyView = null;
    btConvertView.setOnClickListener(null);
    btConvertView = null;
  }
}
