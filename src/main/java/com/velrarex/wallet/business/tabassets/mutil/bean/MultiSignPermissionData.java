package com.velrarex.wallet.business.tabassets.mutil.bean;

import java.io.Serializable;

/**
 * The permission a multi-sign flow signs under; the vote flows pass none yet.
 */
public class MultiSignPermissionData implements Serializable {
}
