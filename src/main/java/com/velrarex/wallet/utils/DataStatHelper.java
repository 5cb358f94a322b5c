package com.velrarex.wallet.utils;

/**
 * Tags for where an analytics event comes from.
 */
public class DataStatHelper {
    /**
     * Vote is the only source; a new source needs a new constant here.
     */
    public enum StatAction {
        Vote
    }
}
