/*
 * ButterKnife-style binding for AllFragment. The constructor looks up the list and the refresh
 * frame by id in the inflated view and stores them in the fragment's fields. unbind clears those
 * fields and detaches the binding.
 */
package com.velrarex.wallet.business.tabmy.message.fg;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrarex.wallet.R;
import com.velrarex.wallet.customview.ptr.PtrHTFrameLayout;

public class AllFragment_ViewBinding implements Unbinder {
  private AllFragment target;

  public AllFragment_ViewBinding(AllFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view is not of the
    // requested type.
    target.rcList = Utils.findRequiredViewAsType(source, R.id.rc_list, "field 'rcList'", RecyclerView.class);
    target.rcFrame = Utils.findRequiredViewAsType(source, R.id.rc_frame, "field 'rcFrame'", PtrHTFrameLayout.class);
  }

  @Override
  public void unbind() {
    AllFragment target = this.target;
    // A second call to unbind fails here, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcList = null;
    target.rcFrame = null;
  }
}
