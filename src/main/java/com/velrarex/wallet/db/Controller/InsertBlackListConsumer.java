/*
 * Wraps a stored ArrayList in a j$ Consumer. Each accepted element is cast to String and passed,
 * with that same list, to DappBlackListController.addBlackBean.
 */
package com.velrarex.wallet.db.Controller;

import j$.util.function.Consumer;
import j$.util.function.Consumer$_CC;

import java.util.ArrayList;

public final class InsertBlackListConsumer implements Consumer {
    public final ArrayList blackList;

    public InsertBlackListConsumer(ArrayList blackList) {
        this.blackList = blackList;
    }

    /**
     * An element that is not a String throws ClassCastException before the controller is called.
     */
    public final void accept(Object name) {
        DappBlackListController.addBlackBean(this.blackList, (String) name);
    }

    public Consumer andThen(Consumer consumer) {
        return Consumer$_CC.$default$andThen(this, consumer);
    }
}
