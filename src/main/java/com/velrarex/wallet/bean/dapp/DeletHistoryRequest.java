/*
 * Holds two strings, an address and dapp_ids, each with a getter and setter; both stay null until
 * their setters run.
 */
package com.velrarex.wallet.bean.dapp;

public class DeletHistoryRequest {

    private String address;
    private String dapp_ids;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getDapp_ids() {
        return dapp_ids;
    }

    public void setDapp_ids(String dapp_ids) {
        this.dapp_ids = dapp_ids;
    }
}
