package com.velrarex.wallet.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A chain the wallet can use: main chain or a side chain with its id, and its full and solidity
 * nodes as "host:port".
 */
public class ChainBean implements Parcelable {
  public boolean isMainChain;
  public String  chainId;
  public String  fullNode;
  public String  solidityNode;

  public ChainBean() {
  }

  /**
   * Reads the fields in exactly the order writeToParcel writes them. Changing one order without
   * the other mixes up the three strings.
   */
  protected ChainBean(Parcel in) {
    // The flag travels as one byte: 1 for the main chain, 0 otherwise.
    isMainChain = in.readByte() != 0;
    chainId = in.readString();
    fullNode = in.readString();
    solidityNode = in.readString();
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeByte((byte) (isMainChain ? 1 : 0));
    dest.writeString(chainId);
    dest.writeString(fullNode);
    dest.writeString(solidityNode);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Creator<ChainBean> CREATOR = new Creator<ChainBean>() {
    @Override
    public ChainBean createFromParcel(Parcel in) {
      return new ChainBean(in);
    }

    @Override
    public ChainBean[] newArray(int size) {
      return new ChainBean[size];
    }
  };
}
