/*
 * A j$ Consumer that casts each element to DappBlackBean and passes it, with the captured
 * ArrayList, to DappBlackListController.addBlackName. One list object therefore receives the calls
 * for a whole iteration.
 */
package com.velrarex.wallet.db.Controller;

import j$.util.function.Consumer;
import j$.util.function.Consumer$_CC;

import java.util.ArrayList;

public final class IsBlackConsumer implements Consumer {
    public final ArrayList blackList;

    public IsBlackConsumer(ArrayList blackList) {
        this.blackList = blackList;
    }

    public final void accept(Object bean) {
        DappBlackListController.addBlackName(this.blackList, (DappBlackBean) bean);
    }

    public Consumer andThen(Consumer consumer) {
        return Consumer$_CC.$default$andThen(this, consumer);
    }
}
