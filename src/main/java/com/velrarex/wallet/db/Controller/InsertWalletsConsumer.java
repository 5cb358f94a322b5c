package com.velrarex.wallet.db.Controller;

import j$.util.function.Consumer;
import j$.util.function.Consumer$_CC;

import java.util.List;

import org.tron.walletserver.Wallet;

/**
 * Consumer that forwards each Wallet to HDTronWalletController with the captured name and list,
 * which are shared across all elements.
 */
public final /* synthetic */ class InsertWalletsConsumer implements Consumer {
    public final /* synthetic */ String name;
    public final /* synthetic */ List list;

    public /* synthetic */ InsertWalletsConsumer(String str, List list) {
        this.name = str;
        this.list = list;
    }

    /**
     * The name and list reference stay the same for each call; a non-Wallet element throws
     * ClassCastException.
     */
    public final void accept(Object obj) {
        HDTronWalletController._lambda$insertWallets$7(this.name, this.list, (Wallet) obj);
    }

    public /* synthetic */ Consumer andThen(Consumer consumer) {
        return Consumer$_CC.$default$andThen(this, consumer);
    }
}
