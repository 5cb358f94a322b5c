/*
 * Carries one long dappToMainFee through a plain getter and setter; it stays zero until set.
 */
package com.velrarex.wallet.bean.dapp;

public class DappToMainFeeResponse {
    private long dappToMainFee;

    public long getDappToMainFee() {
        return dappToMainFee;
    }

    public void setDappToMainFee(long dappToMainFee) {
        this.dappToMainFee = dappToMainFee;
    }
}
