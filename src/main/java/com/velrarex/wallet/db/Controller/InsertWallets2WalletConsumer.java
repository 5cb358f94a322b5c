/*
 * A j$ Consumer that casts each element to Wallet and forwards it to
 * HDTronWalletController.addWalletName with the captured hdName and list. The constructor keeps
 * the list reference, so the same list object is passed on every call.
 */
package com.velrarex.wallet.db.Controller;

import j$.util.function.Consumer;
import j$.util.function.Consumer$_CC;

import java.util.List;

import org.tron.walletserver.Wallet;

public final class InsertWallets2WalletConsumer implements Consumer {
    public final String hdName;
    public final List list;

    public InsertWallets2WalletConsumer(String hdName, List list) {
        this.hdName = hdName;
        this.list = list;
    }

    public final void accept(Object wallet) {
        HDTronWalletController.addWalletName(this.hdName, this.list, (Wallet) wallet);
    }

    public Consumer andThen(Consumer consumer) {
        return Consumer$_CC.$default$andThen(this, consumer);
    }
}
