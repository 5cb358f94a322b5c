package com.velrarex.wallet.db.Controller;

import com.velrarex.wallet.db.bean.HdTronRelationshipBean;

import j$.util.function.Consumer;
import j$.util.function.Consumer$_CC;

import java.util.List;
import java.util.Set;

/**
 * Consumer that forwards each HdTronRelationshipBean to HDTronWalletController with the captured
 * set and list, so state carries across all elements.
 */
public final /* synthetic */ class QueryWalletRelationshipConsumer implements Consumer {
    public final /* synthetic */ Set set;
    public final /* synthetic */ List list;

    public /* synthetic */ QueryWalletRelationshipConsumer(Set set, List list) {
        this.set = set;
        this.list = list;
    }

    /**
     * The set and list are the caller's own objects; nothing is copied per element.
     */
    public final void accept(Object obj) {
        HDTronWalletController._lambda$queryWalletRelationship$3(this.set, this.list, (HdTronRelationshipBean) obj);
    }

    public /* synthetic */ Consumer andThen(Consumer consumer) {
        return Consumer$_CC.$default$andThen(this, consumer);
    }
}
