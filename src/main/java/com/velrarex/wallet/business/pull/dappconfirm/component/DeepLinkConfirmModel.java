package com.velrarex.wallet.business.pull.dappconfirm.component;

import java.io.Serializable;

/**
 * The confirm model of dapp
 *
 */

public enum DeepLinkConfirmModel implements Serializable {
    /**
     * Three confirm modes for a dapp request; order gives ordinal values.
     */
    SAFE, QUICK, WHITE;
}
