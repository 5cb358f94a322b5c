/*
 * Carries a reclaim of a delegated resource to the confirm screen. It adds no fields to
 * DelegatedResourceParam, so the parent writes and reads all the data. Its own Parcel constructor
 * and CREATOR mean a parcel round trip rebuilds this subclass and not the parent.
 */
package com.velrarex.wallet.business.tabassets.confirm.parambuilder.bean;

import android.os.Parcel;

import org.tron.protos.Protocol;

/**
 * Reclaiming a delegated resource: the extra address is the one it was delegated to.
 */
public class UnDelegatedResourceParam extends DelegatedResourceParam {

    public UnDelegatedResourceParam(String ownerAddress, Protocol.Transaction transaction,
                                    boolean hasOwnerPermission, int resourceType, String extraAddress) {
        super(ownerAddress, transaction, hasOwnerPermission, resourceType, extraAddress);
    }

    /**
     * Reads the parcel in exactly the order the parent's writeToParcel wrote it, since no extra
     * fields follow.
     */
    protected UnDelegatedResourceParam(Parcel in) {
        super(in);
    }

    /**
     * Unparcelling looks up this public static field, so the restored object keeps the reclaim
     * type.
     */
    public static final Creator<UnDelegatedResourceParam> CREATOR = new Creator<UnDelegatedResourceParam>() {
        @Override
        public UnDelegatedResourceParam createFromParcel(Parcel in) {
            return new UnDelegatedResourceParam(in);
        }

        @Override
        public UnDelegatedResourceParam[] newArray(int size) {
            return new UnDelegatedResourceParam[size];
        }
    };
}
