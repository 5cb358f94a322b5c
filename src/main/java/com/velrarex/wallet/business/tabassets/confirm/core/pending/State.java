/*
 * Lists four states for a pending confirmation; Java enums are already Serializable.
 */
package com.velrarex.wallet.business.tabassets.confirm.core.pending;

import java.io.Serializable;

public enum State implements Serializable {
    Success,
    Fail,
    Load,
    TimeOut
}
