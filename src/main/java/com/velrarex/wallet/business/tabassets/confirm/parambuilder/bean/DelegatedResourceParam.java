/*
 * Adds a resource type and a receiver address to BaseParam, parcels them after the parent's
 * fields, and overrides getDetail so the confirm screen shows which resource goes to whom.
 */
package com.velrarex.wallet.business.tabassets.confirm.parambuilder.bean;

import android.content.Context;
import android.os.Parcel;

import com.velrarex.wallet.R;

import org.tron.protos.Protocol;

/**
 * Delegating a resource to another address: resource type 0 is bandwidth, any other energy; the
 * extra address is the receiver.
 */
public class DelegatedResourceParam extends BaseParam {
    /**
     * Only 0 is checked; every other value is treated as energy.
     */
    private int resourceType;
    private String extraAddress;

    public DelegatedResourceParam(String ownerAddress, Protocol.Transaction transaction,
                                  boolean hasOwnerPermission, int resourceType, String extraAddress) {
        super(ownerAddress, transaction, hasOwnerPermission);
        this.resourceType = resourceType;
        this.extraAddress = extraAddress;
    }

    protected DelegatedResourceParam(Parcel in) {
        super(in);
        resourceType = in.readInt();
        extraAddress = in.readString();
    }

    public int getResourceType() {
        return resourceType;
    }

    public String getExtraAddress() {
        return extraAddress;
    }

    @Override
    public String getDetail(Context context) {
        // Two lines, resource then receiver: type 1 gives the energy string, a newline and the
        // address; a null address shows as "null".
        return context.getString(resourceType == 0 ? R.string.bandwidth : R.string.energy) + "\n" + extraAddress;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Same order as the Parcel constructor reads: parent, type, then address.
        super.writeToParcel(dest, flags);
        dest.writeInt(resourceType);
        dest.writeString(extraAddress);
    }

    public static final Creator<DelegatedResourceParam> CREATOR = new Creator<DelegatedResourceParam>() {
        @Override
        public DelegatedResourceParam createFromParcel(Parcel in) {
            return new DelegatedResourceParam(in);
        }

        @Override
        public DelegatedResourceParam[] newArray(int size) {
            return new DelegatedResourceParam[size];
        }
    };
}
