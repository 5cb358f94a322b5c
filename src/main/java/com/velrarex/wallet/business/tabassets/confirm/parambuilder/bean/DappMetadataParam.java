/*
 * Carries the contract method name and the raw method and data of a DApp call through a Parcel,
 * after BaseParam's fields, and rebuilds the decoded call on request.
 */
package com.velrarex.wallet.business.tabassets.confirm.parambuilder.bean;

import android.os.Parcel;

import org.tron.protos.Protocol;
import org.tron.walletserver.TriggerData;

/**
 * A DApp's transaction as its metadata tab shows it: the contract method and its decoded call.
 */
public class DappMetadataParam extends BaseParam {
    private String contractMethodName;
    private String triggerMethod;
    private String triggerData;

    public DappMetadataParam(String ownerAddress, Protocol.Transaction transaction, boolean hasOwnerPermission,
                             String contractMethodName, String triggerMethod, String triggerData) {
        super(ownerAddress, transaction, hasOwnerPermission);
        this.contractMethodName = contractMethodName;
        this.triggerMethod = triggerMethod;
        this.triggerData = triggerData;
    }

    /**
     * Reads in the order writeToParcel writes; the two must change together.
     */
    protected DappMetadataParam(Parcel in) {
        super(in);
        contractMethodName = in.readString();
        triggerMethod = in.readString();
        triggerData = in.readString();
    }

    public String getContractMethodName() {
        return contractMethodName;
    }

    /**
     * The decoded contract call, or null when the transaction calls no contract.
     */
    public TriggerData getTriggerData() {
        // Builds a new TriggerData on each call; a null triggerMethod gives null even when
        // triggerData is set.
        return triggerMethod == null ? null : new TriggerData(triggerMethod, triggerData);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // BaseParam's fields come first, matching super(in) in the Parcel constructor.
        super.writeToParcel(dest, flags);
        dest.writeString(contractMethodName);
        dest.writeString(triggerMethod);
        dest.writeString(triggerData);
    }

    public static final Creator<DappMetadataParam> CREATOR = new Creator<DappMetadataParam>() {
        @Override
        public DappMetadataParam createFromParcel(Parcel in) {
            return new DappMetadataParam(in);
        }

        @Override
        public DappMetadataParam[] newArray(int size) {
            return new DappMetadataParam[size];
        }
    };
}
