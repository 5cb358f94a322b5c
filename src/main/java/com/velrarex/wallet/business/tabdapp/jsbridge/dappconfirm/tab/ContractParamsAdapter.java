/*
 * Shows a list of TriggerData.TypeValue pairs in a RecyclerView, one item_contract_param row each.
 * notifyData swaps in the whole list and redraws every row.
 */
package com.velrarex.wallet.business.tabdapp.jsbridge.dappconfirm.tab;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velrarex.wallet.R;

import java.util.ArrayList;
import java.util.List;

import org.tron.walletserver.TriggerData;

/**
 * Rows of a contract call's parameters: each one's type (or name) and value.
 */
public class ContractParamsAdapter extends RecyclerView.Adapter<ContractParamsAdapter.Holder> {
    private final Context context;
    /**
     * The adapter's own list: notifyData copies into it, so later changes to the caller's list
     * show only after the next notifyData.
     */
    private final List<TriggerData.TypeValue> data = new ArrayList<>();

    public ContractParamsAdapter(Context context) {
        this.context = context;
    }

    public void notifyData(List<TriggerData.TypeValue> list) {
        data.clear();
        data.addAll(list);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself.
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_contract_param, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // getType goes to tv_param_type and getValue to tv_param_value for the item at this
        // position.
        holder.type.setText(data.get(position).getType());
        holder.value.setText(data.get(position).getValue());
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Looks up both TextViews once per row view, so binding only sets text.
     */
    static class Holder extends RecyclerView.ViewHolder {
        final TextView type;
        final TextView value;

        Holder(View itemView) {
            super(itemView);
            type = itemView.findViewById(R.id.tv_param_type);
            value = itemView.findViewById(R.id.tv_param_value);
        }
    }
}
