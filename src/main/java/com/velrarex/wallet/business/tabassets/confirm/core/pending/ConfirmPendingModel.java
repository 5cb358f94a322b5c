/*
 * Requests transaction details for a hash from HttpAPI and returns the Observable after composing
 * it with RxSchedulers.io_main.
 */
package com.velrarex.wallet.business.tabassets.confirm.core.pending;

import com.velrarex.tron_base.frame.net.IRequest;
import com.velrarex.tron_base.frame.net.RxSchedulers;
import com.velrarex.wallet.bean.token.TransactionInfoBean;
import com.velrarex.wallet.net.HttpAPI;

import io.reactivex.Observable;

public class ConfirmPendingModel implements ConfirmPendingContract.Model {
    @Override
    public Observable<TransactionInfoBean> getTransactionInfo(String hash) {
        return IRequest.getAPI(HttpAPI.class).getTrasactionInfo(hash).compose(RxSchedulers.io_main());
    }
}
