/*
 * Shows a RecyclerView list of shielded notes with a single header row above them. The header
 * shows the wallet balance string given to the constructor. Each later row shows one note's value
 * scaled by the precision from ShieldBlcokManager, and a short hash of its txid and rcm that a tap
 * on the copy icon puts on the clipboard. Adapter positions are shifted by one against the note
 * list because of the header.
 */
package com.velrarex.wallet.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.velrarex.tron_base.frame.base.BaseHolder;
import com.velrarex.tron_base.frame.view.IToast;
import com.velrarex.wallet.R;
import com.velrarex.wallet.business.shieldwallet.ShieldBlcokManager;
import com.velrarex.wallet.db.bean.ShieldTokenNoteTxBean;
import com.velrarex.wallet.utils.UIUtils;

import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

import org.tron.common.crypto.Hash;
import org.tron.common.utils.ByteArray;
import org.tron.walletserver.ShieldWallet;

public class NoteDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<ShieldTokenNoteTxBean> list;
    private ShieldWallet shieldWallet;
    /**
     * The view types are decided by position alone, and onCreateViewHolder picks the header layout
     * only for TYPE_HEADER.
     */
    private int TYPE_HEADER = 0;
    private int TYPE_ITEM = 1;
    private Context mContext;
    private String walletBalance;

    public NoteDetailAdapter(Context mContext, ShieldWallet shieldWallet,
                             List<ShieldTokenNoteTxBean> list, String walletBalance) {
        this.mContext = mContext;
        this.shieldWallet = shieldWallet;
        this.list = list;
        this.walletBalance = walletBalance;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {

        if (viewType == TYPE_HEADER) {
            return new NoteDetailAdapter.HeadViewHolder(LayoutInflater.
                    from(viewGroup.getContext()).inflate(R.layout.item_note_detail_header, viewGroup, false));
        }
        return new NoteDetailAdapter.ItemViewHolder(LayoutInflater.
                from(viewGroup.getContext()).inflate(R.layout.item_note_notedetail, viewGroup, false));
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof NoteDetailAdapter.HeadViewHolder) {
            NoteDetailAdapter.HeadViewHolder headViewHolder = (NoteDetailAdapter.HeadViewHolder) viewHolder;
            headViewHolder.bindHolder(mContext, walletBalance);
            return;
        }

        // Every holder that is not a header is an ItemViewHolder, since onCreateViewHolder only
        // ever builds these two types.
        ItemViewHolder itemViewHolder = (ItemViewHolder) viewHolder;
        itemViewHolder.bindHolder(list, position);
    }

    @Override
    public int getItemCount() {
        if (list == null) {
            return 0;
        }

        // One extra row is added for the header, so three notes give a count of 4. A null list
        // gives 0, which means no header is shown either.
        return list.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 is the header, so list index i is always shown at adapter position i +
        // 1.
        if (position == 0) {
            return TYPE_HEADER;
        }

        return TYPE_ITEM;
    }




    static class ItemViewHolder extends BaseHolder {

        @BindView(R.id.denomination_value)
        TextView denominationValue;
        @BindView(R.id.commitment_value)
        TextView commitmentValue;
        @BindView(R.id.iv_copy)
        ImageView ivCopy;

        /**
         * The Locale.US format uses a dot for decimals and commas for grouping, whatever the
         * device locale is.
         */
        private final NumberFormat mNumberFormat = NumberFormat.getNumberInstance(Locale.US);

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            // Setting both the minimum and maximum to 6 pads and rounds every value to exactly six
            // decimals.
            mNumberFormat.setMaximumFractionDigits(6);
            mNumberFormat.setMinimumFractionDigits(6);
        }

        public void bindHolder(List<ShieldTokenNoteTxBean> list, int position) {

            // The one-row offset for the header is undone here: position 1 reads list index 0.
            ShieldTokenNoteTxBean shieldTokenNoteTxBean = list.get(position - 1);

            // The raw note value is divided by 10 to the power of this precision. With a precision
            // of 6, a value of 1500000 is shown as 1.500000.
            double divisor = Math.pow(10, ShieldBlcokManager.newInstance().getSixIntPrecision());

            if (shieldTokenNoteTxBean.getIs_spend()) {
                denominationValue.setText("" + mNumberFormat.format(Double.valueOf(
                        shieldTokenNoteTxBean.getValue()) / divisor));
            } else {
                denominationValue.setText("" + mNumberFormat.format(Double.valueOf(
                        shieldTokenNoteTxBean.getValue()) / divisor));
            }

            // Short identifier: first 15 hex chars of sha256(txid hex + rcm hex)
            final byte[] commitment = Hash.sha256(ByteArray.toHexString(shieldTokenNoteTxBean.getTxidByte()).
                    concat(ByteArray.toHexString(shieldTokenNoteTxBean.getRcmByte())).getBytes());
            // The SHA-256 digest is 32 bytes, which makes 64 hex characters, so the 15-character
            // substring is always in range.
            String subCommitment = ByteArray.toHexString(commitment).substring(0, 15);

            commitmentValue.setText(subCommitment);
            // The listener is set again on every bind, so a recycled holder copies the hash of the
            // row it shows now. It copies the displayed text, so the clipboard matches what the
            // user sees.
            ivCopy.setOnClickListener(v -> {
                UIUtils.copy(commitmentValue.getText().toString().trim());
                IToast.getIToast().show(R.string.already_copy);
            });
        }

    }

    static class HeadViewHolder extends BaseHolder {

        @BindView(R.id.tv_num)
        TextView tvNum;

        public HeadViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        /**
         * mContext is not used here; only the balance string passed to the adapter is displayed.
         */
        public void bindHolder(Context mContext, String walletBalance) {
            tvNum.setText(walletBalance);
        }

    }

}
