/*
 * Carries a list of serialized transactions through a Parcel as a count followed by each byte
 * array, and rebuilds the list in the same order.
 */
package com.velrarex.wallet.business.tabassets.confirm.parambuilder.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * The serialized transactions a param carries to the confirm screen, one entry per transaction.
 */
public class TransactionBean implements Parcelable {
    /**
     * Held as given, not copied; getBytes returns this same list.
     */
    private final List<byte[]> bytes;

    public TransactionBean(List<byte[]> bytes) {
        this.bytes = bytes;
    }

    protected TransactionBean(Parcel in) {
        // The count comes first, so the loop knows how many arrays to read.
        int size = in.readInt();
        bytes = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            bytes.add(in.createByteArray());
        }
    }

    public List<byte[]> getBytes() {
        return bytes;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null list entry is written with Parcel's null marker and read back as null.
        dest.writeInt(bytes.size());
        for (byte[] b : bytes) {
            dest.writeByteArray(b);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<TransactionBean> CREATOR = new Creator<TransactionBean>() {
        @Override
        public TransactionBean createFromParcel(Parcel in) {
            return new TransactionBean(in);
        }

        @Override
        public TransactionBean[] newArray(int size) {
            return new TransactionBean[size];
        }
    };
}
