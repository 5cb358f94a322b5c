/*
 * Works on the witness list fetched by the model. One pass finds the proposer's name. A second
 * pass looks each approver up by address, keeps the index of the first match as its rank, and
 * picks a display name. The three resulting lists go to the view in a single showApprovers call. A
 * failed fetch shows the reload toast and leaves the view unchanged.
 */
package com.velrarex.wallet.business.tabmy.proposals.proposaldetail;

import com.velrarex.wallet.R;
import com.velrarex.wallet.bean.vote.WitnessOutput;

import java.util.ArrayList;
import java.util.List;

/**
 * Matches a proposal's approvers against the witness list, which is ranked by votes: the first 27
 * are the representatives, the next 100 the partners, the rest (and anyone not listed) candidates.
 */
public class ProposalsDetailPresenter extends ProposalsDetailContract.Presenter {
    static final int REPRESENTATIVES = 27;
    /**
     * An exclusive upper rank, not a count: ranks 27 to 126 are partners.
     */
    static final int PARTNERS = 127;

    @Override
    protected void onStart() {
    }

    @Override
    public void getApprovers(String proposer, List<String> approvals) {
        mRxManager.add(mModel.getWitnessList().subscribe(output -> {
            List<WitnessOutput.DataBean> witnesses =
                    output.getData() == null ? new ArrayList<>() : output.getData();
            List<String> representatives = new ArrayList<>();
            List<String> partners = new ArrayList<>();
            List<String> candidates = new ArrayList<>();
            String proposerName = null;
            for (WitnessOutput.DataBean witness : witnesses) {
                // If an address appears more than once, the last matching witness gives the name.
                if (witness.getAddress() != null && witness.getAddress().equals(proposer)) {
                    proposerName = witness.getName();
                }
            }
            for (String approver : approvals) {
                int rank = -1;
                // The address stays as the name when the witness is unlisted or its name is null
                // or empty.
                String name = approver;
                for (int i = 0; i < witnesses.size(); i++) {
                    if (approver.equals(witnesses.get(i).getAddress())) {
                        rank = i;
                        String witnessName = witnesses.get(i).getName();
                        if (witnessName != null && !witnessName.isEmpty()) {
                            name = witnessName;
                        }
                        break;
                    }
                }
                // For example rank 30 is a partner, while rank -1 (an unlisted approver) or rank
                // 200 is a candidate.
                if (rank >= 0 && rank < REPRESENTATIVES) {
                    representatives.add(name);
                } else if (rank >= 0 && rank < PARTNERS) {
                    partners.add(name);
                } else {
                    candidates.add(name);
                }
            }
            mView.showApprovers(proposerName, representatives, partners, candidates);
        }, throwable -> mView.toast(mView.getIContext().getString(R.string.reload))));
    }
}
