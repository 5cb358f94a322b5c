/*
 * Shows the first items of a dapp list as image-and-name cells in a RecyclerView, capped at a
 * fixed count. The constructor stores the list, substituting an empty one for null. getItemCount
 * decides how many items appear, and onBindViewHolder loads each item's image and name. A tap
 * forwards the bound position to the listener given to setOnItemClickListener, which is called
 * without a check, so it has to be set before any item is tapped.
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
import com.velrarex.wallet.R;
import com.velrarex.wallet.bean.dapp.DappHomeBean;
import com.velrarex.wallet.utils.ImageUtils;

import java.util.ArrayList;
import java.util.List;

public class DappHomeHotAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;

    /**
     * Holds only the most recently bound holder; each bind overwrites it.
     */
    private ViewHolder holder;
    private List<DappHomeBean.SectionBean.DappBean.DappItemBean> hotRecommendBeans;
    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public interface OnItemClickListener {

        void onItemClick(int position);
    }

    public DappHomeHotAdapter(List<DappHomeBean.SectionBean.DappBean.DappItemBean> hotRecommendBeans, Context context) {
        this.hotRecommendBeans = hotRecommendBeans;
        this.context = context;

        // A null list becomes an empty one so that getItemCount and onBindViewHolder never see
        // null.
        if (this.hotRecommendBeans == null) {
            this.hotRecommendBeans = new ArrayList<>();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
            .inflate(R.layout.item_dapp_home_hot_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof ViewHolder) {
            holder = (ViewHolder) viewHolder;

            ImageUtils.imageLoad_background(holder.simpleDraweeView,
                hotRecommendBeans.get(position).getImage_url());
            holder.tvName.setText(hotRecommendBeans.get(position).getName());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onItemClick(position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Shows at most 10 items, and drops to 5 for lists of 5 to 9 items; for example 12 items
        // show 10, 7 show 5 and 3 show all 3.
        if (hotRecommendBeans.size() >= 10) {
            return 10;
        } else if (hotRecommendBeans.size() >= 5) {
            return 5;
        }
        return hotRecommendBeans.size();

    }

    class ViewHolder extends BaseHolder {
        @BindView(R.id.simple_drawee_view)
        SimpleDraweeView simpleDraweeView;
        @BindView(R.id.tv_name)
        TextView tvName;

        public ViewHolder(View view) {
            super(view);
        }
    }
}
