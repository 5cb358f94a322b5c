/*
 * Drives one RecyclerView that shows one of three states: a single hot-and-history tag cell, one
 * row per search result, or a single empty/error cell. getItemViewType and getItemCount choose the
 * state from showHotList, the size of the result list and showNothing. notifyData swaps in new
 * results and records whether the search succeeded, which the empty cell uses to pick between "no
 * result" and "network error". A reload tap in the error cell posts a "reSearch" event through
 * RxManager, and onDestory passes teardown on to the tag holder.
 */
package com.velrarex.wallet.adapter.dapp;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.velrarex.tron_base.frame.base.BaseHolder;
import com.velrarex.tron_base.frame.utils.RxManager;
import com.velrarex.wallet.R;
import com.velrarex.wallet.adapter.holder.DappSearchHotHolder;
import com.velrarex.wallet.bean.dapp.DappSearchBean;
import com.velrarex.wallet.customview.NoNetView;
import com.velrarex.wallet.utils.ImageUtils;
import com.velrarex.wallet.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class DappSearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View-type codes returned by getItemViewType; TYPE_NONE builds the same empty cell as
     * TYPE_EMPTY but hides it.
     */
    private final int TYPE_HOT = 0;
    private final int TYPE_SEARCH = 1;
    private final int TYPE_EMPTY = 2;
    private static final int TYPE_NONE = 3;

    private Context mContext;
    private List<DappSearchBean.DataBean> list;
    private List<String> hotList;
    private List<String> historyList;
    private final List<DappSearchBean.DataBean> empty = new ArrayList<>();
    /**
     * Starts true, so before any search the list shows the tag cell.
     */
    private boolean showHotList = true;
    private boolean showNothing = false;
    /**
     * Outcome of the last notifyData call; EmptyHolder.onBind reads it to choose its icon and
     * text.
     */
    private boolean success;

    private OnItemClick onItemClick;
    private DappSearchHotHolder.IOnTagClickListener onHistoryTagClickListener;
    private DappSearchHotHolder.IOnTagClickListener onHotTagClickListener;
    /**
     * Most recently created tag holder; onBindViewHolder configures this field rather than the
     * holder it is given, and onDestory forwards to it.
     */
    private DappSearchHotHolder dappSearchHotHolder;

    private final RxManager rxManager;

    /**
     * The result list must be non-null and mutable, because getItemCount reads its size and
     * notifyData clears and refills it in place.
     */
    public DappSearchAdapter(Context mContext, List<DappSearchBean.DataBean> list, List<String> hotList,
        List<String> historyList) {
        this.mContext = mContext;
        this.list = list;
        this.hotList = hotList;
        this.historyList = historyList;
        rxManager = new RxManager();
    }

    /**
     * Does not notify, so the new tags appear only after the next refresh.
     */
    public void setHotList(List<String> hotList) {
        this.hotList = hotList;
    }

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    public void setOnHistoryTagClickListener(DappSearchHotHolder.IOnTagClickListener onHistoryTagClickListener) {
        this.onHistoryTagClickListener = onHistoryTagClickListener;
    }

    public void setOnHotTagClickListener(DappSearchHotHolder.IOnTagClickListener onHotTagClickListener) {
        this.onHotTagClickListener = onHotTagClickListener;
    }

    /**
     * Neither this flag nor showNothing notifies; both take effect at the next notify call.
     */
    public void setShowHotList(boolean showHotList) {
        this.showHotList = showHotList;
    }

    public boolean isShowHotList() {
        return showHotList;
    }

    public void setShowNothing(boolean showNothing) {
        this.showNothing = showNothing;
    }

    public boolean hasSearchResult() {
        return list != null && !list.isEmpty();
    }

    public void setHistoryList(List<String> historyList) {
        this.historyList = historyList;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_HOT:
                dappSearchHotHolder = new DappSearchHotHolder(mContext,
                    LayoutInflater.from(mContext).inflate(R.layout.item_dapp_hot_history, parent, false));
                return dappSearchHotHolder;
            case TYPE_SEARCH:
                return new ViewHolder(
                    LayoutInflater.from(mContext).inflate(R.layout.item_dapp_search, parent, false));
            case TYPE_EMPTY:
            case TYPE_NONE:
                NoNetView noNetView = new NoNetView(mContext);
                // Reload taps post a "reSearch" event with an empty payload rather than calling
                // back into the adapter.
                noNetView.setOnReloadClickListener(v -> rxManager.post("reSearch", ""));
                return new EmptyHolder(noNetView, viewType == TYPE_NONE);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            ViewHolder h = (ViewHolder) holder;
            ImageUtils.imageLoad_background(h.sdIcon, list.get(position).getImage_url());
            h.tvName.setText(list.get(position).getName());
            h.tvDescription.setText(list.get(position).getSlogan());
            h.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClick != null) {
                        // Reads the position at click time, so it follows later inserts and
                        // removals; it can be -1 if the holder is no longer bound.
                        onItemClick.clickSearchedList(holder.getAdapterPosition());
                    }
                }
            });
        }
        // Listeners are set again on every bind, so they can be replaced at any time after the
        // holder is created.
        if (holder instanceof DappSearchHotHolder) {
            dappSearchHotHolder.setOnHistoryTagClickListener(onHistoryTagClickListener);
            dappSearchHotHolder.setOnHotTagClickListener(onHotTagClickListener);
            dappSearchHotHolder.bindView(hotList, historyList);
        } else if (holder instanceof EmptyHolder) {
            ((EmptyHolder) holder).onBind(success);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Example: showHotList false with 3 results gives a count of 3 and TYPE_SEARCH for each;
        // with 0 results the count is 1 and position 0 is TYPE_EMPTY, or TYPE_NONE if showNothing
        // is set.
        if (position < 0 || position >= getItemCount()) {
            return -1;
        }
        if (showHotList) {
            // In tag mode an empty or null hot list falls back to the empty cell, even if history
            // tags exist.
            return hotList == null || hotList.isEmpty() ? (showNothing ? TYPE_NONE : TYPE_EMPTY) : TYPE_HOT;
        }
        if (list.size() == 0) {
            return showNothing ? TYPE_NONE : TYPE_EMPTY;
        }
        return TYPE_SEARCH;
    }

    @Override
    public int getItemCount() {
        // Tag mode and an empty result both occupy exactly one cell.
        return showHotList || list.size() == 0 ? 1 : list.size();
    }

    /**
     * Puts the list into result mode with no items and success true, so the empty cell shows the
     * non-reloadable "no result" state.
     */
    public void showNoResult() {
        setShowHotList(false);
        setShowNothing(false);
        notifyData(true, empty);
    }

    public void notifyData(boolean success, List<DappSearchBean.DataBean> list) {
        this.success = success;
        // The removal is reported using the old count, before the list is cleared, and then a full
        // refresh follows.
        notifyItemRangeRemoved(0, getItemCount());
        this.list.clear();
        // A null argument just leaves the result list empty.
        this.list.addAll(list == null ? new ArrayList<>() : list);
        notifyDataSetChanged();
    }

    public void clearHistory() {
        // Clears the caller's own history list in place, so that list must be mutable.
        historyList.clear();
        notifyDataSetChanged();
    }

    public DappSearchBean.DataBean getDataBean(int adapterPosition) {
        // Returns null when the position is at or past the end, for example after the results have
        // been replaced.
        if(list==null||list.size()<=adapterPosition){
            return null;
        }

        return list.get(adapterPosition);
    }

    public void onDestory() {
        if(dappSearchHotHolder!=null) {
            dappSearchHotHolder.onDestory();
        }
    }

    public void showHotList() {

    }

    /**
     * Row holder for one search result; its three fields are filled by
     * DappSearchAdapter$ViewHolder_ViewBinding.
     */
    static class ViewHolder extends BaseHolder {

        @BindView(R.id.sd_icon)
        SimpleDraweeView sdIcon;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_description)
        TextView tvDescription;

        public ViewHolder(View view) {
            super(view);
        }
    }

    static class EmptyHolder extends BaseHolder {

        public EmptyHolder(View view, boolean isNone) {
            super(view);
            // TYPE_NONE cells are hidden with GONE, so nothing shows in their place.
            if (isNone) {
                view.setVisibility(View.GONE);
            }
        }

        /**
         * Success shows the "no result" icon with reload off; failure shows the network-error
         * icon, turns reload on and sets the loading state. In both cases the content sits 90dp
         * down, converted to pixels.
         */
        public void onBind(boolean success) {
            if (!(itemView instanceof NoNetView)) {
                return;
            }

            NoNetView noNetView = (NoNetView) itemView;
            noNetView.setInnerTopMargin(UIUtils.dip2px(90));

            if (success) {
                noNetView.setReloadable(false);
                noNetView.setIcon(R.mipmap.ic_web_noresult);
                noNetView.setReloadDescription(R.string.no_result);
            } else {
                noNetView.setReloadable(true);
                noNetView.setIcon(R.mipmap.ic_no_net);
                noNetView.setReloadDescription(R.string.net_error);
                noNetView.updateLoadingState(true);
            }
        }
    }

    public interface OnItemClick {

        /**
         * Receives the adapter position; getDataBean maps it to its result, or null if it is past
         * the end.
         */
        void clickSearchedList(int position);
    }
}
