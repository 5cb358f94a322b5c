/*
 * Loads the three data sets of the delegation detail screen and passes them to its view through a
 * shared Callback base. Address names always reach the view, as an empty map on failure, because
 * the view waits for them before loading delegations. Delegations to others are requested by
 * timestamp cursor, and a running count across pages decides whether more remain. Delegations to
 * this address come as a single page. Failures report whether the first page was hit, and each
 * subscription is added to mRxManager.
 */
package com.velrarex.wallet.business.tabassets.stakev2.managementv2.detail;

import com.velrarex.tron_base.frame.net.ICallback;
import com.velrarex.tron_base.frame.net.IObserver;
import com.velrarex.tron_base.frame.net.RxSchedulers;
import com.velrarex.wallet.bean.NameAddressExtraBean;
import com.velrarex.wallet.business.tabassets.stakev2.managementv2.detail.bean.StakeResourceDetailForMeOutput;
import com.velrarex.wallet.business.tabassets.stakev2.managementv2.detail.bean.StakeResourceDetailOutput;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import io.reactivex.disposables.Disposable;

public class StakeManageDetailPresenter extends StakeManageDetailContract.Presenter {
    /** Stake 2.0. */
    static final int STAKE_TYPE = 2;
    /**
     * Rows received so far for the current to-others list; each first page resets it.
     */
    private int loaded;

    @Override
    protected void onStart() {
    }

    @Override
    void getAllAddress() {
        // Only this request is put on io and main threads through RxSchedulers; the delegation
        // requests subscribe to the model's observables as returned.
        mModel.getAllAddress().compose(RxSchedulers.io_main()).subscribe(new IObserver<>(
                new Callback<HashMap<String, NameAddressExtraBean>>(true) {
                    @Override
                    public void onResponse(String tag, HashMap<String, NameAddressExtraBean> names) {
                        mView.onAddressNames(names);
                    }

                    @Override
                    public void onFailure(String tag, String message) {
                        // Replaces the base failure handling, so the view still gets a map and
                        // goes on to load delegations without names.
                        mView.onAddressNames(new HashMap<>());
                    }
                }, "StakeManageDetail_address"));
    }

    @Override
    void getForOther(String address, int type, long timestamp) {
        // A timestamp of 0 marks the first page; later pages pass the last row's timestamp.
        boolean first = timestamp == 0;
        // reverse is always true here.
        mModel.getStakeResourceForOther(address, type, true, timestamp).subscribe(new IObserver<>(
                new Callback<StakeResourceDetailOutput>(first) {
                    @Override
                    public void onResponse(String tag, StakeResourceDetailOutput output) {
                        List<StakeResourceDetailOutput.DataBean> rows = rows(output.getData());
                        // A first page of 20 sets loaded to 20, and a following page of 15 makes
                        // it 35.
                        loaded = (first ? 0 : loaded) + rows.size();
                        // More remain only while the page was non-empty and the count is below the
                        // server total. With a total of 35, the second page above ends paging, and
                        // an empty page ends it even when the total is higher.
                        mView.onDelegations(rows, first, !rows.isEmpty() && loaded < output.getTotal());
                    }
                }, "StakeManageDetail_other"));
    }

    @Override
    void getForMe(String address, int type) {
        // The to-me list is asked for stake type 2 and never paged, so it always reports first and
        // no more.
        mModel.getStakeResourceForMe(address, type, STAKE_TYPE).subscribe(new IObserver<>(
                new Callback<StakeResourceDetailForMeOutput>(true) {
                    @Override
                    public void onResponse(String tag, StakeResourceDetailForMeOutput output) {
                        mView.onDelegations(rows(output.getData()), true, false);
                    }
                }, "StakeManageDetail_me"));
    }

    private static List<StakeResourceDetailOutput.DataBean> rows(List<StakeResourceDetailOutput.DataBean> data) {
        // A null list becomes empty, so the view and the page count never see null.
        return data == null ? new ArrayList<>() : data;
    }

    /**
     * An inner class, so it reaches mView and mRxManager; first decides how onLoadFail reports a
     * failure.
     */
    private abstract class Callback<T> implements ICallback<T> {
        private final boolean first;

        Callback(boolean first) {
            this.first = first;
        }

        @Override
        public void onFailure(String tag, String message) {
            mView.onLoadFail(first);
        }

        @Override
        public void onSubscribe(Disposable d) {
            // Every request here adds its subscription to the same mRxManager.
            mRxManager.add(d);
        }
    }
}
