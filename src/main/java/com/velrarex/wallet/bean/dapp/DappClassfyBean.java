/*
 * Carries one DApp category, its numeric id and its name, through Android's Parcel so it can
 * travel in a Bundle. The parcel constructor reads the fields back in the order writeToParcel
 * writes them.
 */
package com.velrarex.wallet.bean.dapp;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A DApp category as the server lists it; handed to each category page as its argument.
 */
public class DappClassfyBean implements Parcelable {
    private int classify_id;
    private String name;

    public DappClassfyBean() {
    }

    /**
     * The reads must mirror writeToParcel exactly, the int first and then the string. Reordering
     * either side shifts every later field.
     */
    protected DappClassfyBean(Parcel in) {
        classify_id = in.readInt();
        name = in.readString();
    }

    public int getClassify_id() {
        return classify_id;
    }

    public void setClassify_id(int classify_id) {
        this.classify_id = classify_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(classify_id);
        dest.writeString(name);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android calls this to rebuild the bean from a parcel. newArray only allocates an empty array
     * of the given size.
     */
    public static final Creator<DappClassfyBean> CREATOR = new Creator<DappClassfyBean>() {
        @Override
        public DappClassfyBean createFromParcel(Parcel in) {
            return new DappClassfyBean(in);
        }

        @Override
        public DappClassfyBean[] newArray(int size) {
            return new DappClassfyBean[size];
        }
    };
}
