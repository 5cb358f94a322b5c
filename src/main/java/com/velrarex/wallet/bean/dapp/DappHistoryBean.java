package com.velrarex.wallet.bean.dapp;

import com.velrarex.wallet.business.tabdapp.dapphistory.bean.DAppDataBean;

import java.util.List;

/**
 * One page of a wallet's DApp history as the server keeps it.
 */
public class DappHistoryBean {
    private List<DAppDataBean> data;

    /**
     * May return null, since the field has no default list.
     */
    public List<DAppDataBean> getData() {
        return data;
    }
}
