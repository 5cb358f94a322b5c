package com.velrarex.wallet.utils.addressscam;

import com.velrarex.tron_base.frame.net.IRequest;
import com.velrarex.tron_base.frame.net.RxSchedulers;
import com.velrarex.wallet.bean.RiskAccountOutput;
import com.velrarex.wallet.net.HttpAPI;

import io.reactivex.Observable;

/**
 * Asks the backend whether an address is a known scam; the answer arrives on the main thread, and
 * a failed request reads as not risky.
 */
public class AddressManager {

    /**
     * A failed request becomes one empty RiskAccountOutput, so subscribers get an item, not
     * onError, from the request.
     */
    public static Observable<RiskAccountOutput> checkSingleAddressScam(String address) {
        return IRequest.getAPI(HttpAPI.class).getAddressRisk(address)
                .onErrorReturnItem(new RiskAccountOutput())
                .compose(RxSchedulers.io_main());
    }
}
