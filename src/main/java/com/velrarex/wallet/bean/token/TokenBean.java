package com.velrarex.wallet.bean.token;

import java.io.Serializable;

/**
 * A token the wallet holds or a transaction moves: its kind (0 TRX, 1 TRC10, 2 TRC20, 3 other),
 * id or contract, names, logo, precision, official flag and balance.
 */
public class TokenBean implements Serializable {
    /**
     * 0 TRX, 1 TRC10, 2 TRC20, 3 other. TransferSelectTokenBean picks the icon and name by this
     * value.
     */
    public int type;
    public String id;
    public String contractAddress;
    public String name;
    public String shortName;
    public String logoUrl;
    public int precision;
    /**
     * Only the value 1 counts as official when TransferSelectTokenBean reads it.
     */
    public int isOfficial;
    public String balanceStr;

    public String getId() {
        return id;
    }

    public String getContractAddress() {
        return contractAddress;
    }

    public String getName() {
        return name;
    }

    public String getShortName() {
        return shortName;
    }

    public int getPrecision() {
        return precision;
    }

    public int getIsOfficial() {
        return isOfficial;
    }

    public String getBalanceStr() {
        return balanceStr;
    }
}
