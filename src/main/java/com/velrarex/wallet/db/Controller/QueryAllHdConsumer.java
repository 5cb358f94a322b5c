package com.velrarex.wallet.db.Controller;

import com.velrarex.wallet.db.bean.HdTronRelationshipBean;

import j$.util.function.Consumer;
import j$.util.function.Consumer$_CC;

import java.util.Map;
import java.util.Set;

/**
 * Consumer that forwards each HdTronRelationshipBean to HDTronWalletController with the captured
 * set and map, shared by every call.
 */
public final /* synthetic */ class QueryAllHdConsumer implements Consumer {
    public final /* synthetic */ Set set;
    public final /* synthetic */ Map map;

    public /* synthetic */ QueryAllHdConsumer(Set set, Map map) {
        this.set = set;
        this.map = map;
    }

    /**
     * The set and map are the caller's references; the controller may add to them on each element.
     */
    public final void accept(Object obj) {
        HDTronWalletController._lambda$queryAllHD$0(this.set, this.map, (HdTronRelationshipBean) obj);
    }

    public /* synthetic */ Consumer andThen(Consumer consumer) {
        return Consumer$_CC.$default$andThen(this, consumer);
    }
}
