/*
 * Binds the unstake list popup to its inflated views: it looks up the root, the list, the
 * empty-state view and the placeholder image, and stores them on the popup's fields. The root and
 * the right-hand icon both forward clicks to the popup's single onClick handler through debouncing
 * listeners. unbind must run at most once; it clears the fields and detaches both listeners.
 */
package com.velrarex.wallet.business.tabassets.stakev2.stake.pop.unfreezing;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrarex.wallet.R;
import com.velrarex.wallet.customview.NoNetView;

public class UNStakeListBottomPopup_ViewBinding implements Unbinder {
  private UNStakeListBottomPopup target;

  private View llRootView;
  private View ivCommonRightView;

  /**
   * Uses the popup itself as the view source, so its own view tree is searched for every id.
   */
  public UNStakeListBottomPopup_ViewBinding(UNStakeListBottomPopup target) {
    this(target, target);
  }

  public UNStakeListBottomPopup_ViewBinding(final UNStakeListBottomPopup target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the string only names the binding in that error
    // message.
    view = Utils.findRequiredView(source, R.id.root, "field 'llRoot' and method 'onClick'");
    target.llRoot = view;
    // Kept so that unbind can remove the click listener later.
    llRootView = view;
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View view) {
            target.onClick(view);
          }
        });
    target.listView = Utils
        .findRequiredViewAsType(source, R.id.rv_list, "field 'listView'", RecyclerView.class);
    target.noDataView = Utils
        .findRequiredViewAsType(source, R.id.no_data_view, "field 'noDataView'", NoNetView.class);
    target.ivPlaceholder = Utils
        .findRequiredViewAsType(source, R.id.iv_place_holder, "field 'ivPlaceholder'",
            ImageView.class);
    // This view gets no field on the popup; only its click listener is wired.
    view = Utils.findRequiredView(source, R.id.iv_common_right, "method 'onClick'");
    ivCommonRightView = view;
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View view) {
            target.onClick(view);
          }
        });
  }

  @Override
  public void unbind() {
    UNStakeListBottomPopup target = this.target;
    // A second unbind, or one after the target is gone, ends here with an exception.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.llRoot = null;
    target.listView = null;
    target.noDataView = null;
    target.ivPlaceholder = null;

    llRootView.setOnClickListener(null);
    llRootView = null;

    ivCommonRightView.setOnClickListener(null);
    ivCommonRightView = null;
  }
}
