/*
 * A j$ Consumer that casts each element to HdTronRelationshipBean and forwards it to
 * HDTronWalletController.addIfOfHdWallets with the set and list captured at construction.
 */
package com.velrarex.wallet.db.Controller;

import com.velrarex.wallet.db.bean.HdTronRelationshipBean;

import j$.util.function.Consumer;
import j$.util.function.Consumer$_CC;

import java.util.List;
import java.util.Set;

public final class QueryWalletRelationshipConsumer implements Consumer {
    public final Set set;
    public final List list;

    public QueryWalletRelationshipConsumer(Set set, List list) {
        this.set = set;
        this.list = list;
    }

    /**
     * A null bean passes the cast unchanged and reaches the controller as null; any other non-bean
     * element throws ClassCastException.
     */
    public final void accept(Object bean) {
        HDTronWalletController.addIfOfHdWallets(this.set, this.list, (HdTronRelationshipBean) bean);
    }

    public Consumer andThen(Consumer consumer) {
        return Consumer$_CC.$default$andThen(this, consumer);
    }
}
