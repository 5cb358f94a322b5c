package com.velrarex.wallet.business.tabdapp.jsbridge.dappz.beans;

import lombok.Data;

/**
 * A DApp's request for a page of a z-address's notes in one token; UTXOByTokenInputDeserializer fills it.
 */
@Data
public class PrivacyUTXOByTokenInput {
    private String address;
    private String tokenAddress;
    private String shieldAddress;
    /**
     * When the JSON gives 0, the deserializer looks this up, and it sets precision to 6.
     */
    private int scalingFactor;
    private int precision;
    private int tokenType;
    private int pageNo;
    private int pageSize;
}
