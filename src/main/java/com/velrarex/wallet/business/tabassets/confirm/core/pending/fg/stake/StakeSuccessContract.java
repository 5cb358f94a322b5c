/*
 * Declares the model, view and presenter of the after-stake page. The model fetches witnesses, the
 * account and its resources as Observables. The presenter loads the data and handles the two
 * buttons, and the view shows the result.
 */
package com.velrarex.wallet.business.tabassets.confirm.core.pending.fg.stake;

import androidx.recyclerview.widget.RecyclerView;

import com.velrarex.tron_base.frame.base.BaseModel;
import com.velrarex.tron_base.frame.base.BasePresenter;
import com.velrarex.tron_base.frame.base.BaseView;
import com.velrarex.wallet.bean.vote.WitnessOutput;
import com.velrarex.wallet.business.tabassets.vote.fastvote.VoteWitnessBean;

import io.reactivex.Observable;

import java.util.ArrayList;

import org.tron.api.GrpcAPI;
import org.tron.protos.Protocol;

/**
 * The page after staking: a suggested vote split of the new voting power over the top witnesses.
 */
public interface StakeSuccessContract {
    interface Model extends BaseModel {
        /**
         * start and limit select a slice of the list; StakeSuccessModel sorts by real-time ranking
         * before cutting it.
         */
        Observable<WitnessOutput> requestWitnessList(String address, int start, int sort, int limit, int type);

        Observable<Protocol.Account> getAccount(Protocol.Account account, String address);

        Observable<GrpcAPI.AccountResourceMessage> getAccountResourceMessage(
                GrpcAPI.AccountResourceMessage accountResourceMessage, String address);
    }

    interface View extends BaseView {
        /**
         * tpsAmount is the voting power shown; beans carry each witness's APR and the votes
         * assigned to it.
         */
        void updateVoteApr(ArrayList<VoteWitnessBean> beans, long tpsAmount);

        void showVotes();

        RecyclerView getRecyclerView();

        void showLoadFailed();

        /**
         * Returns the APR text last computed by updateVoteApr.
         */
        String getFormatApr();
    }

    abstract class Presenter extends BasePresenter<Model, View> {
        public abstract void initVoteData();

        public abstract void voteToProfit();

        public abstract void startOtherVote();
    }
}
