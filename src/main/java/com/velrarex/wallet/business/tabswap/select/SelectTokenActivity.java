/*
 * load shows the holder view and asks the presenter for the tokens. The presenter answers with
 * showTokens or showNoNet, and each of these shows exactly one of the four state views through
 * show. The no-net view's reload runs load again. A tapped row ends the screen with RESULT_OK, and
 * the caller reads the token back with Gson.
 */
package com.velrarex.wallet.business.tabswap.select;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.velrarex.tron_base.frame.base.BaseActivity;
import com.velrarex.wallet.R;
import com.velrarex.wallet.bean.swap.SwapTokenBean;
import com.velrarex.wallet.customview.NoNetView;

import java.util.List;

/**
 * The tokens that can be swapped, each with the wallet's balance; a tap hands the token back as
 * JSON in the {@link #TOKEN} extra.
 */
public class SelectTokenActivity extends BaseActivity<SelectTokenPresenter, SelectTokenModel> implements SelectTokenContract.View {
    /**
     * Result extra key; its value is the chosen SwapTokenBean as Gson JSON.
     */
    public static final String TOKEN = "token";

    TextView tvTitle;
    RecyclerView mRecyclerView;
    View mHolderView;
    View noNetContainer;
    NoNetView mNoNetView;
    TextView tvNoData;
    View llNoDataView;

    @Override
    protected void setLayout() {
        setView(R.layout.ac_select_token, 1);
        setHeaderBar(getString(R.string.swap_select_token));
    }

    @Override
    protected void onLeftButtonClick() {
        finish();
    }

    @Override
    protected void processData() {
        tvTitle.setText(R.string.swap_token_balance);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mNoNetView.setOnReloadClickListener(v -> load());
        load();
    }

    private void load() {
        show(mHolderView);
        mPresenter.getTokens();
    }

    /**
     * Shows one of the list, the holder, the no-net and the no-data views.
     */
    private void show(View view) {
        // Only these four views change; a view outside them leaves all four hidden.
        for (View v : new View[]{mRecyclerView, mHolderView, noNetContainer, llNoDataView}) {
            v.setVisibility(v == view ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void showTokens(List<SwapTokenBean> tokens) {
        // An empty list shows the no-data view, and the adapter is still set.
        show(tokens.isEmpty() ? llNoDataView : mRecyclerView);
        mRecyclerView.setAdapter(new TokenAdapter(tokens));
    }

    @Override
    public void showNoNet() {
        show(noNetContainer);
    }

    private void select(SwapTokenBean token) {
        // Gson writes every field, including the balance string the presenter set.
        setResult(RESULT_OK, new Intent().putExtra(TOKEN, new Gson().toJson(token)));
        finish();
    }

    private class TokenAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final List<SwapTokenBean> tokens;

        TokenAdapter(List<SwapTokenBean> tokens) {
            this.tokens = tokens;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_swap_token, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            SwapTokenBean token = tokens.get(position);
            ((TextView) holder.itemView.findViewById(R.id.tv_swap_symbol)).setText(token.getSymbol());
            ((TextView) holder.itemView.findViewById(R.id.tv_swap_name)).setText(token.getName());
            ((TextView) holder.itemView.findViewById(R.id.tv_swap_balance)).setText(token.getBalance());
            // The listener is set again on each bind, so a reused row always selects its current
            // token.
            holder.itemView.setOnClickListener(v -> select(token));
        }

        @Override
        public int getItemCount() {
            return tokens.size();
        }
    }
}
