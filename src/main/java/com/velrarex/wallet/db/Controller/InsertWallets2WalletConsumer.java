package com.velrarex.wallet.db.Controller;

import j$.util.function.Consumer;
import j$.util.function.Consumer$_CC;

import java.util.List;

import org.tron.walletserver.Wallet;

/**
 * Consumer that forwards each Wallet to HDTronWalletController together with the captured name and
 * list, both fixed for the whole pass.
 */
public final /* synthetic */ class InsertWallets2WalletConsumer implements Consumer {
    public final /* synthetic */ String name;
    public final /* synthetic */ List list;

    public /* synthetic */ InsertWallets2WalletConsumer(String str, List list) {
        this.name = str;
        this.list = list;
    }

    /**
     * A non-Wallet element throws ClassCastException; the list is the caller's own reference.
     */
    public final void accept(Object obj) {
        HDTronWalletController._lambda$insertWallets2$8(this.name, this.list, (Wallet) obj);
    }

    public /* synthetic */ Consumer andThen(Consumer consumer) {
        return Consumer$_CC.$default$andThen(this, consumer);
    }
}
