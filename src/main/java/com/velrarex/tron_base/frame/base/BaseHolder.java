package com.velrarex.tron_base.frame.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

/**
 * A list row whose views are bound through its checked-in ViewBinding.
 */
public abstract class BaseHolder extends RecyclerView.ViewHolder {
  public BaseHolder(View itemView) {
    super(itemView);
    // Fills the subclass's @BindView fields from the row view, so they are ready once
    // super(itemView) returns.
    ButterKnife.bind(this, itemView);
  }
}
