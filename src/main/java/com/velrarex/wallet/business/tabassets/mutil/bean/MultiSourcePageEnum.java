package com.velrarex.wallet.business.tabassets.mutil.bean;

/**
 * Which flow opened the multi-sign address picker.
 */
public enum MultiSourcePageEnum {
    /**
     * This is the only source, and it is passed to the picker as a Serializable extra.
     */
    Vote
}
