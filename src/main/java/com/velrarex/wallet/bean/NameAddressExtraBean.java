package com.velrarex.wallet.bean;

import com.velrarex.wallet.db.bean.AddressBean;

import org.tron.walletserver.Wallet;

/**
 * A known address with the name the user knows it by: an address book entry or one of the
 * wallets.
 */
public class NameAddressExtraBean {
    private final String name;
    private final String address;
    private final boolean wallet;

    /**
     * Private, so instances come only from the two factories, and each factory fixes the wallet
     * flag.
     */
    private NameAddressExtraBean(String name, String address, boolean wallet) {
        this.name = name;
        this.address = address;
        this.wallet = wallet;
    }

    /**
     * Address book entries are always marked as not being wallets.
     */
    public static NameAddressExtraBean fromAddressBook(AddressBean bean) {
        return new NameAddressExtraBean(bean.getName(), bean.getAddress(), false);
    }

    /**
     * Takes the wallet's own name and address and marks the entry as a wallet.
     */
    public static NameAddressExtraBean fromWallet(Wallet wallet) {
        return new NameAddressExtraBean(wallet.getWalletName(), wallet.getAddress(), true);
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public boolean isWallet() {
        return wallet;
    }
}
