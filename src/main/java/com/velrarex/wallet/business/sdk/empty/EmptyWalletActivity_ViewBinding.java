/*
 * Binds EmptyWalletActivity's annotated fields to views found under a root view, which is the
 * window's decor view when no root is given. It also connects the create and import buttons to
 * onClickView through debouncing listeners. unbind reverses this only once: it nulls the target's
 * fields and detaches both listeners, and a second call throws IllegalStateException.
 */
package com.velrarex.wallet.business.sdk.empty;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.velrarex.wallet.R;

public class EmptyWalletActivity_ViewBinding implements Unbinder {
  private EmptyWalletActivity target;

  private View tvCreate;

  private View tvImport;

  public EmptyWalletActivity_ViewBinding(EmptyWalletActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EmptyWalletActivity_ViewBinding(final EmptyWalletActivity target, View source) {
    this.target = target;

    // findRequiredView fails, naming the quoted field, if the layout lacks the id, so removing a
    // view from the layout breaks binding here.
    target.root = Utils.findRequiredView(source, R.id.rl_root, "field 'root'");
    target.mDescTv = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mDescTv'", TextView.class);
    target.mThirdLogoIv = Utils.findRequiredViewAsType(source, R.id.iv_third_logo, "field 'mThirdLogoIv'", SimpleDraweeView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_create, "method 'onClickView'");
    tvCreate = view;
    // The debouncing listener drops a repeat click that arrives before the previous one is
    // handled, so a double tap does not start two agreement screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_import, "method 'onClickView'");
    tvImport = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EmptyWalletActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are touched, so a second call hits the check above.
    this.target = null;

    target.root = null;
    target.mDescTv = null;
    target.mThirdLogoIv = null;

    tvCreate.setOnClickListener(null);
    tvCreate = null;
    tvImport.setOnClickListener(null);
    tvImport = null;
  }
}
