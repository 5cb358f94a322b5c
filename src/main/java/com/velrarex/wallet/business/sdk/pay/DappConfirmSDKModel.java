/*
 * Posts the given request body through the HTTP API's addDappRecord call and returns the
 * Observable after applying RxSchedulers.io_main(). The response stays untyped as Object.
 */
package com.velrarex.wallet.business.sdk.pay;

import com.velrarex.tron_base.frame.net.IRequest;
import com.velrarex.tron_base.frame.net.RxSchedulers;
import com.velrarex.wallet.net.HttpAPI;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public class DappConfirmSDKModel implements DappConfirmSDKContract.Model {
    @Override
    public Observable<Object> addDappRecord(RequestBody body) {
        return IRequest.getAPI(HttpAPI.class).addDappRecord(body).compose(RxSchedulers.io_main());
    }
}
