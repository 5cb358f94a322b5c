package com.velrarex.wallet.business.tabdapp.jsbridge.dappz.beans;

import lombok.Data;

/**
 * A DApp's request for a shielded address of one TRC20 token and its shield contract.
 */
@Data
public class PrivacyAddressInput {
    private String tokenAddress;
    /**
     * Both addresses are kept as the strings the DApp sent, with no format check here.
     */
    private String shieldAddress;
}
