/*
 * Supplies the witness list to the proposal detail contract as an Observable taken from the HTTP
 * API.
 */
package com.velrarex.wallet.business.tabmy.proposals.proposaldetail;

import com.velrarex.tron_base.frame.net.IRequest;
import com.velrarex.tron_base.frame.net.RxSchedulers;
import com.velrarex.wallet.bean.vote.WitnessOutput;
import com.velrarex.wallet.net.HttpAPI;

import io.reactivex.Observable;

public class ProposalsDetailModel implements ProposalsDetailContract.Model {
    @Override
    public Observable<WitnessOutput> getWitnessList() {
        // Returns the API call with the shared io_main transformer composed on.
        return IRequest.getAPI(HttpAPI.class)
                .getWitnessList()
                .compose(RxSchedulers.io_main());
    }
}
