/*
 * Holds the fields of one contract call request. Lombok's @Data supplies getters, setters, equals,
 * hashCode and toString, so a field added here can be read and written by name with no further
 * code.
 */
package com.velrarex.wallet.business.tabdapp.jsbridge.dappz.beans;

import java.util.List;

import lombok.Data;

/**
 * A DApp's smart-contract call through the bridge; TriggerDeserializer fills it from JSON.
 */
@Data
public class TriggerSmartContractInput {
    private String contractAddrStr;
    private String methodStr;
    private String argsStr;
    private String tokenId;
    private String ownerAddress;
    private String shieldType;
    private String toAddress;
    private String fromAddress;
    private boolean hex;
    private boolean needEncode;
    private long feeLimit;
    private long callValue;
    private long scalingFactor;
    private long tokenType;
    private int precision;
    private String toAmount;
    private String fromAmount;
    private List<String> paramsSignatures;
}
