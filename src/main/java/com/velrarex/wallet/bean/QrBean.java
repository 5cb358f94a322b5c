package com.velrarex.wallet.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * What goes to and comes back from the signing screen, as JSON: the hex payloads (transactions for
 * type 99, a message for type 98) and the signing address.
 */
public class QrBean {
    private ArrayList<String> hexList;
    /**
     * 99 for transactions, 98 for a message. Stays 0 until set.
     */
    private int type;
    private String address;

    /**
     * Returns null until setHexList is called. The setter takes an ArrayList, but the list is
     * handed out as a List.
     */
    public List<String> getHexList() {
        return hexList;
    }

    public void setHexList(ArrayList<String> hexList) {
        this.hexList = hexList;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
