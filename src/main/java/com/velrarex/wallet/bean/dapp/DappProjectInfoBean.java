package com.velrarex.wallet.bean.dapp;

import lombok.Data;

/**
 * A DApp project as the backend knows it: its name, shown in the confirm screen's header, and home url.
 */
@Data
public class DappProjectInfoBean {
    private String name;
    private String home_url;
}
