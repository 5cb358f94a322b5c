package com.velrarex.wallet.business.tabmy.proposals.proposaldetail;

import com.velrarex.tron_base.frame.base.BaseModel;
import com.velrarex.tron_base.frame.base.BasePresenter;
import com.velrarex.tron_base.frame.base.BaseView;
import com.velrarex.wallet.bean.vote.WitnessOutput;

import io.reactivex.Observable;

import java.util.List;

/**
 * The proposal detail screen: the proposal's approvers sorted into the witness list's
 * representatives, partners and candidates.
 */
public interface ProposalsDetailContract {
    interface View extends BaseView {
        /** Each list holds the names (or addresses, when unnamed) of the approvers in one group. */
        void showApprovers(String proposerName, List<String> representatives, List<String> partners,
                List<String> candidates);
    }

    interface Model extends BaseModel {
        /**
         * The ranked list that the approvers are sorted into groups by.
         */
        Observable<WitnessOutput> getWitnessList();
    }

    abstract class Presenter extends BasePresenter<Model, View> {
        /**
         * proposer and approvals are compared with the witnesses' addresses. The result comes back
         * through View.showApprovers.
         */
        public abstract void getApprovers(String proposer, List<String> approvals);
    }
}
