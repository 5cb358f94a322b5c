package com.velrarex.wallet.business.tabdapp.jsbridge.dappz.beans;

import lombok.Data;

/**
 * A DApp's request for the shielded balance of a z-address in one TRC20 token.
 */
@Data
public class PrivacyBalanceInput {
    private String privacyAddress;
    private String tokenAddress;
    private String shieldAddress;
    private int precision;
    /**
     * scalingFactor is a long here, while PrivacyUTXOByTokenInput holds it as an int.
     */
    private long scalingFactor;
}
