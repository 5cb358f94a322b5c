/*
 * Connects DAppHistoryFragment's annotated fields to views in its inflated layout and routes
 * clicks on the select and delete buttons to the fragment's onClick. The constructor performs
 * every lookup and listener setup; unbind clears the same fields and listeners, and it may run
 * only once.
 */
package com.velrarex.wallet.business.tabdapp.dapphistory;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrarex.wallet.R;
import com.velrarex.wallet.customview.NoNetView;
import com.velrarex.wallet.customview.ptr.PtrHTFrameLayout;

public class DAppHistoryFragment_ViewBinding implements Unbinder {
  /**
   * Stays set until unbind, where null marks the bindings as cleared.
   */
  private DAppHistoryFragment target;

  /**
   * The button views are kept so that unbind can detach their listeners after the target's fields
   * are nulled.
   */
  private View btnSelectView;
  private View btnDelView;

  public DAppHistoryFragment_ViewBinding(final DAppHistoryFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or has another type; the quoted string
    // names the field in that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_select, "field 'btnSelect' and method 'onClick'");
    target.btnSelect = Utils.castView(view, R.id.btn_select, "field 'btnSelect'", TextView.class);
    btnSelectView = view;
    // The debouncing listener drops a second click that arrives before the first one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_del, "field 'btnDel' and method 'onClick'");
    target.btnDel = Utils.castView(view, R.id.btn_del, "field 'btnDel'", TextView.class);
    btnDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layoutEdit = Utils.findRequiredViewAsType(source, R.id.layout_edit, "field 'layoutEdit'", LinearLayout.class);
    target.rcFrame = Utils.findRequiredViewAsType(source, R.id.rc_frame, "field 'rcFrame'", PtrHTFrameLayout.class);
    target.noNetView = Utils.findRequiredViewAsType(source, R.id.net_error_view, "field 'noNetView'", NoNetView.class);
    target.holderView = Utils.findRequiredViewAsType(source, R.id.rc_holder_list, "field 'holderView'", ImageView.class);
    // noDataView is bound as a plain View, so no cast is needed.
    target.noDataView = Utils.findRequiredView(source, R.id.ll_no_data, "field 'noDataView'");
  }

  @Override
  public void unbind() {
    DAppHistoryFragment target = this.target;
    // A second call to unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.btnSelect = null;
    target.btnDel = null;
    target.layoutEdit = null;
    target.rcFrame = null;
    target.noNetView = null;
    target.holderView = null;
    target.noDataView = null;

    // Clearing the listeners stops the buttons from keeping the fragment reachable.
    btnSelectView.setOnClickListener(null);
    btnSelectView = null;
    btnDelView.setOnClickListener(null);
    btnDelView = null;
  }
}
