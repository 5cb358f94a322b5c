/*
 * Binds each VoteWitnessBean to a row with the witness's name, APR and vote count. The list is
 * held by reference, so the caller can change it through getData and then notify the adapter.
 */
package com.velrarex.wallet.business.tabassets.confirm.core.pending.fg.stake;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velrarex.wallet.R;
import com.velrarex.wallet.bean.vote.WitnessOutput;
import com.velrarex.wallet.business.tabassets.vote.fastvote.VoteWitnessBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the suggested vote: witness name, its APR and the votes it gets.
 */
public class StakeSuccessVoteAdapter extends RecyclerView.Adapter<StakeSuccessVoteAdapter.Holder> {
    private final Context context;
    /**
     * Stored as passed, not copied; getData returns this same list.
     */
    private final ArrayList<VoteWitnessBean> data;

    public StakeSuccessVoteAdapter(Context context, ArrayList<VoteWitnessBean> data) {
        this.context = context;
        this.data = data;
    }

    public List<VoteWitnessBean> getData() {
        return data;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_stake_success_vote, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        VoteWitnessBean bean = data.get(position);
        WitnessOutput.DataBean witness = bean.getDataBean();
        // Falls back to the witness's address when it has no name; an empty name still shows as
        // empty.
        holder.name.setText(witness.getName() == null ? witness.getAddress() : witness.getName());
        // The APR number is formatted by the stake_success_apr string resource.
        holder.apr.setText(context.getString(R.string.stake_success_apr, witness.getAnnualized_income()));
        // The vote count is already a string and is shown unchanged.
        holder.votes.setText(bean.getVoteCount());
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Finds the three text views once per row, so binding only sets text.
     */
    static class Holder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView apr;
        final TextView votes;

        Holder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_name);
            apr = itemView.findViewById(R.id.tv_apr);
            votes = itemView.findViewById(R.id.tv_votes);
        }
    }
}
