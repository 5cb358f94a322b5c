/*
 * Lists DAppDataBean rows (icon, name, slogan) and supports a selection mode in which taps toggle
 * items instead of opening them. notify replaces the data, changeSelectState switches the mode,
 * and selectAllItem marks or clears every item. Each of these, and each toggle, keeps sum in step
 * and reports it to the OnItemSelect callback. The list field is read by adapter position, so it
 * must be the same object passed to setNewData.
 */
package com.velrarex.wallet.business.tabdapp.dapphistory.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.velrarex.wallet.R;
import com.velrarex.wallet.business.tabdapp.dapphistory.bean.DAppDataBean;
import com.velrarex.wallet.customview.LoadingTextLoadMoreView;
import com.velrarex.wallet.utils.ImageUtils;

import java.util.ArrayList;
import java.util.List;

public class DAppHistoryAdapter extends BaseQuickAdapter<DAppDataBean, DAppHistoryAdapter.ViewHolder> {
    /**
     * When true, rows show a check icon and a tap toggles selection. When false, the icon is
     * hidden and a tap goes to onItemClicked.
     */
    private boolean isShowSelect = false;
    /**
     * Count of selected items: recounted in notify, set to the list size or 0 in selectAllItem,
     * and moved by one on each toggle.
     */
    private int sum = 0;
    private OnItemSelect itemSelect;
    private LoadMoreView loadMoreView;
    private List<DAppDataBean> list = new ArrayList<>();

    public DAppHistoryAdapter(OnItemSelect onItemSelect) {
        super(R.layout.item_dapp_history);
        this.itemSelect = onItemSelect;
        loadMoreView = new LoadingTextLoadMoreView();
        setLoadMoreView(loadMoreView);
    }

    /**
     * Counts the selected flags before showing the data. For example, 4 items with 1 already
     * selected report 1 to the callback right away.
     */
    public void notify(List<DAppDataBean> list) {
        this.list = list;
        sum = 0;
        for (int i = 0; i < list.size(); i++) {
            if(list.get(i).isSelected()) sum++;
        }
        itemSelect.onItemSelect(sum);
        setNewData(list);
        notifyDataSetChanged();
    }

    public void changeSelectState(boolean isShowSelect) {
        this.isShowSelect = isShowSelect;
        notifyDataSetChanged();
    }

    /**
     * Sets every item's flag to the same value and sets sum to match, for example 6 items give 6.
     * It then redraws all rows so the icons agree.
     */
    public void selectAllItem(boolean isSelectAll) {
        if (isSelectAll) {
            for (int i = 0; i < list.size(); i++) {
                list.get(i).setSelected(true);
            }
            sum = list.size();
        } else {
            for (int i = 0; i < list.size(); i++) {
                list.get(i).setSelected(false);
            }
            sum = 0;
        }
        itemSelect.onItemSelect(sum);
        notifyDataSetChanged();
    }

    @Override
    protected void convert(@NonNull ViewHolder holder, DAppDataBean item) {
        holder.onBind(item);
    }

    /**
     * Called with getAdapterPosition at tap time. For example, tapping a selected item while sum
     * is 3 clears it, makes sum 2, and redraws only that row.
     */
    private void onItemClick(int position) {
        if(isShowSelect){
            list.get(position).setSelected(!list.get(position).isSelected());
            if(list.get(position).isSelected()){
                sum++;
            }else{
                sum--;
            }
            notifyItemChanged(position);
            itemSelect.onItemSelect(sum);
        }else{
            itemSelect.onItemClicked(list.get(position));
        }
    }




    class ViewHolder extends BaseViewHolder {
        @BindView(R.id.rb_select)
        ImageView rbSelect;
        @BindView(R.id.simple_drawee_view)
        SimpleDraweeView simpleDraweeView;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_content)
        TextView tvContent;
        /**
         * If itemView is null, binding is skipped and the view fields stay null.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            if (itemView != null) {
                ButterKnife.bind(this, itemView);
            }
        }

        /**
         * Sets the check icon state, name, slogan and image. The click listener is set again on
         * every bind and reads the position only when tapped.
         */
        public void onBind(DAppDataBean item) {
            if (item == null) {
                return;
            }
            if(isShowSelect){
                rbSelect.setVisibility(View.VISIBLE);
                if(item.isSelected()){
                    rbSelect.setImageResource(R.mipmap.ic_checked);
                }else{
                    rbSelect.setImageResource(R.mipmap.ic_unchecked);
                }
            }else{
                rbSelect.setVisibility(View.GONE);
            }
            // The check icon does not take clicks, so taps on it reach the row's listener.
            rbSelect.setClickable(false);
            tvName.setText(item.getName());
            tvContent.setText(item.getSlogan());
            ImageUtils.imageLoad_background(simpleDraweeView,item.getImageUrl());
            itemView.setOnClickListener(v -> onItemClick(getAdapterPosition()));
        }

    }

    /**
     * Size of the list last given to notify, or 0 if that list is null.
     */
    public int getDataCount(){
        return list==null?0:list.size();
    }

    /**
     * Callback to the owner: onItemSelect receives the selected count after each change, and
     * onItemClicked receives the item tapped outside selection mode.
     */
    public interface OnItemSelect{
        void onItemSelect(int sum);
        void onItemClicked(DAppDataBean item);
    }
}
