package com.velrarex.wallet.db.Controller;

import j$.util.function.Consumer;
import j$.util.function.Consumer$_CC;

import java.util.ArrayList;

/**
 * Consumer that forwards each String to DappBlackListController along with the captured list,
 * shared across every accept call.
 */
public final /* synthetic */ class InsertBlackListConsumer implements Consumer {
    public final /* synthetic */ ArrayList blackList;

    public /* synthetic */ InsertBlackListConsumer(ArrayList arrayList) {
        this.blackList = arrayList;
    }

    /**
     * A non-String element throws ClassCastException; the same list reference is reused on every
     * call.
     */
    public final void accept(Object obj) {
        DappBlackListController._lambda$insertBlackList$0(this.blackList, (String) obj);
    }

    public /* synthetic */ Consumer andThen(Consumer consumer) {
        return Consumer$_CC.$default$andThen(this, consumer);
    }
}
