/*
 * Fills the item holder's three fields with views found by id in the row layout, and nulls them
 * again in unbind. The constructor needs every id to be present in the source view; a missing view
 * makes the required lookup fail.
 */
package com.velrarex.wallet.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrarex.wallet.R;

public class NoteDetailAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private NoteDetailAdapter.ItemViewHolder target;

  public NoteDetailAdapter$ItemViewHolder_ViewBinding(NoteDetailAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // Each lookup checks the found view against the requested class, so a layout that swaps a
    // TextView for another widget type fails here.
    target.denominationValue = Utils.findRequiredViewAsType(source, R.id.denomination_value, "field 'denominationValue'", TextView.class);
    target.commitmentValue = Utils.findRequiredViewAsType(source, R.id.commitment_value, "field 'commitmentValue'", TextView.class);
    target.ivCopy = Utils.findRequiredViewAsType(source, R.id.iv_copy, "field 'ivCopy'", ImageView.class);
  }

  @Override
  public void unbind() {
    NoteDetailAdapter.ItemViewHolder target = this.target;
    // Clearing target first makes a second unbind throw instead of silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.denominationValue = null;
    target.commitmentValue = null;
    target.ivCopy = null;
  }
}
