package com.velrarex.wallet.business.tabassets.vote.fastvote;

import com.velrarex.wallet.bean.vote.WitnessOutput;

/**
 * A witness row in a vote list with the votes given to it and whether its edit row shows.
 */
public class VoteWitnessBean {
    private WitnessOutput.DataBean dataBean;
    private boolean visibility;
    /**
     * Kept as the text typed. VoteSelectSRActivity.start copies it, keyed by the witness address,
     * to prefill the edit field.
     */
    private String voteCount;

    public WitnessOutput.DataBean getDataBean() {
        return dataBean;
    }

    public void setDataBean(WitnessOutput.DataBean dataBean) {
        this.dataBean = dataBean;
    }

    public boolean isVisibility() {
        return visibility;
    }

    public void setVisibility(boolean visibility) {
        this.visibility = visibility;
    }

    public String getVoteCount() {
        return voteCount;
    }

    public void setVoteCount(String voteCount) {
        this.voteCount = voteCount;
    }
}
