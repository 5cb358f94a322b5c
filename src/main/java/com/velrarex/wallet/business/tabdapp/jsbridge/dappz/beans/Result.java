package com.velrarex.wallet.business.tabdapp.jsbridge.dappz.beans;

import lombok.Data;

/**
 * The answer of a bridge check: code 0 means the input passed, any other value names the rule that failed.
 */
@Data
public class Result {
    /**
     * A new Result has code 0, which reads as passed until another code is set.
     */
    private int code;
}
