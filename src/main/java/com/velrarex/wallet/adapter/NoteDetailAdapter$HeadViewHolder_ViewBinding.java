/*
 * Fills the header holder's tvNum field with the tv_num TextView from the inflated header layout,
 * and clears that field again in unbind so the holder no longer references the view.
 */
package com.velrarex.wallet.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrarex.wallet.R;

public class NoteDetailAdapter$HeadViewHolder_ViewBinding implements Unbinder {
  private NoteDetailAdapter.HeadViewHolder target;

  public NoteDetailAdapter$HeadViewHolder_ViewBinding(NoteDetailAdapter.HeadViewHolder target,
      View source) {
    this.target = target;

    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
  }

  @Override
  public void unbind() {
    NoteDetailAdapter.HeadViewHolder target = this.target;
    // Unbinding twice fails here because target is cleared on the first call, so each binding can
    // be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNum = null;
  }
}
