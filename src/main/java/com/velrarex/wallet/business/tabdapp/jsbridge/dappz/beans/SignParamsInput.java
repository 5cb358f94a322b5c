package com.velrarex.wallet.business.tabdapp.jsbridge.dappz.beans;

import java.util.List;

import lombok.Data;

/**
 * A DApp's request to sign shielded parameters: the alphas and the encoded shield parameters.
 */
@Data
public class SignParamsInput {
    private List<String> alphas;
    /**
     * The field name is all lower case, so its accessors are getShieldparam and setShieldparam.
     */
    private String shieldparam;
}
