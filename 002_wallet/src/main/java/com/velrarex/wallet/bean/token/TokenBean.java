package com.velrarex.wallet.bean.token;

import java.io.Serializable;

/**
 * A token the wallet holds or a transaction moves.
 */
public class TokenBean implements Serializable {
    private String name;
    private String shortName;
    private int precision;

    public String getName() {
        return name;
    }

    public String getShortName() {
        return shortName;
    }

    public int getPrecision() {
        return precision;
    }
}
