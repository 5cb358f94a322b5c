/*
 * Renders a dapp list with BaseQuickAdapter, using a custom load-more footer and one row layout
 * per item. convert fills each row's name, slogan and image. A row tap posts the tapped item under
 * the key dapplist_to_webview through rxManager, and onDestroy clears that manager.
 */
package com.velrarex.wallet.adapter.dapp;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.velrarex.tron_base.frame.utils.RxManager;
import com.velrarex.wallet.R;
import com.velrarex.wallet.bean.dapp.DappListBean;
import com.velrarex.wallet.customview.CustomLoadMoreView;
import com.velrarex.wallet.utils.ImageUtils;

import java.util.List;

public class DappListAdapter extends BaseQuickAdapter<DappListBean.DataBean, DappListAdapter.ViewHolder> {

    private Context context;
    private List<DappListBean.DataBean> list;
    private RxManager rxManager;

    public DappListAdapter(Context context, List<DappListBean.DataBean> list) {
        super(R.layout.item_dapp_list, list);
        this.context = context;
        this.list = list;
        rxManager = new RxManager();
        setLoadMoreView(new CustomLoadMoreView());
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // getItem resolves the position against the adapter's current data, so the posted
                // bean is the one shown in the tapped row.
                rxManager.post("dapplist_to_webview", getItem(position));
            }
        });
    }

    /**
     * setNewData replaces the adapter's data with this list, and the list field keeps the same
     * reference.
     */
    public void notifyData(List<DappListBean.DataBean> list) {
        this.list = list;
        setNewData(list);
        notifyDataSetChanged();
    }

    @Override
    protected void convert(DappListAdapter.ViewHolder helper, DappListBean.DataBean item) {
        if (helper != null) {
            helper.tvName0.setText(item.getName());
            helper.tvNameContent0.setText(item.getSlogan());

            ImageUtils.imageLoad_background(helper.simpleDraweeView0, item.getImage_url());
        }
    }

    public void onDestroy() {
        if (rxManager != null) {
            rxManager.clear();
        }
    }

    static class ViewHolder extends BaseViewHolder {

        @BindView(R.id.simple_drawee_view_0)
        SimpleDraweeView simpleDraweeView0;
        @BindView(R.id.tv_name_0)
        TextView tvName0;
        @BindView(R.id.tv_name_content_0)
        TextView tvNameContent0;

        public ViewHolder(View view) {
            super(view);
            // Fills the annotated fields through the generated
            // DappListAdapter$ViewHolder_ViewBinding; without this call convert would find them
            // null.
            ButterKnife.bind(this, view);
        }
    }
}
