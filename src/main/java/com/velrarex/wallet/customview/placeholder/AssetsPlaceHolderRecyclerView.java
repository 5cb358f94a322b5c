/*
 * A RecyclerView that sets itself up in its constructor with a vertical wrap-content linear layout
 * manager and an adapter of eight fixed placeholder rows, so callers supply no data. The adapter
 * inflates each row and hands the row count to the holder when binding. The holder picks a
 * background, padding and margins from its position (first, last or middle) and then starts an
 * endless fade on its four images.
 */
package com.velrarex.wallet.customview.placeholder;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.velrarex.tron_base.frame.base.BaseHolder;
import com.velrarex.wallet.R;
import com.velrarex.wallet.customview.WrapContentLinearLayoutManager;
import com.velrarex.wallet.utils.UIUtils;

public class AssetsPlaceHolderRecyclerView extends RecyclerView {

    /**
     * Both shorter constructors chain into the three-argument one, so every creation path installs
     * the layout manager and adapter.
     */
    public AssetsPlaceHolderRecyclerView(Context context) {
        this(context, null);
    }

    public AssetsPlaceHolderRecyclerView(Context context,
        @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AssetsPlaceHolderRecyclerView(Context context, @Nullable AttributeSet attrs,
        int defStyle) {
        super(context, attrs, defStyle);
        LinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(getContext(),
            RecyclerView.VERTICAL, false);
        setLayoutManager(layoutManager);
        setAdapter(new PHAdapter());
    }

    /**
     * Holds no item data and uses one view type, so every row is the same placeholder layout.
     */
    private static class PHAdapter extends RecyclerView.Adapter {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The row is inflated without a parent, so its layout params stay null until
            // RecyclerView assigns them; setBackground handles that case.
            return new PlaceHolderVH(View.inflate(parent.getContext(),
                R.layout.item_assets_placeholder, null));
        }

        /**
         * The item count is passed so the holder can recognise the last position, which is 7 with
         * the default count.
         */
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder,
            int position) {
            ((PlaceHolderVH) viewHolder).onBind(getItemCount());
        }

        @Override
        public int getItemCount() {
            return PlaceHolderVH.DEFAULT_HOLDER_COUNT;
        }
    }


    public static class PlaceHolderVH extends BaseHolder {

        /**
         * This one constant sets both the adapter's item count and the total used to detect the
         * last row.
         */
        private static final int DEFAULT_HOLDER_COUNT = 8;//默认item个数

        @BindView(R.id.iv1)
        ImageView iv1;
        @BindView(R.id.iv2)
        ImageView iv2;
        @BindView(R.id.iv11)
        ImageView iv11;
        @BindView(R.id.iv_logo)
        ImageView ivLogo;

        public PlaceHolderVH(View itemView) {
            super(itemView);
        }

        /**
         * The background and spacing are set before the pulse starts, so each rebind restyles the
         * recycled row and restarts its animation.
         */
        public void onBind(int total) {
            setBackground(total);
            startPulse();
        }

        private void startPulse() {
            // Alpha goes from 1.0 to 0.5 over 1000 ms and then back, so one dim-and-brighten cycle
            // takes 2 s. A repeat count of Integer.MAX_VALUE keeps it running indefinitely. A
            // single animation object drives all four images, so they pulse in step.
            AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.5f);
            alphaAnimation.setDuration(1000);
            alphaAnimation.setRepeatMode(Animation.REVERSE);
            alphaAnimation.setRepeatCount(Integer.MAX_VALUE);
            iv1.startAnimation(alphaAnimation);
            iv2.startAnimation(alphaAnimation);
            iv11.startAnimation(alphaAnimation);
            ivLogo.startAnimation(alphaAnimation);
        }

        public void setBackground(int total) {
            // Unqualified LayoutParams here is RecyclerView.LayoutParams, inherited through the
            // enclosing class.
            LayoutParams layoutParams = (LayoutParams) itemView.getLayoutParams();
            // Null when the row has just been inflated and not yet attached, so matching-width,
            // wrapping-height params are created instead.
            if (layoutParams == null) {
                layoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            int padingT ;
            int padingB ;
            int padingH = UIUtils.dip2px(34);
            // The first row gets the top shadow drawable, 40dp top and 15dp bottom padding, and a
            // -10dp top margin that pulls it upward. With a total of 1, position 0 takes this
            // branch rather than the last-row one.
            if (getAdapterPosition() == 0) {
                itemView.setBackgroundResource(R.drawable.ripple_shadow1);
                padingT = UIUtils.dip2px(40);
                padingB = UIUtils.dip2px(15);
                layoutParams.topMargin = -1 * UIUtils.dip2px(10);
                layoutParams.bottomMargin = 0;
            } else if (getAdapterPosition() == total - 1) {
                itemView.setBackgroundResource(R.drawable.ripple_shadow3);
                padingT = UIUtils.dip2px(20);
                padingB = UIUtils.dip2px(40);
                layoutParams.bottomMargin = -1 * UIUtils.dip2px(20);
                layoutParams.topMargin = 0;
            } else {
                itemView.setBackgroundResource(R.drawable.ripple_shadow2);
                padingH = UIUtils.dip2px(34);
                padingB = padingT = UIUtils.dip2px(20);
                // Margins are reset to 0 here and in the other branches because a recycled holder
                // may still carry the negative margin from a previous position.
                layoutParams.topMargin = 0;
                layoutParams.bottomMargin = 0;
            }
            // Horizontal padding is 34dp in every branch.
            itemView.setPadding(padingH, padingT, padingH, padingB);
            // The params are set back explicitly because they may have just been created above.
            itemView.setLayoutParams(layoutParams);
        }
    }
}
