/*
 * A j$ Predicate that casts each element to HdTronRelationshipBean and returns
 * HDTronWalletController.isOfWallets for it against the captured set.
 */
package com.velrarex.wallet.db.Controller;

import com.velrarex.wallet.db.bean.HdTronRelationshipBean;

import j$.util.function.Predicate;
import j$.util.function.Predicate$_CC;

import java.util.Set;

public final class QueryAllRelationBeansPredicate implements Predicate {
    public final Set set;

    public QueryAllRelationBeansPredicate(Set set) {
        this.set = set;
    }

    public final boolean test(Object bean) {
        return HDTronWalletController.isOfWallets(this.set, (HdTronRelationshipBean) bean);
    }

    /**
     * The and, or and negate methods defer to the j$ default implementations. These wrap this
     * predicate, so its test still goes through isOfWallets.
     */
    public Predicate and(Predicate predicate) {
        return Predicate$_CC.$default$and(this, predicate);
    }

    public Predicate negate() {
        return Predicate$_CC.$default$negate(this);
    }

    public Predicate or(Predicate predicate) {
        return Predicate$_CC.$default$or(this, predicate);
    }
}
