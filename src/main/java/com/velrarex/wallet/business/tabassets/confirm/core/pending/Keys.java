/*
 * Holds string key names for this package, each equal to its constant's name.
 */
package com.velrarex.wallet.business.tabassets.confirm.core.pending;

public class Keys {
    public static final String BaseParam = "BaseParam";
    public static final String RPCReturn = "RPCReturn";
    public static final String StateKey = "StateKey";
    public static final String UnsuccessfulTransactions = "UnsuccessfulTransactions";
}
