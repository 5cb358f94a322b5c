package com.velrarex.wallet.adapter.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

/**
 * A typed list row, bound through its checked-in ViewBinding.
 */
public abstract class BaseRvHolder<T> extends RecyclerView.ViewHolder {
  public BaseRvHolder(View itemView) {
    super(itemView);
    // Binds the subclass's annotated fields before the subclass constructor body runs.
    ButterKnife.bind(this, itemView);
  }

  public abstract void onBind(T item, boolean isMultiSelect);
}
