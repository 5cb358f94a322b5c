package com.velrarex.wallet.business.walletmanager.selectwallet.bean;

import org.tron.walletserver.LedgerWallet;
import org.tron.walletserver.Wallet;

/**
 * The groups wallets are listed in, in this order: wallets with keys, Ledger wallets, watch-only
 * wallets.
 */
public enum WalletGroupType {
    /**
     * value is the group's position in the list order.
     */
    HOT(0), LEDGER(1), WATCH(2);

    private final int value;

    WalletGroupType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static WalletGroupType getGroupType(Wallet wallet) {
        // Ledger is checked first, so a Ledger wallet is never grouped as WATCH or HOT.
        if (LedgerWallet.isLedger(wallet)) {
            return LEDGER;
        }
        return wallet.isWatchOnly() ? WATCH : HOT;
    }
}
