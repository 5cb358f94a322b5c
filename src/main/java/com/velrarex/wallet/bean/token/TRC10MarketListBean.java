/*
 * Holds one listing for a pair of tokens as a mutable bean with a getter and a setter for each
 * field. The data covers ids, abbreviations, balances, price, high and low, volume and status.
 * Nothing is parsed or checked; values are stored exactly as set. The bean can travel in an
 * Android Parcel: writeToParcel flattens all eighteen fields in a fixed order, and the Parcel
 * constructor, reached through CREATOR, reads them back in that same order.
 */
package com.velrarex.wallet.bean.token;

import android.os.Parcel;
import android.os.Parcelable;

public class TRC10MarketListBean implements Parcelable {
    /**
     * Android looks up this public static CREATOR field to rebuild instances. createFromParcel
     * delegates to the Parcel constructor, so that constructor and writeToParcel must keep the
     * same field order.
     */
    public static final Creator<TRC10MarketListBean> CREATOR = new Creator<TRC10MarketListBean>() {
        @Override
        public TRC10MarketListBean createFromParcel(Parcel source) {
            return new TRC10MarketListBean(source);
        }

        @Override
        public TRC10MarketListBean[] newArray(int size) {
            // Returns an array of the requested size whose slots all start as null.
            return new TRC10MarketListBean[size];
        }
    };

    /**
     * Token ids, percentages, volume, high and low are kept as strings exactly as set, so any
     * numeric use needs parsing by the caller.
     */
    private String first_token_id;
    private String up_down_percent;
    /**
     * Balances and price are doubles, so they carry floating-point rounding rather than exact
     * decimal amounts.
     */
    private double second_token_balance;
    private String exchange_name;
    private String volume;
    private String second_token_abbr;
    private int exchange_id;
    private String high;
    private double first_token_balance;
    private String low;
    private double price;
    private String first_owner_address;
    private String creator_address;
    private String svolume;
    private String first_token_abbr;
    private String exchange_abbr_name;
    private String second_token_id;
    private String status;

    public String getFirst_token_id() {
        return first_token_id;
    }

    public void setFirst_token_id(String first_token_id) {
        this.first_token_id = first_token_id;
    }

    public String getUp_down_percent() {
        return up_down_percent;
    }

    public void setUp_down_percent(String up_down_percent) {
        this.up_down_percent = up_down_percent;
    }

    public double getSecond_token_balance() {
        return second_token_balance;
    }

    public void setSecond_token_balance(double second_token_balance) {
        this.second_token_balance = second_token_balance;
    }

    public String getExchange_name() {
        return exchange_name;
    }

    public void setExchange_name(String exchange_name) {
        this.exchange_name = exchange_name;
    }

    public String getVolume() {
        return volume;
    }

    public void setVolume(String volume) {
        this.volume = volume;
    }

    public String getSecond_token_abbr() {
        return second_token_abbr;
    }

    public void setSecond_token_abbr(String second_token_abbr) {
        this.second_token_abbr = second_token_abbr;
    }

    public int getExchange_id() {
        return exchange_id;
    }

    public void setExchange_id(int exchange_id) {
        this.exchange_id = exchange_id;
    }

    public String getHigh() {
        return high;
    }

    public void setHigh(String high) {
        this.high = high;
    }

    public double getFirst_token_balance() {
        return first_token_balance;
    }

    public void setFirst_token_balance(int first_token_balance) {
        this.first_token_balance = first_token_balance;
    }

    public String getLow() {
        return low;
    }

    public void setLow(String low) {
        this.low = low;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getFirst_owner_address() {
        return first_owner_address;
    }

    public void setFirst_owner_address(String first_owner_address) {
        this.first_owner_address = first_owner_address;
    }

    public String getCreator_address() {
        return creator_address;
    }

    public void setCreator_address(String creator_address) {
        this.creator_address = creator_address;
    }

    public String getSvolume() {
        return svolume;
    }

    public void setSvolume(String svolume) {
        this.svolume = svolume;
    }

    public String getFirst_token_abbr() {
        return first_token_abbr;
    }

    public void setFirst_token_abbr(String first_token_abbr) {
        this.first_token_abbr = first_token_abbr;
    }

    public String getExchange_abbr_name() {
        return exchange_abbr_name;
    }

    public void setExchange_abbr_name(String exchange_abbr_name) {
        this.exchange_abbr_name = exchange_abbr_name;
    }

    public String getSecond_token_id() {
        return second_token_id;
    }

    public void setSecond_token_id(String second_token_id) {
        this.second_token_id = second_token_id;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    public int describeContents() {
        // Zero means the flattened form holds no file descriptors; the fields are only strings,
        // doubles and one int.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the wire format. Parcel stores values without names, so each write must
        // match the read at the same position in the Parcel constructor. Swapping or inserting a
        // single write shifts every later value and misaligns all the reads that follow.
        dest.writeString(this.first_token_id);
        dest.writeString(this.up_down_percent);
        dest.writeDouble(this.second_token_balance);
        // writeString accepts null, and readString yields null again on the other side, so unset
        // string fields survive the round trip.
        dest.writeString(this.exchange_name);
        dest.writeString(this.volume);
        dest.writeString(this.second_token_abbr);
        // exchange_id is the only int field, and it pairs with readInt in the constructor below.
        dest.writeInt(this.exchange_id);
        dest.writeString(this.high);
        dest.writeDouble(this.first_token_balance);
        dest.writeString(this.low);
        dest.writeDouble(this.price);
        dest.writeString(this.first_owner_address);
        dest.writeString(this.creator_address);
        dest.writeString(this.svolume);
        dest.writeString(this.first_token_abbr);
        dest.writeString(this.exchange_abbr_name);
        dest.writeString(this.second_token_id);
        dest.writeString(this.status);
    }

    /**
     * Leaves every string null and every number zero until the setters fill them.
     */
    public TRC10MarketListBean() {
    }

    /**
     * Reads the fields back in exactly writeToParcel's order. It is protected, so other code
     * builds instances through CREATOR, while subclasses can still chain to it.
     */
    protected TRC10MarketListBean(Parcel in) {
        this.first_token_id = in.readString();
        this.up_down_percent = in.readString();
        this.second_token_balance = in.readDouble();
        this.exchange_name = in.readString();
        this.volume = in.readString();
        this.second_token_abbr = in.readString();
        this.exchange_id = in.readInt();
        this.high = in.readString();
        this.first_token_balance = in.readDouble();
        this.low = in.readString();
        this.price = in.readDouble();
        this.first_owner_address = in.readString();
        this.creator_address = in.readString();
        this.svolume = in.readString();
        this.first_token_abbr = in.readString();
        this.exchange_abbr_name = in.readString();
        this.second_token_id = in.readString();
        this.status = in.readString();
    }
}
