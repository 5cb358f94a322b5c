package com.velrarex.wallet.business.tabassets.confirm.parambuilder.bean;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Collections;

import org.tron.protos.Protocol;

/**
 * What the confirm screen is handed: the unsigned transaction(s), the owner (an address or a wallet
 * name) and whether the owner signs with its own owner permission. Each kind adds what its result
 * page shows.
 */
public class BaseParam implements Parcelable {
    private String ownerAddress;
    private TransactionBean transactionBean;
    /**
     * Travels in the parcel as one byte, 1 for true.
     */
    private boolean hasOwnerPermission;

    public BaseParam(String ownerAddress, Protocol.Transaction transaction, boolean hasOwnerPermission) {
        this.ownerAddress = ownerAddress;
        // A null transaction gives an empty list, which GlobalFeeResourceView treats as nothing to
        // show.
        this.transactionBean = new TransactionBean(transaction == null
                ? new ArrayList<>() : new ArrayList<>(Collections.singletonList(transaction.toByteArray())));
        this.hasOwnerPermission = hasOwnerPermission;
    }

    /**
     * Must read in the order writeToParcel writes; subclasses read their own fields after calling
     * this.
     */
    protected BaseParam(Parcel in) {
        ownerAddress = in.readString();
        transactionBean = in.readParcelable(TransactionBean.class.getClassLoader());
        hasOwnerPermission = in.readByte() != 0;
    }

    public String getOwnerAddress() {
        return ownerAddress;
    }

    public TransactionBean getTransactionBean() {
        return transactionBean;
    }

    public boolean hasOwnerPermission() {
        return hasOwnerPermission;
    }

    /**
     * The lines the confirm screen shows for this kind.
     */
    public String getDetail(Context context) {
        // Empty unless a kind overrides it.
        return "";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ownerAddress);
        dest.writeParcelable(transactionBean, flags);
        dest.writeByte((byte) (hasOwnerPermission ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Builds a plain BaseParam; DappDetailParam declares its own CREATOR so that it comes back
     * with its fields.
     */
    public static final Creator<BaseParam> CREATOR = new Creator<BaseParam>() {
        @Override
        public BaseParam createFromParcel(Parcel in) {
            return new BaseParam(in);
        }

        @Override
        public BaseParam[] newArray(int size) {
            return new BaseParam[size];
        }
    };
}
