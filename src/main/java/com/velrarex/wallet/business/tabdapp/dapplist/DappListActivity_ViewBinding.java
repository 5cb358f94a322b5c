/*
 * Connects DappListActivity's view fields to views in its layout and clears them again. The
 * one-argument constructor searches the window's decor view; the two-argument form searches any
 * given root. Each lookup is required and typed, so a missing id or a view of another type fails
 * during construction instead of leaving a field null.
 */
package com.velrarex.wallet.business.tabdapp.dapplist;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrarex.wallet.R;
import com.velrarex.wallet.customview.NoNetView;
import com.velrarex.wallet.customview.xtablayout.XTabLayoutV2;

public class DappListActivity_ViewBinding implements Unbinder {
  private DappListActivity target;

  @UiThread
  public DappListActivity_ViewBinding(DappListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DappListActivity_ViewBinding(DappListActivity target, View source) {
    this.target = target;

    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", XTabLayoutV2.class);
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager2.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", LinearLayout.class);
    target.ivPlaceHolder = Utils.findRequiredView(source, R.id.place_holder, "field 'ivPlaceHolder'");
    target.noNetView = Utils.findRequiredViewAsType(source, R.id.net_error_view, "field 'noNetView'", NoNetView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DappListActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tablayout = null;
    target.vpContent = null;
    target.root = null;
    target.ivPlaceHolder = null;
    target.noNetView = null;
  }
}
