/*
 * A j$ Consumer that casts each accepted element to String and passes it to
 * HDTronWalletController.addNewRelationship. The set, hdName and list captured at construction go
 * with it, so every call in one iteration sees the same three objects.
 */
package com.velrarex.wallet.db.Controller;

import j$.util.function.Consumer;
import j$.util.function.Consumer$_CC;

import java.util.List;
import java.util.Set;

public final class InsertWallets2NameConsumer implements Consumer {
    public final Set set;
    public final String hdName;
    public final List list;

    public InsertWallets2NameConsumer(Set set, String hdName, List list) {
        this.set = set;
        this.hdName = hdName;
        this.list = list;
    }

    public final void accept(Object walletName) {
        HDTronWalletController.addNewRelationship(this.set, this.hdName, this.list, (String) walletName);
    }

    public Consumer andThen(Consumer consumer) {
        return Consumer$_CC.$default$andThen(this, consumer);
    }
}
