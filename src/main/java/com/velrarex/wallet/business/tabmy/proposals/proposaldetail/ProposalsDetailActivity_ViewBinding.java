/*
 * Binds the proposal detail layout's views into the activity's fields, and later clears them. A
 * constructor looks up each required view by resource id under a root view and casts it to the
 * field's type. unbind then nulls those same fields. Binding must happen before the fields are
 * used, and each binding object can be unbound only once.
 */
package com.velrarex.wallet.business.tabmy.proposals.proposaldetail;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrarex.wallet.R;
import com.velrarex.wallet.customview.ZFlowLayout;

public class ProposalsDetailActivity_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can reach the activity; it is set to null by the first unbind, which marks this
   * binding as cleared.
   */
  private ProposalsDetailActivity target;

  /**
   * Uses the window's decor view as the search root, so it should run after the activity has set
   * its content view, or the id lookups will fail.
   */
  public ProposalsDetailActivity_ViewBinding(ProposalsDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws an exception naming the quoted field if the id is absent under source or
   * the view is not of the given class. A layout edit that drops or retypes a view therefore fails
   * here at bind time, not later on first use.
   */
  public ProposalsDetailActivity_ViewBinding(ProposalsDetailActivity target, View source) {
    this.target = target;

    target.tvProposalsId = Utils.findRequiredViewAsType(source, R.id.tv_proposals_id, "field 'tvProposalsId'", TextView.class);
    target.tvProposalsState = Utils.findRequiredViewAsType(source, R.id.tv_proposals_state, "field 'tvProposalsState'", TextView.class);
    target.tvProposalsName = Utils.findRequiredViewAsType(source, R.id.tv_proposals_name, "field 'tvProposalsName'", TextView.class);
    target.llProposalsName = Utils.findRequiredViewAsType(source, R.id.ll_proposals_name, "field 'llProposalsName'", LinearLayout.class);
    target.rvProposal = Utils.findRequiredViewAsType(source, R.id.rv_proposal, "field 'rvProposal'", RecyclerView.class);
    target.titleAllVotes = Utils.findRequiredViewAsType(source, R.id.title_all_votes, "field 'titleAllVotes'", TextView.class);
    target.numAllVotes = Utils.findRequiredViewAsType(source, R.id.num_all_votes, "field 'numAllVotes'", TextView.class);
    target.numValidVotes = Utils.findRequiredViewAsType(source, R.id.num_valid_votes, "field 'numValidVotes'", TextView.class);
    target.rlVoteDetail = Utils.findRequiredViewAsType(source, R.id.rl_vote_detail, "field 'rlVoteDetail'", RelativeLayout.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    target.zflRepresentatives = Utils.findRequiredViewAsType(source, R.id.zfl_representatives, "field 'zflRepresentatives'", ZFlowLayout.class);
    target.zflPartners = Utils.findRequiredViewAsType(source, R.id.zfl_partners, "field 'zflPartners'", ZFlowLayout.class);
    target.zflCandidates = Utils.findRequiredViewAsType(source, R.id.zfl_candidates, "field 'zflCandidates'", ZFlowLayout.class);
    target.tvProposalsAgree = Utils.findRequiredViewAsType(source, R.id.tv_proposals_agree, "field 'tvProposalsAgree'", TextView.class);
    target.tvProposalsCancle = Utils.findRequiredViewAsType(source, R.id.tv_proposals_cancle, "field 'tvProposalsCancle'", TextView.class);
    target.tvProposalsUnclick = Utils.findRequiredViewAsType(source, R.id.tv_proposals_unclick, "field 'tvProposalsUnclick'", TextView.class);
    target.llOperation = Utils.findRequiredViewAsType(source, R.id.ll_operation, "field 'llOperation'", LinearLayout.class);
    target.scollContent = Utils.findRequiredViewAsType(source, R.id.scoll_content, "field 'scollContent'", NestedScrollView.class);
    target.titleValidVotes = Utils.findRequiredViewAsType(source, R.id.title_valid_votes, "field 'titleValidVotes'", TextView.class);
    target.tvNoApprovers = Utils.findRequiredViewAsType(source, R.id.tv_no_approvers, "field 'tvNoApprovers'", TextView.class);
  }

  @Override
  public void unbind() {
    ProposalsDetailActivity target = this.target;
    // A second call throws rather than passing quietly, since this binding has already been
    // detached from its activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so this binding stops holding the activity even though the field clearing
    // follows.
    this.target = null;

    // Nulling every bound field drops the activity's references to the view tree so the views can
    // be reclaimed.
    target.tvProposalsId = null;
    target.tvProposalsState = null;
    target.tvProposalsName = null;
    target.llProposalsName = null;
    target.rvProposal = null;
    target.titleAllVotes = null;
    target.numAllVotes = null;
    target.numValidVotes = null;
    target.rlVoteDetail = null;
    target.tvCreateTime = null;
    target.tvEndTime = null;
    target.zflRepresentatives = null;
    target.zflPartners = null;
    target.zflCandidates = null;
    target.tvProposalsAgree = null;
    target.tvProposalsCancle = null;
    target.tvProposalsUnclick = null;
    target.llOperation = null;
    target.scollContent = null;
    target.titleValidVotes = null;
    target.tvNoApprovers = null;
  }
}
