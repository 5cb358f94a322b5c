/*
 * Binds MessageBean rows for a RecyclerView: titleOf maps the contract type to a title string,
 * stateOf picks a state line for proposals, and onBindViewHolder shows, hides or fills each view
 * from those results and the bean. Clicks go to an optional listener with the row's current
 * position. The list is held by reference and replaced wholesale by notifyData.
 */
package com.velrarex.wallet.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velrarex.wallet.R;
import com.velrarex.wallet.bean.MessageBean;

import java.util.List;

/**
 * Lists the messages of one message-centre tab; each row is titled by its contract type, shows a
 * proposal's state and marks an unread message with a dot.
 */
public class MessageAdapter extends RecyclerView.Adapter<MessageAdapter.Holder> {
    private final Context mContext;
    /**
     * Held as given, not copied, and may be null, which getItemCount reports as an empty list.
     */
    private List<MessageBean> list;
    private final int state;
    private final String walletName;
    private OnItemClickListener mItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }

    public MessageAdapter(Context context, List<MessageBean> list, int state, String walletName) {
        this.mContext = context;
        this.list = list;
        this.state = state;
        this.walletName = walletName;
    }

    public void notifyData(List<MessageBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void setmItemClickListener(OnItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    /** The row title for a message's contract type. */
    public static int titleOf(MessageBean bean) {
        // Checked first because a switch on a null String throws NullPointerException.
        if (bean.contractType == null) {
            return R.string.msg_other;
        }
        switch (bean.contractType) {
            case "TransferContract":
                return R.string.msg_transfer;
            case "FreezeBalanceContract":
                return R.string.msg_freeze;
            case "UnfreezeBalanceContract":
                return R.string.msg_unfreeze;
            case "WithdrawBalanceContract":
                return R.string.msg_withdraw;
            case "friend":
                return R.string.msg_friend;
            case "tiyi":
                return R.string.msg_proposal;
            default:
                return R.string.msg_other;
        }
    }

    /** A proposal's state line (APPROVED / DISAPPROVED); 0 for every other message. */
    public static int stateOf(MessageBean bean) {
        if (!"tiyi".equals(bean.contractType)) {
            return 0;
        }
        // For "tiyi" with state "APPROVED" this gives msg_approved; any other state, null
        // included, gives 0, which hides the state line.
        return "APPROVED".equals(bean.state) ? R.string.msg_approved
                : "DISAPPROVED".equals(bean.state) ? R.string.msg_disapproved : 0;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(mContext).inflate(R.layout.item_message, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        MessageBean bean = list.get(position);
        holder.title.setText(titleOf(bean));
        int stateText = stateOf(bean);
        // Visibility is set on every bind because a recycled holder keeps whatever the previous
        // row left.
        holder.state.setVisibility(stateText == 0 ? View.GONE : View.VISIBLE);
        if (stateText != 0) {
            holder.state.setText(stateText);
        }
        holder.content.setText(bean.content);
        holder.content.setVisibility(bean.content == null ? View.GONE : View.VISIBLE);
        // INVISIBLE, not GONE, keeps the dot's space, so read and unread rows lay out alike.
        holder.unread.setVisibility(bean.isRead ? View.INVISIBLE : View.VISIBLE);
        holder.itemView.setOnClickListener(v -> {
            if (mItemClickListener != null) {
                // The position is read at click time rather than captured at bind, so it follows
                // later inserts and removals; it may be RecyclerView.NO_POSITION once the row has
                // left the adapter.
                mItemClickListener.onItemClick(v, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView state;
        final TextView content;
        final View unread;

        Holder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv_title);
            state = itemView.findViewById(R.id.tv_state);
            content = itemView.findViewById(R.id.tv_content);
            unread = itemView.findViewById(R.id.v_unread);
        }
    }
}
