/*
 * Fills a RecyclerView list of tokens to choose from for a transfer: each row shows a logo, a
 * name, an optional index line, an official tag and a balance, and is highlighted by a selection
 * flag. Creating each row is left to BaseRvAdapter. The adapter then gives each new Holder the
 * listener stored by setOnItemClickListener, so the listener must be set before rows are created
 * to reach them. A click reports the row view and its adapter position at the time of the click.
 */
package com.velrarex.wallet.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.velrarex.wallet.R;
import com.velrarex.wallet.adapter.base.BaseRvAdapter;
import com.velrarex.wallet.adapter.base.BaseRvHolder;
import com.velrarex.wallet.bean.token.TransferSelectTokenBean;
import com.velrarex.wallet.utils.BigDecimalUtils;
import com.velrarex.wallet.utils.ImageUtils;

import java.math.BigDecimal;

public class TransferSelectTokenAdapter extends BaseRvAdapter<TransferSelectTokenBean, TransferSelectTokenAdapter.Holder> {
    /**
     * A nonzero balance below this threshold is shown as the text "<0.000001" instead of its
     * digits.
     */
    private static final BigDecimal SMALLEST_SHOWN_BALANCE = new BigDecimal("0.000001");
    private TransferSelectTokenAdapter.OnItemClickListener listener;

    public TransferSelectTokenAdapter(int layout) {
        super(layout);
    }


    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The listener is attached only here, so rows created before setOnItemClickListener keep
        // the listener they had when created, or none.
        Holder holder = super.onCreateViewHolder(parent, viewType);
        if (listener != null) {
            holder.setOnItemClickListener(listener);
        }
        return holder;
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        listener = itemClickListener;
    }

    public static class Holder extends BaseRvHolder<TransferSelectTokenBean> {

        @BindView(R.id.iv_logo)
        SimpleDraweeView ivLogo;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_tokenID)
        TextView tvTokenId;
        @BindView(R.id.iv_select_tag)
        ImageView officialTag;
        @BindView(R.id.balance)
        TextView tvBalance;


        public Holder(View itemView) {
            super(itemView);
        }

        @Override
        public void onBind(final TransferSelectTokenBean item, final boolean isMultiSelect) {
            // A logo URI takes priority over a bundled resource id. With neither, the image view
            // is not touched.
            if (!TextUtils.isEmpty(item.getLogoUri())) {
                ImageUtils.loadAsCircle(ivLogo, item.getLogoUri());
            } else if (item.getLogoResource() > 0) {
                ImageUtils.loadAsCircleResource(ivLogo, item.getLogoResource());
            }
            tvName.setText(item.getName());

            // With no index, the name and official tag are centred vertically and the index text
            // is cleared. Otherwise the centring is removed so the index line shows. Both branches
            // are needed because recycled rows carry the previous rule.
            if (TextUtils.isEmpty(item.getIdx())) {
                makeCenterVertical(true, tvName, officialTag);
                tvTokenId.setText("");
            } else {
                makeCenterVertical(false, tvName, officialTag);
                tvTokenId.setText(item.getIdx());
            }

            itemView.setSelected(isMultiSelect);
            // Selected rows get the blue_13_6 colour and others get white.
            itemView.setBackgroundColor(itemView.getContext().getResources().getColor(isMultiSelect ? R.color.blue_13_6 : R.color.white));

            officialTag.setVisibility(item.isOfficial() ? View.VISIBLE : View.GONE);

            // A balance string that BigDecimal cannot parse, or a null one, lands in the catch and
            // is shown as it is (none for null).
            try {
                // Example: "0.0000005" compares below 0.000001 and, unless BigDecimalUtils.Equal
                // matches it with 0, is shown as "<0.000001". A balance such as "1.5" is shown
                // unchanged.
                if (new BigDecimal(item.getBalanceStr()).compareTo(SMALLEST_SHOWN_BALANCE) < 0 && !BigDecimalUtils.Equal(item.getBalanceStr(), 0)) {
                    tvBalance.setText("<0.000001");
                } else {
                    tvBalance.setText(item.getBalanceStr());
                }
            } catch (Exception e) {
                e.printStackTrace();
                tvBalance.setText(item.getBalanceStr());
            }

        }

        /**
         * Only views whose layout params are RelativeLayout.LayoutParams are changed; any other
         * view is skipped. The rule is added or removed in place and takes effect at the next
         * layout pass.
         */
        private void makeCenterVertical(boolean center, View... views) {
            for (View v : views) {
                ViewGroup.LayoutParams params = v.getLayoutParams();
                if (params instanceof RelativeLayout.LayoutParams) {
                    if (center) {
                        ((RelativeLayout.LayoutParams) params).addRule(RelativeLayout.CENTER_VERTICAL);
                    } else {
                        ((RelativeLayout.LayoutParams) params).removeRule(RelativeLayout.CENTER_VERTICAL);
                    }
                }
            }
        }

        public void setOnItemClickListener(OnItemClickListener listener) {
            itemView.setOnClickListener(v -> {
                // getAdapterPosition is read when the click happens, so it reflects moves made
                // after binding. It can be RecyclerView.NO_POSITION (-1) while the row is being
                // removed.
                listener.onClick(itemView, getAdapterPosition());
            });

        }
    }

    /**
     * Click callback that receives the clicked row view and its adapter position.
     */
    public interface OnItemClickListener {
        void onClick(View view, int position);
    }

}
