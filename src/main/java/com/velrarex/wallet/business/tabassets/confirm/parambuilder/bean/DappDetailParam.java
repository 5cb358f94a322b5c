/*
 * Carries a DApp transaction's details through a Parcel, after BaseParam's own fields. The
 * constructor fills every field except isActive, which starts at 0 and is set later through
 * setIsActive. GlobalFeeResourceView reads contractType and isActive to decide the activation fee,
 * so a param left at 0 counts its receiver as not activated.
 */
package com.velrarex.wallet.business.tabassets.confirm.parambuilder.bean;

import android.os.Parcel;

import com.velrarex.wallet.bean.token.TokenBean;

import org.tron.protos.Protocol;
import org.tron.walletserver.TriggerData;

/**
 * A DApp's transaction as its detail tab shows it: contract type (1 TRX, 2 token by id, 31 contract
 * call), receiver, token, note, the token action (0 transfer, 1 approve, 2 transferFrom) and the
 * decoded call; isActive records whether the receiver is an activated account.
 */
public class DappDetailParam extends BaseParam {
    private int contractType;
    private String toAddress;
    private String contractAddress;
    private String assetName;
    private String note;
    private int tokenActionType;
    private String triggerMethod;
    private String triggerData;
    private TokenBean tokenBean;
    /**
     * 0 until setIsActive; it is parcelled with the rest, so a value set before sending survives.
     */
    private int isActive;

    public DappDetailParam(String ownerAddress, Protocol.Transaction transaction, boolean hasOwnerPermission,
                           int contractType, String toAddress, String contractAddress, String assetName,
                           String note, int tokenActionType, String triggerMethod, String triggerData,
                           TokenBean tokenBean) {
        super(ownerAddress, transaction, hasOwnerPermission);
        this.contractType = contractType;
        this.toAddress = toAddress;
        this.contractAddress = contractAddress;
        this.assetName = assetName;
        this.note = note;
        this.tokenActionType = tokenActionType;
        this.triggerMethod = triggerMethod;
        this.triggerData = triggerData;
        this.tokenBean = tokenBean;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, after BaseParam's; a change to
     * one order must be made to the other.
     */
    protected DappDetailParam(Parcel in) {
        super(in);
        contractType = in.readInt();
        toAddress = in.readString();
        contractAddress = in.readString();
        assetName = in.readString();
        note = in.readString();
        tokenActionType = in.readInt();
        triggerMethod = in.readString();
        triggerData = in.readString();
        // tokenBean travels as Serializable, so TokenBean must stay serializable; a null is
        // written and read back as null.
        tokenBean = (TokenBean) in.readSerializable();
        isActive = in.readInt();
    }

    public int getContractType() {
        return contractType;
    }

    public String getToAddress() {
        return toAddress;
    }

    public String getContractAddress() {
        return contractAddress;
    }

    public String getAssetName() {
        return assetName;
    }

    public String getNote() {
        return note;
    }

    public int getTokenActionType() {
        return tokenActionType;
    }

    /**
     * The decoded contract call, or null when the transaction calls no contract.
     */
    public TriggerData getTriggerData() {
        // A new TriggerData is built on each call from the stored method and data; only a null
        // method gives null.
        return triggerMethod == null ? null : new TriggerData(triggerMethod, triggerData);
    }

    public TokenBean getTokenBean() {
        return tokenBean;
    }

    public int getIsActive() {
        return isActive;
    }

    public void setIsActive(int isActive) {
        this.isActive = isActive;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parent writes first, matching the Parcel constructor, which calls super(in) first.
        super.writeToParcel(dest, flags);
        dest.writeInt(contractType);
        dest.writeString(toAddress);
        dest.writeString(contractAddress);
        dest.writeString(assetName);
        dest.writeString(note);
        dest.writeInt(tokenActionType);
        dest.writeString(triggerMethod);
        dest.writeString(triggerData);
        dest.writeSerializable(tokenBean);
        // isActive goes last, the same place the Parcel constructor reads it.
        dest.writeInt(isActive);
    }

    public static final Creator<DappDetailParam> CREATOR = new Creator<DappDetailParam>() {
        @Override
        public DappDetailParam createFromParcel(Parcel in) {
            return new DappDetailParam(in);
        }

        @Override
        public DappDetailParam[] newArray(int size) {
            return new DappDetailParam[size];
        }
    };
}
