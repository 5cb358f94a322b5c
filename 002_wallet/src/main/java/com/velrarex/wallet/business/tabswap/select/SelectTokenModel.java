package com.velrarex.wallet.business.tabswap.select;

import com.velrarex.tron_base.frame.net.IRequest;
import com.velrarex.wallet.bean.swap.SwapWhiteListOutput;
import com.velrarex.wallet.net.HttpAPI;

import io.reactivex.Observable;

import java.math.BigDecimal;

public class SelectTokenModel implements SelectTokenContract.Model {

    /**
     * Obtained once when the model is constructed and reused for every request.
     */
    private final HttpAPI httpAPI = IRequest.getAPI(HttpAPI.class);

    @Override
    public Observable<SwapWhiteListOutput> getWhiteListTokens() {
        // Passes the API observable through unchanged.
        return this.httpAPI.getWhiteListTokens();
    }

    @Override
    public Observable<BigDecimal> getBalanceByAddress(String currentAddress, String[] queryAddress) {
        return null;
    }
}
