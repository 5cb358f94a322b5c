package com.velrarex.wallet.utils;

import org.tron.protos.Protocol;

/**
 * Whether an owner permission is held in a Samsung keystore multi-sign setup. This host has no
 * Samsung keystore, so no permission is one.
 */
public class SamsungMultisignUtils {
    public static boolean isSamsungMultiOwner(String address, Protocol.Permission ownerPermission) {
        // Always false whatever the arguments, so callers never take a Samsung multi-sign branch.
        return false;
    }
}
