/*
 * Connects DappListFragment's list, refresh frame, placeholder and error view to the views under
 * the given root, and clears them on unbind. Every lookup is required and typed, so a missing or
 * mismatched view stops construction with an exception. unbind may run only once; a second call
 * throws because the target was already released.
 */
package com.velrarex.wallet.business.tabdapp.dapplist;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrarex.wallet.R;
import com.velrarex.wallet.customview.NoNetView;
import com.velrarex.wallet.customview.ptr.PtrHTFrameLayoutV2;

public class DappListFragment_ViewBinding implements Unbinder {
  private DappListFragment target;

  @UiThread
  public DappListFragment_ViewBinding(DappListFragment target, View source) {
    this.target = target;

    target.rcList = Utils.findRequiredViewAsType(source, R.id.rc_list, "field 'rcList'", RecyclerView.class);
    target.rcFrame = Utils.findRequiredViewAsType(source, R.id.rc_frame, "field 'rcFrame'", PtrHTFrameLayoutV2.class);
    target.placeHolderView = Utils.findRequiredViewAsType(source, R.id.placeholder_view, "field 'placeHolderView'", LinearLayout.class);
    target.noNetView = Utils.findRequiredViewAsType(source, R.id.net_error_view, "field 'noNetView'", NoNetView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DappListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcList = null;
    target.rcFrame = null;
    target.placeHolderView = null;
    target.noNetView = null;
  }
}
