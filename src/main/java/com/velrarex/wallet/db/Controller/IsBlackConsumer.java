package com.velrarex.wallet.db.Controller;

import j$.util.function.Consumer;
import j$.util.function.Consumer$_CC;

import java.util.ArrayList;

/**
 * Consumer that hands each DappBlackBean to DappBlackListController together with the captured
 * list, so successive calls all see one list.
 */
public final /* synthetic */ class IsBlackConsumer implements Consumer {
    public final /* synthetic */ ArrayList blackList;

    public /* synthetic */ IsBlackConsumer(ArrayList arrayList) {
        this.blackList = arrayList;
    }

    /**
     * The list is passed by reference, not copied; the controller sees and may change the caller's
     * list.
     */
    public final void accept(Object obj) {
        DappBlackListController._lambda$isBlack$1(this.blackList, (DappBlackBean) obj);
    }

    public /* synthetic */ Consumer andThen(Consumer consumer) {
        return Consumer$_CC.$default$andThen(this, consumer);
    }
}
