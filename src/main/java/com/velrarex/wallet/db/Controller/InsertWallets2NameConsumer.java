package com.velrarex.wallet.db.Controller;

import j$.util.function.Consumer;
import j$.util.function.Consumer$_CC;

import java.util.List;
import java.util.Set;

/**
 * Consumer that forwards each String to HDTronWalletController along with the captured set, name
 * and list, which stay the same for all elements.
 */
public final /* synthetic */ class InsertWallets2NameConsumer implements Consumer {
    public final /* synthetic */ Set set;
    public final /* synthetic */ String name;
    public final /* synthetic */ List list;

    public /* synthetic */ InsertWallets2NameConsumer(Set set, String str, List list) {
        this.set = set;
        this.name = str;
        this.list = list;
    }

    /**
     * Argument order is set, name, list, element; swapping them changes which object the
     * controller receives.
     */
    public final void accept(Object obj) {
        HDTronWalletController._lambda$insertWallets2$9(this.set, this.name, this.list, (String) obj);
    }

    public /* synthetic */ Consumer andThen(Consumer consumer) {
        return Consumer$_CC.$default$andThen(this, consumer);
    }
}
