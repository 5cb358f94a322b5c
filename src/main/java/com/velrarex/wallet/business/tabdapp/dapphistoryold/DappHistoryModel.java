/*
 * Both calls get the HttpAPI service from IRequest and apply the same io_main transformer before
 * the caller subscribes.
 */
package com.velrarex.wallet.business.tabdapp.dapphistoryold;

import com.velrarex.tron_base.frame.net.IRequest;
import com.velrarex.tron_base.frame.net.RxSchedulers;
import com.velrarex.wallet.bean.dapp.DappHistoryBean;
import com.velrarex.wallet.bean.dapp.DeletHistoryRequest;
import com.velrarex.wallet.bean.dapp.DeletHistoryResponse;
import com.velrarex.wallet.net.HttpAPI;

import io.reactivex.Observable;

import java.util.List;

/**
 * The history the server keeps: its pages, and deleting entries by id.
 */
public class DappHistoryModel implements DappHistoryContract.Model {

    @Override
    public Observable<DappHistoryBean> getDappHistory(String address, int page, int pageSize) {
        return IRequest.getAPI(HttpAPI.class).getDappHistoryList(address, page, pageSize)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<DeletHistoryResponse> deletDappHistory(String address, List<String> id) {
        DeletHistoryRequest request = new DeletHistoryRequest();
        request.setAddress(address);
        // The ids go as one comma-joined string, so ["12", "40"] becomes "12,40". String.join
        // needs a non-null list.
        request.setDapp_ids(String.join(",", id));
        return IRequest.getAPI(HttpAPI.class).deletDappHistory(request)
                .compose(RxSchedulers.io_main());
    }
}
