/*
 * Holds one market favorite entry: an id, two volumes, a gain, a price and two short names. Values
 * arrive through the full constructor or through the setters, and both routes write the same seven
 * fields. Each short-name field has two accessor pairs spelled with different letter case.
 */
package com.velrarex.wallet.bean.market;

public class MarketFavoriteBean {
    private int id;
    private long volume;
    private String gain;
    /**
     * Price is an int, so fractional values cannot be kept here, while gain is held as text.
     */
    private int price;
    private String fShortName;
    private String sShortName;
    private long volume24h;

    /**
     * Leaves every field at its default, 0 or null, so values must come from the setters
     * afterward.
     */
    public MarketFavoriteBean( ) {
    }

    //市场收藏项
    public MarketFavoriteBean( int id,
                              long volume,
                              String gain,
                              int price,
                              String fShortName,
                              String sShortName,
                              long volume24h) {
        this.id = id;
        this.volume = volume;
        this.gain = gain;
        this.price = price;
        this.fShortName = fShortName;
        this.sShortName = sShortName;
        this.volume24h = volume24h;
    }



    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public long getVolume( ) {
        return volume;
    }

    public void setVolume(long volume) {
        this.volume = volume;
    }


    public String getGain( ) {
        return gain;
    }

    public void setGain(String gain) {
        this.gain = gain;
    }


    public int getPrice( ) {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public String getfShortName( ) {
        return fShortName;
    }

    public void setfShortName(String fShortName) {
        this.fShortName = fShortName;
    }

    public String getsShortName( ) {
        return sShortName;
    }

    public void setsShortName(String sShortName) {
        this.sShortName = sShortName;
    }

    public long getVolume24h( ) {
        return volume24h;
    }

    public void setVolume24h(long volume24h) {
        this.volume24h = volume24h;
    }

    /**
     * Reads the same field as getfShortName, so both spellings return identical values; changing
     * only one would make them disagree.
     */
    public String getFShortName( ) {
        return fShortName;
    }

    public void setFShortName(String FShortName) {
        fShortName = FShortName;
    }

    /**
     * Mirrors getsShortName and setsShortName over the same sShortName field.
     */
    public String getSShortName( ) {
        return sShortName;
    }

    public void setSShortName(String SShortName) {
        sShortName = SShortName;
    }
}
