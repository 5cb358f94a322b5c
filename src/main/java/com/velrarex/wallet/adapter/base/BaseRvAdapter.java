/*
 * Inflates one row layout per holder and builds the holder by reflection from the second type
 * argument, then binds each item with a flag telling whether its position is the selected one.
 */
package com.velrarex.wallet.adapter.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Constructor;
import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.List;

/**
 * A list of one row layout: it makes the holder type from its type argument, owns the items and
 * which one is selected.
 */
public abstract class BaseRvAdapter<T, VH extends BaseRvHolder<T>> extends RecyclerView.Adapter<VH> {
  private final int layoutResId;
  private final List<T> data = new ArrayList<>();
  /**
   * NO_POSITION means nothing is selected; a position outside the data also matches no row.
   */
  private int selected = RecyclerView.NO_POSITION;

  public BaseRvAdapter(int layoutResId) {
    this.layoutResId = layoutResId;
  }

  public void setData(List<T> items) {
    data.clear();
    // Copies the items into the adapter's own list, so later changes to the caller's list don't
    // show until setData is called again.
    data.addAll(items);
    notifyDataSetChanged();
  }

  public T getItem(int position) {
    return data.get(position);
  }

  public void setSelected(int position) {
    selected = position;
    notifyDataSetChanged();
  }

  @Override
  @SuppressWarnings("unchecked")
  public VH onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
    try {
      // Needs a subclass that extends BaseRvAdapter directly with concrete type arguments, and a
      // holder with a (View) constructor, which setAccessible lets be non-public; any reflective
      // failure is rethrown as IllegalStateException.
      Class<VH> holderClass = (Class<VH>) ((ParameterizedType) getClass().getGenericSuperclass())
          .getActualTypeArguments()[1];
      Constructor<VH> constructor = holderClass.getDeclaredConstructor(View.class);
      constructor.setAccessible(true);
      return constructor.newInstance(view);
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
  }

  @Override
  public void onBindViewHolder(VH holder, int position) {
    holder.onBind(data.get(position), position == selected);
  }

  @Override
  public int getItemCount() {
    return data.size();
  }
}
