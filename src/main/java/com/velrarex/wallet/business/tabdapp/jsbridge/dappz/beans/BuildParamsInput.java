package com.velrarex.wallet.business.tabdapp.jsbridge.dappz.beans;

import lombok.Data;

/**
 * A DApp's request to build a shielded (z-TRON) transfer, read from the bridge's JSON.
 */
@Data
public class BuildParamsInput {
    private String fromAddress;
    private String toAddress;
    private String tokenAddress;
    private String shieldAddress;
    private String memo;
    private String amount;
    private int tokenType;
    private long tokenId;
    /**
     * The field name is all lower case after fee, so its Lombok accessors are getFeelimit and
     * setFeelimit.
     */
    private long feelimit;
    private int precision;
    private long scalingFactor;
}
