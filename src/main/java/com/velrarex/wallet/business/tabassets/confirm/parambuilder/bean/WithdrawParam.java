/*
 * Carries a withdraw transaction to the confirm screen with only the parent's owner, transaction
 * and permission flag. It adds no fields, so the Parcel constructor just delegates to the parent.
 * The CREATOR rebuilds this type from the parent's data.
 */
package com.velrarex.wallet.business.tabassets.confirm.parambuilder.bean;

import android.os.Parcel;

import org.tron.protos.Protocol;

/**
 * Withdrawing into the balance: the voting reward, or unstaked TRX whose waiting time has passed.
 */
public class WithdrawParam extends BaseParam {

    public WithdrawParam(String ownerAddress, Protocol.Transaction transaction, boolean hasOwnerPermission) {
        super(ownerAddress, transaction, hasOwnerPermission);
    }

    protected WithdrawParam(Parcel in) {
        super(in);
    }

    public static final Creator<WithdrawParam> CREATOR = new Creator<WithdrawParam>() {
        @Override
        public WithdrawParam createFromParcel(Parcel in) {
            return new WithdrawParam(in);
        }

        @Override
        public WithdrawParam[] newArray(int size) {
            return new WithdrawParam[size];
        }
    };
}
