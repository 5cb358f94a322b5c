/*
 * Points DAppMyActivity's tab layout and pager fields at views found by id, and sets them back to
 * null in unbind.
 */
package com.velrarex.wallet.business.tabdapp.dapphistory;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrarex.wallet.R;
import com.velrarex.wallet.customview.xtablayout.XTabLayoutV2;

public class DAppMyActivity_ViewBinding implements Unbinder {
  private DAppMyActivity target;

  public DAppMyActivity_ViewBinding(DAppMyActivity target) {
    // With only a target given, views are searched in the window's decor view, so the activity's
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public DAppMyActivity_ViewBinding(DAppMyActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another class, and
    // names the field in the message.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.ll_tab, "field 'tabLayout'", XTabLayoutV2.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager2.class);
  }

  @Override
  public void unbind() {
    DAppMyActivity target = this.target;
    // The target is cleared on the first unbind, so a second call throws IllegalStateException
    // instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
