package com.velrarex.wallet.business.tabassets.confirm.core.pending.fg.stake;

import com.velrarex.tron_base.frame.net.IRequest;
import com.velrarex.wallet.bean.vote.WitnessOutput;
import com.velrarex.wallet.business.tabassets.stakev2.QueryAccountModel;
import com.velrarex.wallet.net.HttpAPI;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * The account and its resources through QueryAccountModel's fallback chain, and the witness list
 * from the backend, top ranked first, cut to the limit asked for.
 */
public class StakeSuccessModel extends QueryAccountModel implements StakeSuccessContract.Model {

    @Override
    public Observable<WitnessOutput> requestWitnessList(String address, int start, int sort, int limit, int type) {
        // The whole list is fetched on each call, sorted by ascending real-time ranking, and cut
        // to start through start + limit, clamped to its size. With 2 entries, start 0 and limit
        // 3, both entries come back. A start past the end gives an empty list.
        return IRequest.getAPI(HttpAPI.class).getWitnessList().map(output -> {
            List<WitnessOutput.DataBean> data = new ArrayList<>(output.getData());
            data.sort(Comparator.comparingInt(WitnessOutput.DataBean::getRealTimeRanking));
            output.setData(new ArrayList<>(data.subList(Math.min(start, data.size()),
                    Math.min(start + limit, data.size()))));
            return output;
        });
    }
}
