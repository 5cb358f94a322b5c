/*
 * Fetches the witness list, and the reward status for an address, from HttpAPI. Each stream is
 * passed through RxSchedulers.io_main and returned without caching or further mapping.
 */
package com.velrarex.wallet.business.tabassets.vote;

import com.velrarex.tron_base.frame.net.IRequest;
import com.velrarex.tron_base.frame.net.RxSchedulers;
import com.velrarex.wallet.bean.vote.RewardOutput;
import com.velrarex.wallet.bean.vote.WitnessOutput;
import com.velrarex.wallet.net.HttpAPI;

import io.reactivex.Observable;

public class VoteNewModel implements VoteNewContract.Model {

    @Override
    public Observable<WitnessOutput> getWitnessList() {
        return IRequest.getAPI(HttpAPI.class)
                .getWitnessList()
                .compose(RxSchedulers.<WitnessOutput>io_main());
    }

    @Override
    public Observable<RewardOutput> canReward(String address) {
        // The address is forwarded unchanged to the request; no validation happens here.
        return IRequest.getAPI(HttpAPI.class)
                .canReward(address)
                .compose(RxSchedulers.<RewardOutput>io_main());
    }

}
