/*
 * Shows DApp history entries in a RecyclerView, with a single placeholder row when the list is
 * empty. In edit mode a tap toggles an entry's selected flag instead of opening the entry. The
 * adapter holds the same list object the caller passes in, so the caller sees its in-place
 * removals and selection changes. The running selection count is kept in sum and published through
 * the RxManager under "dapp_select_num" whenever it changes, while a tap outside edit mode
 * publishes the tapped entry under "dappHIS_to_webview"; onDestory clears the RxManager.
 */
package com.velrarex.wallet.business.tabdapp.dapphistoryold;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.velrarex.tron_base.frame.base.BaseHolder;
import com.velrarex.tron_base.frame.utils.RxManager;
import com.velrarex.wallet.R;
import com.velrarex.wallet.business.tabdapp.dapphistory.bean.DAppDataBean;
import com.velrarex.wallet.utils.ImageUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DappHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<DAppDataBean> list;
    private boolean isShowSelect = false;//是否是编辑状态
    private RxManager rxManager;
    private OnItemSelect itemSelect;
    /**
     * Number of entries currently selected: selectAllItem sets it, onItemClick moves it by one per
     * toggle, and deleteDapp resets it to 0.
     */
    private int sum = 0;

    public DappHistoryAdapter(List<DAppDataBean> list) {
        this.list = list;
        rxManager = new RxManager();
    }

    public void setOnItemSelect(OnItemSelect itemSelect) {
        this.itemSelect = itemSelect;
    }

    /**
     * Splits the selected entries by the sign of their id: a negative id adds the entry's name
     * under KEY_SELECTED_URL, and any other id adds its decimal text under KEY_SELECTED_DAPP. For
     * example, ids 5 (selected), -1 named x (selected) and 7 (unselected) give {1: ["5"], 0:
     * ["x"]} and leave only 7 in the list.
     */
    public Map<Integer, List<String>> deleteDapp() {
        List<String> selectIdList = new ArrayList<>();

        List<String> selectNameList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isSelected()) {
                if (list.get(i).getId() < 0) {
                    selectNameList.add(list.get(i).getName());
                } else {
                    selectIdList.add(list.get(i).getId()+"");
                }

            }
        }
        Map<Integer, List<String>> map = new HashMap<>();
        map.put(DappHistoryPresenter.KEY_SELECTED_DAPP, selectIdList);
        map.put(DappHistoryPresenter.KEY_SELECTED_URL, selectNameList);
        // Removing by index from the end keeps the indices still to be visited from shifting after
        // each removal.
        for (int i = list.size() - 1; i >= 0; i--) {
            if (list.get(i).isSelected()) {
                list.remove(i);
            }
        }
        sum = 0;
        rxManager.post("dapp_select_num", sum);
        notifyDataSetChanged();
        return map;
    }


    public int getListCount() {
        return list.size();
    }

    /**
     * Replaces the backing list reference, so later selection and deletion act on the list passed
     * here.
     */
    public void notify(List<DAppDataBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void changeSelectState(boolean isShow) {
        this.isShowSelect = isShow;
        notifyDataSetChanged();
    }

    public void selectAllItem(boolean isSelect) {
        if (isSelect) {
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
        rxManager.post("dapp_select_num", sum);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // getItemViewType returns view type 1 for an empty list, which gets the no-history layout;
        // any other type gets a regular row.
        if (viewType == 1) {
            return new EmptyHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_no_history, viewGroup, false));
        } else {
            return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_dapp_history, viewGroup, false));
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        // The placeholder row has nothing to bind.
        if (viewHolder instanceof ViewHolder) {
            ViewHolder holder = (ViewHolder) viewHolder;
            if (isShowSelect) {
                holder.rbSelect.setVisibility(View.VISIBLE);
                if (list.get(position).isSelected()) {
                    holder.rbSelect.setImageResource(R.mipmap.ic_checked);
                } else {
                    holder.rbSelect.setImageResource(R.mipmap.ic_unchecked);
                }
            } else {
                holder.rbSelect.setVisibility(View.GONE);
            }
            // The checkbox image doesn't take clicks itself, so a tap anywhere on the row reaches
            // the row's click listener.
            holder.rbSelect.setClickable(false);
            holder.tvName.setText(list.get(position).getName());
            holder.tvContent.setText(list.get(position).getSlogan());

            ImageUtils.imageLoad_background(holder.simpleDraweeView, list.get(position).getImageUrl());


            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClick(position);
                }
            });
        }
    }

    /**
     * In edit mode the tap flips the entry's selected flag and moves sum by one in the matching
     * direction. It then publishes the new count and redraws every row so the checkbox images
     * update.
     */
    private void onItemClick(int position) {
        if (isShowSelect) {
            list.get(position).setSelected(!list.get(position).isSelected());
            if (list.get(position).isSelected()) {
                sum++;
            } else {
                sum--;
            }
            rxManager.post("dapp_select_num", sum);
            notifyDataSetChanged();
        } else {

            rxManager.post("dappHIS_to_webview", list.get(position));
        }
    }

    @Override
    public int getItemCount() {
        // An empty list still reports one item so that the placeholder row is shown.
        if (list.size() == 0) {
            return 1;
        } else {
            return list.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (list.size() == 0) {
            return 1;
        } else {
            return 2;
        }
    }

    class ViewHolder extends BaseHolder {
        @BindView(R.id.simple_drawee_view)
        SimpleDraweeView simpleDraweeView;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.rb_select)
        ImageView rbSelect;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    class EmptyHolder extends BaseHolder {

        public EmptyHolder(View itemView) {
            super(itemView);
        }
    }

    public void onDestory() {
        if (rxManager != null) {
            rxManager.clear();
        }
    }

    public interface OnItemSelect {
        void onItemSelect(int num);
    }
}
