package com.velrarex.wallet.bean.dapp;

import java.util.List;

/**
 * The words most searched for DApps.
 */
public class DappHotBean {
    /**
     * Each entry is one search word.
     */
    private List<String> data;
}
