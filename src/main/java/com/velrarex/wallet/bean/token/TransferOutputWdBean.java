/*
 * Carries token transfer records through Android Parcels as an int total plus a list of DataBean
 * entries. Each DataBean holds an amount, block, confirmation flag, hashes, addresses and token
 * metadata. Each writeToParcel has a matching Parcel constructor that reads values back in the
 * same order, and the two must stay aligned. The CREATOR fields let the platform rebuild either
 * type from a Parcel.
 */
package com.velrarex.wallet.bean.token;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class TransferOutputWdBean implements Parcelable {

    public int total;
    public List<DataBean> data;

    public static final Creator<TransferOutputWdBean> CREATOR = new Creator<TransferOutputWdBean>() {
        @Override
        public TransferOutputWdBean createFromParcel(Parcel source) {
            return new TransferOutputWdBean(source);
        }

        @Override
        public TransferOutputWdBean[] newArray(int size) {
            return new TransferOutputWdBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.total);
        // writeList records each element's class, so the reader needs a ClassLoader that can
        // resolve DataBean. A null list is written as a length marker with no elements, so it
        // comes back as an empty list rather than null.
        dest.writeList(this.data);
    }

    public TransferOutputWdBean() {
    }

    protected TransferOutputWdBean(Parcel in) {
        this.total = in.readInt();
        // The list is created first because readList fills an existing list instead of returning a
        // new one.
        this.data = new ArrayList<DataBean>();
        // DataBean's own class loader lets the framework find DataBean.CREATOR for each element.
        in.readList(this.data, DataBean.class.getClassLoader());
    }

    public static class DataBean implements Parcelable {

        public BigDecimal amount;
        public long block;
        public boolean confirmed;
        public String id;
        public long timestamp;
        public String tokenName;
        public String transactionHash;
        public String transferFromAddress;
        public String transferToAddress;
        public long precision;
        public long decimals;
        public String address;
        public String eventType;
        public String contract_address;

        @Override
        public String toString() {
            // Shows only the id and token-scale fields, leaving out amounts, hashes and addresses.
            return "DataBean{" +
                    "id='" + id + '\'' +
                    ", tokenName='" + tokenName + '\'' +
                    ", precision=" + precision +
                    ", decimals=" + decimals +
                    '}';
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // BigDecimal has no Parcel primitive, so it travels as a Serializable and is cast back
            // on read.
            dest.writeSerializable(this.amount);
            dest.writeLong(this.block);
            // The flag is stored as a single byte, 1 or 0, and the reader treats any nonzero byte
            // as true.
            dest.writeByte(this.confirmed ? (byte) 1 : (byte) 0);
            dest.writeString(this.id);
            dest.writeLong(this.timestamp);
            dest.writeString(this.tokenName);
            dest.writeString(this.transactionHash);
            dest.writeString(this.transferFromAddress);
            dest.writeString(this.transferToAddress);
            dest.writeLong(this.precision);
            dest.writeLong(this.decimals);
            dest.writeString(this.address);
            dest.writeString(this.eventType);
            dest.writeString(this.contract_address);
        }

        public DataBean() {
        }

        /**
         * Reads fields in exactly the order writeToParcel wrote them. Swapping two reads of the
         * same type, such as the longs precision and decimals, would silently exchange their
         * values instead of failing.
         */
        protected DataBean(Parcel in) {
            this.amount = (BigDecimal) in.readSerializable();
            this.block = in.readLong();
            this.confirmed = in.readByte() != 0;
            this.id = in.readString();
            this.timestamp = in.readLong();
            this.tokenName = in.readString();
            this.transactionHash = in.readString();
            this.transferFromAddress = in.readString();
            this.transferToAddress = in.readString();
            this.precision = in.readLong();
            this.decimals = in.readLong();
            this.address = in.readString();
            this.eventType = in.readString();
            this.contract_address = in.readString();
        }

        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel source) {
                return new DataBean(source);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };
    }
}
