/*
 * Pages a dapp list in groups of three, each page showing up to three items with image, name and
 * slogan, with at most five pages. getItemCount turns the list size into a page count and stores
 * it in size. getItemViewType reads that count to mark every page but the last as type 1, and
 * onCreateViewHolder narrows type 1 pages through ViewHolder.changeWidth. onBindViewHolder maps a
 * page position to list indices and reports taps to the listener as absolute list indices; the
 * listener must be set before a tap. notifyData swaps the list and rebinds everything.
 */
package com.velrarex.wallet.adapter.dapp;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.velrarex.tron_base.frame.base.BaseHolder;
import com.velrarex.wallet.R;
import com.velrarex.wallet.bean.dapp.DappHomeBean;
import com.velrarex.wallet.utils.ImageUtils;
import com.velrarex.wallet.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class DappHomeScollAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<DappHomeBean.SectionBean.DappBean.DappItemBean> list;
    /**
     * Holds only the most recently bound holder; each bind overwrites it.
     */
    private ViewHolder holder;
    private OnItemClickListener onItemClickListener;
    /**
     * Page count last computed by getItemCount; getItemViewType depends on it, so it only has a
     * meaningful value after a count has been taken.
     */
    private int size;

    public DappHomeScollAdapter(Context context, List<DappHomeBean.SectionBean.DappBean.DappItemBean> list) {
        this.context = context;
        this.list = list;
        if (this.list == null) {
            this.list = new ArrayList<>();
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void notifyData(List<DappHomeBean.SectionBean.DappBean.DappItemBean> list) {
        this.list = list;
        // A null list becomes an empty one so that the size checks in onBindViewHolder and
        // getItemCount never see null.
        if (this.list == null) {
            this.list = new ArrayList<>();
        }
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Type 1 pages are narrowed to the width computed in changeWidth; type 2 keeps the width of
        // the inflated layout.
        if (viewType == 1) {
            return new ViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_dapp_home_scoll_item, parent, false), true);
        } else {
            return new ViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_dapp_home_scoll_item, parent, false), false);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Example: 7 items give size 3, so min(3, 5) - 1 = 2, which makes pages 0 and 1 type 1 and
        // page 2 type 2. With 20 items, size is 7 and the cap of 5 leaves pages 0 to 3 as type 1.
        if (position < Math.min(size, 5) - 1) {
            return 1;
        } else {
            return 2;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof ViewHolder) {
            holder = (ViewHolder) viewHolder;
            // each page shows three consecutive items
            int firstIndex = position * 3;

            // Each slot is shown only when the list reaches its index and is set GONE otherwise,
            // because a recycled page may still hold another page's content. For 7 items, page 2
            // has firstIndex 6 and shows slot 0 only.
            if (list.size() > firstIndex) {
                holder.ll0.setVisibility(View.VISIBLE);
                holder.tvName0.setText(list.get(firstIndex).getName());
                holder.tvNameContent0.setText(list.get(firstIndex).getSlogan());

                ImageUtils.imageLoad_background(holder.simpleDraweeView0,
                        list.get(firstIndex).getImage_url());
            } else {
                holder.ll0.setVisibility(View.GONE);
            }

            if (list.size() > firstIndex + 1) {
                holder.ll1.setVisibility(View.VISIBLE);
                holder.tvName1.setText(list.get(firstIndex + 1).getName());
                holder.tvNameContent1.setText(list.get(firstIndex + 1).getSlogan());
                ImageUtils.imageLoad_background(holder.simpleDraweeView1,
                        list.get(firstIndex + 1).getImage_url());
            } else {
                holder.ll1.setVisibility(View.GONE);
            }

            if (list.size() > firstIndex + 2) {
                holder.ll2.setVisibility(View.VISIBLE);
                holder.tvName2.setText(list.get(firstIndex + 2).getName());
                holder.tvNameContent2.setText(list.get(firstIndex + 2).getSlogan());

                ImageUtils.imageLoad_background(holder.simpleDraweeView2,
                        list.get(firstIndex + 2).getImage_url());
            } else {
                holder.ll2.setVisibility(View.GONE);
            }




            // Listeners are attached to all three slots even when a slot is hidden, but a GONE
            // slot receives no taps. The reported firstIndex + n is an index into list, not the
            // page position.
            holder.ll0.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onItemClick(v,firstIndex);
                }
            });

            holder.ll1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onItemClick(v,firstIndex + 1);
                }
            });

            holder.ll2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onItemClick(v,firstIndex + 2);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        if (list == null) {
            return 0;
        } else {
            // Three items per page rounded up and capped at 5 pages, so at most 15 items are
            // shown; for example 16 items give ceil(5.33) = 6, which is returned as 5.
            size = (int) Math.ceil(list.size() / 3.0);
            if (size > 5) {
                return 5;
            } else {
                return size;
            }

        }
    }

    class ViewHolder extends BaseHolder {


        @BindView(R.id.simple_drawee_view_0)
        SimpleDraweeView simpleDraweeView0;
        @BindView(R.id.tv_name_0)
        TextView tvName0;
        @BindView(R.id.tv_name_content_0)
        TextView tvNameContent0;
        @BindView(R.id.ll_0)
        RelativeLayout ll0;

        @BindView(R.id.simple_drawee_view_1)
        SimpleDraweeView simpleDraweeView1;
        @BindView(R.id.tv_name_1)
        TextView tvName1;
        @BindView(R.id.tv_name_content_1)
        TextView tvNameContent1;
        @BindView(R.id.ll_1)
        RelativeLayout ll1;


        @BindView(R.id.simple_drawee_view_2)
        SimpleDraweeView simpleDraweeView2;
        @BindView(R.id.tv_name_2)
        TextView tvName2;
        @BindView(R.id.tv_name_content_2)
        TextView tvNameContent2;
        @BindView(R.id.ll_2)
        RelativeLayout ll2;

        private View view;

        /**
         * The holder keeps its root view so changeWidth can resize it after binding.
         */
        public ViewHolder(View view, boolean isLarge) {
            super(view);
            this.view = view;
            if (isLarge) {
                changeWidth();
            }
        }

        public void changeWidth() {
            // Converts the screen width to dp, subtracts 59 dp in total, then converts back to
            // pixels; a screen 360 dp wide gives pages 301 dp wide.
            int widthDp = UIUtils.px2dip(UIUtils.getScreenWidth(context)) - 10 - 10 - 29 - 10;
            ViewGroup.LayoutParams params = view.getLayoutParams();
            params.width = UIUtils.dip2px(widthDp);
            view.setLayoutParams(params);
        }
    }
}
