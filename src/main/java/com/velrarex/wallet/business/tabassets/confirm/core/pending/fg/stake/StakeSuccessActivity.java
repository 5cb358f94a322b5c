/*
 * Shows the voting power gained from staking and the average APR of a suggested vote split.
 * processData wires both buttons to the presenter, shows the loading dialog and starts the load.
 * The presenter then drives the page through updateVoteApr, showVotes, showLoadFailed and
 * getRecyclerView. The APR text is kept in formatApr for getFormatApr.
 */
package com.velrarex.wallet.business.tabassets.confirm.core.pending.fg.stake;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velrarex.tron_base.frame.base.BaseActivity;
import com.velrarex.wallet.R;
import com.velrarex.wallet.business.tabassets.vote.fastvote.VoteWitnessBean;

import java.util.ArrayList;
import java.util.Locale;

/**
 * After staking: the suggested split of the voting power over the top witnesses with its APR, vote
 * in one tap, or pick witnesses by hand.
 */
public class StakeSuccessActivity extends BaseActivity<StakeSuccessPresenter, StakeSuccessModel>
        implements StakeSuccessContract.View {
    /**
     * Empty until updateVoteApr runs, so getFormatApr returns "" before the data loads.
     */
    private String formatApr = "";

    public static void start(Context context) {
        context.startActivity(new Intent(context, StakeSuccessActivity.class));
    }

    @Override
    protected void setLayout() {
        setView(R.layout.ac_stake_success, 1);
        setHeaderBar(getString(R.string.stake_success_title));
    }

    @Override
    protected void onLeftButtonClick() {
        finish();
    }

    @Override
    protected void processData() {
        findViewById(R.id.btn_vote_profit).setOnClickListener(v -> mPresenter.voteToProfit());
        findViewById(R.id.btn_other_vote).setOnClickListener(v -> mPresenter.startOtherVote());
        showLoadingDialog();
        mPresenter.initVoteData();
    }

    @Override
    public void updateVoteApr(ArrayList<VoteWitnessBean> beans, long tpsAmount) {
        // Weights each witness's APR by the votes it gets: APR 4.0 with 300 votes and 5.0 with 100
        // gives (1200 + 500) / 400 = 4.25, shown as "4.25%".
        double weighted = 0;
        long total = 0;
        for (VoteWitnessBean bean : beans) {
            // The vote count is a string; a value that is not a whole number makes parseLong throw
            // NumberFormatException.
            long votes = Long.parseLong(bean.getVoteCount());
            weighted += bean.getDataBean().getAnnualized_income() * votes;
            total += votes;
        }
        // With no votes the average is set to 0 rather than dividing by zero, which would give
        // NaN; Locale.US keeps the decimal point a dot.
        formatApr = String.format(Locale.US, "%.2f%%", total == 0 ? 0 : weighted / total);
        ((TextView) findViewById(R.id.tv_voting_power)).setText(getString(R.string.stake_success_votes, tpsAmount));
        ((TextView) findViewById(R.id.tv_total_apr)).setText(getString(R.string.confirm_vote_apr, formatApr));
    }

    @Override
    public void showVotes() {
        findViewById(R.id.ll_votes).setVisibility(View.VISIBLE);
        findViewById(R.id.tv_load_failed).setVisibility(View.GONE);
    }

    @Override
    public RecyclerView getRecyclerView() {
        return findViewById(R.id.rv_votes);
    }

    @Override
    public void showLoadFailed() {
        // Dismisses the dialog shown in processData before revealing the failure text.
        dismissLoadingDialog();
        findViewById(R.id.tv_load_failed).setVisibility(View.VISIBLE);
    }

    @Override
    public String getFormatApr() {
        return formatApr;
    }
}
