/*
 * A j$ Consumer that casts each element to HdTronRelationshipBean and forwards it to
 * HDTronWalletController.addHdNameOfWallets with the captured set and list.
 */
package com.velrarex.wallet.db.Controller;

import com.velrarex.wallet.db.bean.HdTronRelationshipBean;

import j$.util.function.Consumer;
import j$.util.function.Consumer$_CC;

import java.util.List;
import java.util.Set;

public final class QueryWalletRelationship2Consumer implements Consumer {
    public final Set set;
    public final List list;

    public QueryWalletRelationship2Consumer(Set set, List list) {
        this.set = set;
        this.list = list;
    }

    /**
     * The set and list are the references given to the constructor, so every accepted bean reaches
     * the controller with the same two objects.
     */
    public final void accept(Object bean) {
        HDTronWalletController.addHdNameOfWallets(this.set, this.list, (HdTronRelationshipBean) bean);
    }

    public Consumer andThen(Consumer consumer) {
        return Consumer$_CC.$default$andThen(this, consumer);
    }
}
