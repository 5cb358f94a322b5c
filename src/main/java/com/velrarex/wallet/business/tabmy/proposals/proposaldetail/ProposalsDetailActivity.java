/*
 * Fills the screen in two passes. processData writes everything the ProposalBean holds and hides
 * the proposer row, then asks the presenter to sort the approvers. showApprovers later adds the
 * proposer's name, the valid-vote count and the three approver groups. Parameters appear as plain
 * text rows through a small adapter. Each approver group becomes tag views in its flow layout,
 * whose parent is hidden when the group is empty.
 */
package com.velrarex.wallet.business.tabmy.proposals.proposaldetail;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.velrarex.tron_base.frame.base.BaseActivity;
import com.velrarex.wallet.R;
import com.velrarex.wallet.bean.ProposalBean;
import com.velrarex.wallet.customview.ZFlowLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Shows one proposal handed over as the extra PROPOSAL: id, state, proposer, the parameters it
 * changes, its votes and times, and its approvers grouped by the witness list.
 */
public class ProposalsDetailActivity extends BaseActivity<ProposalsDetailPresenter, ProposalsDetailModel>
        implements ProposalsDetailContract.View {
    /**
     * Intent extra key; its value must be a Serializable ProposalBean.
     */
    public static final String PROPOSAL = "PROPOSAL";

    @BindView(R.id.tv_proposals_id)
    TextView tvProposalsId;
    @BindView(R.id.tv_proposals_state)
    TextView tvProposalsState;
    @BindView(R.id.tv_proposals_name)
    TextView tvProposalsName;
    @BindView(R.id.ll_proposals_name)
    LinearLayout llProposalsName;
    @BindView(R.id.rv_proposal)
    RecyclerView rvProposal;
    @BindView(R.id.title_all_votes)
    TextView titleAllVotes;
    @BindView(R.id.num_all_votes)
    TextView numAllVotes;
    @BindView(R.id.num_valid_votes)
    TextView numValidVotes;
    @BindView(R.id.rl_vote_detail)
    RelativeLayout rlVoteDetail;
    @BindView(R.id.tv_create_time)
    TextView tvCreateTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.zfl_representatives)
    ZFlowLayout zflRepresentatives;
    @BindView(R.id.zfl_partners)
    ZFlowLayout zflPartners;
    @BindView(R.id.zfl_candidates)
    ZFlowLayout zflCandidates;
    @BindView(R.id.tv_proposals_agree)
    TextView tvProposalsAgree;
    @BindView(R.id.tv_proposals_cancle)
    TextView tvProposalsCancle;
    @BindView(R.id.tv_proposals_unclick)
    TextView tvProposalsUnclick;
    @BindView(R.id.ll_operation)
    LinearLayout llOperation;
    @BindView(R.id.scoll_content)
    NestedScrollView scollContent;
    @BindView(R.id.title_valid_votes)
    TextView titleValidVotes;
    @BindView(R.id.tv_no_approvers)
    TextView tvNoApprovers;

    @Override
    protected void setLayout() {
        setView(R.layout.ac_proposals_detail, 1);
        setHeaderBar(getString(R.string.proposal_detail));
    }

    @Override
    protected void processData() {
        ProposalBean proposal = (ProposalBean) getIntent().getSerializableExtra(PROPOSAL);
        // Without a proposal the views keep their layout defaults and the presenter is never asked
        // for approvers.
        if (proposal == null) {
            return;
        }
        tvProposalsId.setText("#" + proposal.proposalId);
        tvProposalsState.setText(proposal.state);
        // Hidden until showApprovers finds a non-empty name for the proposer.
        llProposalsName.setVisibility(View.GONE);
        List<String> params = new ArrayList<>();
        // One row per parameter entry, key and value formatted through proposal_param, in the
        // map's iteration order.
        for (Map.Entry<Long, Long> e : proposal.parameters.entrySet()) {
            params.add(getString(R.string.proposal_param, e.getKey(), e.getValue()));
        }
        rvProposal.setLayoutManager(new LinearLayoutManager(this));
        rvProposal.setAdapter(new ParamAdapter(params));
        // Counts every approval, including approvers missing from the witness list.
        numAllVotes.setText(String.valueOf(proposal.approvals.size()));
        // Locale.US fixes the digits while the device's default time zone is used; the Date
        // constructor reads the stored times as milliseconds since the epoch.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US);
        tvCreateTime.setText(format.format(new Date(proposal.createTime)));
        tvEndTime.setText(format.format(new Date(proposal.expirationTime)));
        llOperation.setVisibility(View.GONE);
        // The message appears for an empty approval list; the presenter is still called, and fill
        // then hides each empty group.
        tvNoApprovers.setVisibility(proposal.approvals.isEmpty() ? View.VISIBLE : View.GONE);
        mPresenter.getApprovers(proposal.proposerAddress, proposal.approvals);
    }

    @Override
    public void showApprovers(String proposerName, List<String> representatives,
            List<String> partners, List<String> candidates) {
        if (proposerName != null && !proposerName.isEmpty()) {
            tvProposalsName.setText(proposerName);
            llProposalsName.setVisibility(View.VISIBLE);
        }
        // Valid votes count only representatives; for example 5 approvals with 3 in the top 27
        // show 5 in all and 3 valid.
        numValidVotes.setText(String.valueOf(representatives.size()));
        fill(zflRepresentatives, representatives);
        fill(zflPartners, partners);
        fill(zflCandidates, candidates);
    }

    private void fill(ZFlowLayout layout, List<String> names) {
        // Clearing first keeps a repeated call from adding the tags twice.
        layout.removeAllViews();
        for (String name : names) {
            TextView tag = new TextView(this);
            tag.setText(name);
            tag.setBackgroundResource(R.drawable.bg_approver);
            // 6dp in pixels; at density 2.0 that gives 12px side padding, 6px top and bottom
            // padding, and 12px right and bottom margins.
            int pad = (int) (6 * getResources().getDisplayMetrics().density);
            tag.setPadding(pad, pad / 2, pad, pad / 2);
            ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.setMargins(0, 0, pad, pad);
            layout.addView(tag, lp);
        }
        ((View) layout.getParent()).setVisibility(names.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void onLeftButtonClick() {
        finish();
    }

    /**
     * Keeps the list it is given and shows each string as one TextView row.
     */
    private static class ParamAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final List<String> items;

        ParamAdapter(List<String> items) {
            this.items = items;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView tv = new TextView(parent.getContext());
            // These 4 are raw pixels, not dp.
            tv.setPadding(0, 4, 0, 4);
            return new RecyclerView.ViewHolder(tv) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText(items.get(position));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
