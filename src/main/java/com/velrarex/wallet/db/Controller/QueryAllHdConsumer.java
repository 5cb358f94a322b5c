/*
 * A j$ Consumer that casts each element to HdTronRelationshipBean and passes it to
 * HDTronWalletController.addToItsHdWallet with the captured set and map. The same set and map
 * objects are handed over on every call.
 */
package com.velrarex.wallet.db.Controller;

import com.velrarex.wallet.db.bean.HdTronRelationshipBean;

import j$.util.function.Consumer;
import j$.util.function.Consumer$_CC;

import java.util.Map;
import java.util.Set;

public final class QueryAllHdConsumer implements Consumer {
    public final Set set;
    public final Map map;

    public QueryAllHdConsumer(Set set, Map map) {
        this.set = set;
        this.map = map;
    }

    public final void accept(Object bean) {
        HDTronWalletController.addToItsHdWallet(this.set, this.map, (HdTronRelationshipBean) bean);
    }

    public Consumer andThen(Consumer consumer) {
        return Consumer$_CC.$default$andThen(this, consumer);
    }
}
