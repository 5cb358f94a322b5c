/*
 * Posts the SDK verification body through HttpAPI.requestSdkVerfiy and returns the response
 * Observable with the shared RxSchedulers.io_main transform applied.
 */
package com.velrarex.wallet.business.sdk.model;

import com.velrarex.tron_base.frame.net.IRequest;
import com.velrarex.tron_base.frame.net.RxSchedulers;
import com.velrarex.wallet.business.sdk.bean.VerifySdkOutput;
import com.velrarex.wallet.net.HttpAPI;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public class VerifySdkModel {

    public Observable<VerifySdkOutput> requestVerifySdk(RequestBody info) {
        return IRequest.getAPI(HttpAPI.class)
                .requestSdkVerfiy(info)
                .compose(RxSchedulers.io_main());
    }

}
