// Stand-in for BaseRecyclerViewAdapterHelper 2.x's BaseQuickAdapter: rows from one layout, item clicks, and a
// load-more footer that asks its listener for the next page when it comes into view.
package com.chad.library.adapter.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.loadmore.LoadMoreView;

import java.lang.reflect.Constructor;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Shows data rows from one layout plus an optional load-more footer. Unlike the library, it has no
 * header views or empty view, so an adapter position is always the data index and the footer sits
 * at data.size().
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<BaseViewHolder> {
  private static final int FOOTER = -404;

  private final int layoutResId;
  private List<T> data;
  /**
   * Starts null, so no footer appears until setLoadMoreView is called. The library starts with its
   * own default footer view.
   */
  private LoadMoreView loadMoreView;
  private RequestLoadMoreListener loadMoreListener;
  private RecyclerView recyclerView;
  private boolean loadMoreEnable;
  private boolean endGone;
  private OnItemClickListener onItemClickListener;

  public BaseQuickAdapter(int layoutResId) {
    this(layoutResId, null);
  }

  public BaseQuickAdapter(int layoutResId, List<T> data) {
    this.layoutResId = layoutResId;
    this.data = data == null ? new ArrayList<>() : data;
  }

  protected abstract void convert(K helper, T item);

  public List<T> getData() {
    return data;
  }

  public T getItem(int position) {
    return position >= 0 && position < data.size() ? data.get(position) : null;
  }

  /** Shows this list in place of the old one; paging starts over. */
  public void setNewData(List<T> data) {
    this.data = data == null ? new ArrayList<>() : data;
    if (loadMoreListener != null) {
      loadMoreEnable = true;
      endGone = false;
      setStatus(LoadMoreView.STATUS_DEFAULT);
    }
    notifyDataSetChanged();
  }

  public void addData(Collection<? extends T> newData) {
    data.addAll(newData);
    notifyItemRangeInserted(data.size() - newData.size(), newData.size());
  }

  public void setLoadMoreView(LoadMoreView loadMoreView) {
    this.loadMoreView = loadMoreView;
  }

  public void setOnLoadMoreListener(RequestLoadMoreListener listener, RecyclerView recyclerView) {
    this.loadMoreListener = listener;
    this.recyclerView = recyclerView;
    this.loadMoreEnable = true;
  }

  public void setEnableLoadMore(boolean enable) {
    boolean shown = hasFooter();
    loadMoreEnable = enable;
    if (shown != hasFooter()) {
      notifyDataSetChanged();
    }
  }

  /** The page came in: the footer waits to ask for the next one. */
  public void loadMoreComplete() {
    setStatus(LoadMoreView.STATUS_DEFAULT);
  }

  public void loadMoreFail() {
    setStatus(LoadMoreView.STATUS_FAIL);
  }

  /** No more pages: the footer says so, or goes away when gone is true. */
  public void loadMoreEnd(boolean gone) {
    boolean shown = hasFooter();
    endGone = gone;
    setStatus(LoadMoreView.STATUS_END);
    if (shown != hasFooter()) {
      notifyDataSetChanged();
    }
  }

  public void setOnItemClickListener(OnItemClickListener listener) {
    this.onItemClickListener = listener;
  }

  private void setStatus(int status) {
    if (loadMoreView != null) {
      loadMoreView.setLoadMoreStatus(status);
      if (hasFooter()) {
        notifyItemChanged(data.size());
      }
    }
  }

  private boolean hasFooter() {
    return loadMoreView != null && loadMoreListener != null && loadMoreEnable && !data.isEmpty()
        && !(endGone && loadMoreView.getLoadMoreStatus() == LoadMoreView.STATUS_END);
  }

  @Override
  public int getItemCount() {
    return data.size() + (hasFooter() ? 1 : 0);
  }

  @Override
  public int getItemViewType(int position) {
    return position == data.size() ? FOOTER : 0;
  }

  @Override
  public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    if (viewType == FOOTER) {
      BaseViewHolder footer = new BaseViewHolder(inflater.inflate(loadMoreView.getLayoutId(), parent, false));
      footer.itemView.setOnClickListener(v -> {
        if (loadMoreView.getLoadMoreStatus() == LoadMoreView.STATUS_FAIL) {
          setStatus(LoadMoreView.STATUS_DEFAULT);
        }
      });
      return footer;
    }
    K holder = createHolder(inflater.inflate(layoutResId, parent, false));
    holder.itemView.setOnClickListener(v -> {
      if (onItemClickListener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
        onItemClickListener.onItemClick(this, v, holder.getAdapterPosition());
      }
    });
    return holder;
  }

  @Override
  @SuppressWarnings("unchecked")
  public void onBindViewHolder(BaseViewHolder holder, int position) {
    if (getItemViewType(position) != FOOTER) {
      convert((K) holder, data.get(position));
      return;
    }
    if (loadMoreView.getLoadMoreStatus() == LoadMoreView.STATUS_DEFAULT) {
      loadMoreView.setLoadMoreStatus(LoadMoreView.STATUS_LOADING);
      recyclerView.post(loadMoreListener::onLoadMoreRequested);
    }
    loadMoreView.convert(holder.itemView);
  }

  /** Makes the subclass's holder type K from its (View) constructor, inner classes included. */
  @SuppressWarnings("unchecked")
  private K createHolder(View view) {
    try {
      Class<?> type = holderType();
      if (type.isMemberClass() && !java.lang.reflect.Modifier.isStatic(type.getModifiers())) {
        Constructor<?> constructor = type.getDeclaredConstructor(type.getEnclosingClass(), View.class);
        constructor.setAccessible(true);
        return (K) constructor.newInstance(this, view);
      }
      Constructor<?> constructor = type.getDeclaredConstructor(View.class);
      constructor.setAccessible(true);
      return (K) constructor.newInstance(view);
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
  }

  private Class<?> holderType() {
    for (Class<?> c = getClass(); c != BaseQuickAdapter.class; c = c.getSuperclass()) {
      Type type = c.getGenericSuperclass();
      if (type instanceof ParameterizedType && ((ParameterizedType) type).getRawType() == BaseQuickAdapter.class) {
        Type holder = ((ParameterizedType) type).getActualTypeArguments()[1];
        if (holder instanceof Class) {
          return (Class<?>) holder;
        }
      }
    }
    return BaseViewHolder.class;
  }

  public interface RequestLoadMoreListener {
    void onLoadMoreRequested();
  }

  public interface OnItemClickListener {
    void onItemClick(BaseQuickAdapter adapter, View view, int position);
  }
}
