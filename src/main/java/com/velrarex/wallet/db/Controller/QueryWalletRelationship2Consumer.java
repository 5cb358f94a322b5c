package com.velrarex.wallet.db.Controller;

import com.velrarex.wallet.db.bean.HdTronRelationshipBean;

import j$.util.function.Consumer;
import j$.util.function.Consumer$_CC;

import java.util.List;
import java.util.Set;

/**
 * Consumer that forwards each HdTronRelationshipBean to HDTronWalletController with the captured
 * set and list, which are kept for every element.
 */
public final /* synthetic */ class QueryWalletRelationship2Consumer implements Consumer {
    public final /* synthetic */ Set set;
    public final /* synthetic */ List list;

    public /* synthetic */ QueryWalletRelationship2Consumer(Set set, List list) {
        this.set = set;
        this.list = list;
    }

    /**
     * Set and list are passed by reference, so whatever the controller accumulates is visible to
     * the caller afterwards.
     */
    public final void accept(Object obj) {
        HDTronWalletController._lambda$queryWalletRelationship2$4(this.set, this.list, (HdTronRelationshipBean) obj);
    }

    public /* synthetic */ Consumer andThen(Consumer consumer) {
        return Consumer$_CC.$default$andThen(this, consumer);
    }
}
