/*
 * Binds views from the NodeSpeedTestActivity layout to the activity's fields and sends clicks on
 * three of them to its single onViewClicked handler. The constructor finds each required view by
 * id and casts it to the field's type. It keeps the clickable views so unbind can detach their
 * listeners. unbind nulls every bound field, clears those listeners, and throws if called a second
 * time.
 */
package com.velrarex.wallet.business.tabmy.myhome.settings;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrarex.wallet.R;

public class NodeSpeedTestActivity_ViewBinding implements Unbinder {
  private NodeSpeedTestActivity target;

  /**
   * Held only so unbind can still reach the clickable views after the activity's fields are
   * nulled.
   */
  private View viewTvFullNode;

  private View viewTvSolidityNode;

  private View viewBtnAddNode;

  public NodeSpeedTestActivity_ViewBinding(NodeSpeedTestActivity target) {
    // Searches the whole window's decor view, so the activity's content view must already contain
    // every required id or the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public NodeSpeedTestActivity_ViewBinding(final NodeSpeedTestActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_full_node, "field 'tvFullNode' and method 'onViewClicked'");
    target.tvFullNode = Utils.castView(view, R.id.tv_full_node, "field 'tvFullNode'", TextView.class);
    viewTvFullNode = view;
    // The debouncing listener ignores rapid repeat clicks before forwarding the event.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three clickable views share this handler, so onViewClicked has to tell them apart by
        // the view it receives.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_solidity_node, "field 'tvSolidityNode' and method 'onViewClicked'");
    target.tvSolidityNode = Utils.castView(view, R.id.tv_solidity_node, "field 'tvSolidityNode'", TextView.class);
    viewTvSolidityNode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The list gets no listener, so no reference to it is kept for unbind.
    target.rcList = Utils.findRequiredViewAsType(source, R.id.rc_list, "field 'rcList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_add_node, "field 'btnAddNode' and method 'onViewClicked'");
    target.btnAddNode = Utils.castView(view, R.id.btn_add_node, "field 'btnAddNode'", Button.class);
    viewBtnAddNode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field name tvChainId is bound to the id tv_chain_id; renaming either side breaks the
    // binding.
    target.tvChainId = Utils.findRequiredViewAsType(source, R.id.tv_chain_id, "field 'tvChainId'", TextView.class);
  }

  @Override
  public void unbind() {
    NodeSpeedTestActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind hit the exception above.
    this.target = null;

    target.tvFullNode = null;
    target.tvSolidityNode = null;
    target.rcList = null;
    target.btnAddNode = null;
    target.tvChainId = null;

    // Removing the listeners drops the anonymous listeners that capture the activity.
    viewTvFullNode.setOnClickListener(null);
    viewTvFullNode = null;
    viewTvSolidityNode.setOnClickListener(null);
    viewTvSolidityNode = null;
    viewBtnAddNode.setOnClickListener(null);
    viewBtnAddNode = null;
  }
}
