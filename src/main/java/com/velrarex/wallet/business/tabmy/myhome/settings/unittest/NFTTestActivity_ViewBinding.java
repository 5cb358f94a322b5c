/*
 * Attaches NFTTestActivity to its window's views. Seven fields are filled by id and checked type.
 * The bt_send, bt_search and bt_parse views get debouncing listeners that all call the activity's
 * onClick with the tapped view. Those three views are kept here so unbind can detach their
 * listeners after it nulls the activity fields, and unbind throws if the binding was already
 * cleared.
 */
package com.velrarex.wallet.business.tabmy.myhome.settings.unittest;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrarex.wallet.R;
import com.velrarex.wallet.customview.ErrorEdiTextLayout;

public class NFTTestActivity_ViewBinding implements Unbinder {
  private NFTTestActivity target;

  private View view7f0a0108;

  private View view7f0a0107;

  private View view7f0a0104;

  public NFTTestActivity_ViewBinding(NFTTestActivity target) {
    // Uses the window's decor view, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public NFTTestActivity_ViewBinding(final NFTTestActivity target, View source) {
    this.target = target;

    View view;
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    target.etTokenid = Utils.findRequiredViewAsType(source, R.id.et_tokenid, "field 'etTokenid'", EditText.class);
    target.eetContent = Utils.findRequiredViewAsType(source, R.id.eet_content, "field 'eetContent'", ErrorEdiTextLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_send, "field 'btSend' and method 'onClick'");
    target.btSend = Utils.castView(view, R.id.bt_send, "field 'btSend'", Button.class);
    view7f0a0108 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_search, "field 'btSearch' and method 'onClick'");
    target.btSearch = Utils.castView(view, R.id.bt_search, "field 'btSearch'", Button.class);
    view7f0a0107 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    // bt_parse has no activity field. This listener is its only binding, and view7f0a0104 is how
    // unbind reaches it.
    view = Utils.findRequiredView(source, R.id.bt_parse, "method 'onClick'");
    view7f0a0104 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NFTTestActivity target = this.target;
    // A repeated unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etAddress = null;
    target.etTokenid = null;
    target.eetContent = null;
    target.btSend = null;
    target.etSearch = null;
    target.btSearch = null;
    target.tvSearch = null;

    // Each listener captures the activity, so clearing them ends the views' references to it.
    view7f0a0108.setOnClickListener(null);
    view7f0a0108 = null;
    view7f0a0107.setOnClickListener(null);
    view7f0a0107 = null;
    view7f0a0104.setOnClickListener(null);
    view7f0a0104 = null;
  }
}
