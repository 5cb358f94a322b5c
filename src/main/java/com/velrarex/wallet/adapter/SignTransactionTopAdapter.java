/*
 * Shows a row of numbered steps, one per transaction, with the current step drawn on a different
 * background. The step count is fixed when the adapter is created. A caller moves the highlight
 * through updateIndex, which redraws every item.
 */
package com.velrarex.wallet.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.velrarex.tron_base.frame.base.BaseHolder;
import com.velrarex.wallet.R;

public class SignTransactionTopAdapter extends RecyclerView.Adapter<SignTransactionTopAdapter.ViewHolder> {
    private int size;
    /**
     * This starts at 0, so the first step is highlighted until updateIndex is called.
     */
    private int currentIndex;

    public SignTransactionTopAdapter(int size) {
        this.size = size;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.
                from(parent.getContext()).inflate(R.layout.item_sign_transaction_3, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Recycled holders keep their old background, so each bind sets one of the two drawables
        // explicitly.
        if (position == currentIndex) {
            holder.rlBg.setBackgroundResource(R.drawable.roundborder_white);
        } else {
            holder.rlBg.setBackgroundResource(R.drawable.roundborder_white20_1);
        }
        // Labels are one-based: position 0 shows "1".
        holder.tvNumber.setText("" + (position + 1));

    }

    @Override
    public int getItemCount() {
        return size;
    }

    public void updateIndex(int index) {
        currentIndex = index;
        // A full refresh is used so that both the previously highlighted item and the new one are
        // rebound.
        notifyDataSetChanged();
    }

    public class ViewHolder extends BaseHolder {

        @BindView(R.id.rl_bg)
        RelativeLayout rlBg;
        @BindView(R.id.tv_number)
        TextView tvNumber;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
