/*
 * A j$ Consumer that casts each element to Wallet and forwards it to
 * HDTronWalletController.addRelationship, together with the hdName and list fixed at construction.
 */
package com.velrarex.wallet.db.Controller;

import j$.util.function.Consumer;
import j$.util.function.Consumer$_CC;

import java.util.List;

import org.tron.walletserver.Wallet;

public final class InsertWalletsConsumer implements Consumer {
    public final String hdName;
    public final List list;

    public InsertWalletsConsumer(String hdName, List list) {
        this.hdName = hdName;
        this.list = list;
    }

    /**
     * An element that is not a Wallet fails with ClassCastException before the controller call.
     */
    public final void accept(Object wallet) {
        HDTronWalletController.addRelationship(this.hdName, this.list, (Wallet) wallet);
    }

    public Consumer andThen(Consumer consumer) {
        return Consumer$_CC.$default$andThen(this, consumer);
    }
}
