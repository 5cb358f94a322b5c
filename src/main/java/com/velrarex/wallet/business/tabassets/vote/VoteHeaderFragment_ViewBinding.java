/*
 * Connects the vote header fragment's view fields to views looked up by id inside a given root
 * view, and later clears them again. The constructor fills each field through Butter Knife's Utils
 * helpers, casting some lookups to TextView or RelativeLayout. unbind nulls those same fields and
 * the stored target, so each binding can be released only once.
 */
package com.velrarex.wallet.business.tabassets.vote;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrarex.wallet.R;

public class VoteHeaderFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment whose fields were filled; set to null by unbind, which is how a repeated
     * unbind is detected.
     */
    private VoteHeaderFragment target;

    /**
     * Every lookup here is required: if an id is absent from view, the Utils helper fails with an
     * exception naming the quoted field. So the inflated layout must contain all seventeen ids,
     * and the quoted strings only feed that message.
     */
    public VoteHeaderFragment_ViewBinding(VoteHeaderFragment voteHeaderFragment, View view) {
        this.target = voteHeaderFragment;
        voteHeaderFragment.tvAvailableVotes = Utils.findRequiredViewAsType(view, R.id.tv_available_votes, "field 'tvAvailableVotes'", TextView.class);
        voteHeaderFragment.tvTotalVotes = Utils.findRequiredViewAsType(view, R.id.tv_total_vote_rights, "field 'tvTotalVotes'", TextView.class);
        voteHeaderFragment.tvVoted = Utils.findRequiredViewAsType(view, R.id.tv_already_vote, "field 'tvVoted'", TextView.class);
        voteHeaderFragment.tvApr = Utils.findRequiredViewAsType(view, R.id.tv_apr, "field 'tvApr'", TextView.class);
        voteHeaderFragment.tvAvailableTrx = Utils.findRequiredViewAsType(view, R.id.tv_available_trx, "field 'tvAvailableTrx'", TextView.class);
        voteHeaderFragment.tvProfit = Utils.findRequiredViewAsType(view, R.id.tv_profit, "field 'tvProfit'", TextView.class);
        voteHeaderFragment.rlProfitContainer = Utils.findRequiredViewAsType(view, R.id.rl_profit_container, "field 'rlProfitContainer'", RelativeLayout.class);
        // This field, btnPromote, aprContainer, llVotingRightsContainer, toStake,
        // llVotingContainer and ivTips are bound as plain View with no cast check. The others are
        // cast to TextView or RelativeLayout.
        voteHeaderFragment.btnGetProfit = Utils.findRequiredView(view, R.id.btn_get_profit, "field 'btnGetProfit'");
        voteHeaderFragment.btnVote = Utils.findRequiredViewAsType(view, R.id.btn_vote, "field 'btnVote'", RelativeLayout.class);
        voteHeaderFragment.btnPromote = Utils.findRequiredView(view, R.id.to_promote, "field 'btnPromote'");
        voteHeaderFragment.aprContainer = Utils.findRequiredView(view, R.id.ll_apr_container, "field 'aprContainer'");
        voteHeaderFragment.tvAprTitle = Utils.findRequiredViewAsType(view, R.id.tv_apr_title, "field 'tvAprTitle'", TextView.class);
        voteHeaderFragment.llVotingRightsContainer = Utils.findRequiredView(view, R.id.ll_container, "field 'llVotingRightsContainer'");
        voteHeaderFragment.toStake = Utils.findRequiredView(view, R.id.to_stake, "field 'toStake'");
        voteHeaderFragment.tvAvailableTitle = Utils.findRequiredViewAsType(view, R.id.available_vote_right_title, "field 'tvAvailableTitle'", TextView.class);
        voteHeaderFragment.llVotingContainer = Utils.findRequiredView(view, R.id.ll_voting_container, "field 'llVotingContainer'");
        voteHeaderFragment.ivTips = Utils.findRequiredView(view, R.id.iv_tips, "field 'ivTips'");
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        VoteHeaderFragment voteHeaderFragment = this.target;
        // The target is cleared before the fields are nulled, so a second call to unbind finds
        // null and reaches the throw below.
        if (voteHeaderFragment != null) {
            this.target = null;
            voteHeaderFragment.tvAvailableVotes = null;
            voteHeaderFragment.tvTotalVotes = null;
            voteHeaderFragment.tvVoted = null;
            voteHeaderFragment.tvApr = null;
            voteHeaderFragment.tvAvailableTrx = null;
            voteHeaderFragment.tvProfit = null;
            voteHeaderFragment.rlProfitContainer = null;
            voteHeaderFragment.btnGetProfit = null;
            voteHeaderFragment.btnVote = null;
            voteHeaderFragment.btnPromote = null;
            voteHeaderFragment.aprContainer = null;
            voteHeaderFragment.tvAprTitle = null;
            voteHeaderFragment.llVotingRightsContainer = null;
            voteHeaderFragment.toStake = null;
            voteHeaderFragment.tvAvailableTitle = null;
            voteHeaderFragment.llVotingContainer = null;
            voteHeaderFragment.ivTips = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
