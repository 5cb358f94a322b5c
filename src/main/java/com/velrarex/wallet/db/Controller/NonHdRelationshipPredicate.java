/*
 * A j$ Predicate whose test casts each element to HdTronRelationshipBean and returns
 * HDTronWalletController.isNotOfWallets for it against the captured set. The and, or and negate
 * methods use the j$ default combinators, so combined predicates still run this test.
 */
package com.velrarex.wallet.db.Controller;

import com.velrarex.wallet.db.bean.HdTronRelationshipBean;

import j$.util.function.Predicate;
import j$.util.function.Predicate$_CC;

import java.util.Set;

public final class NonHdRelationshipPredicate implements Predicate {
    public final Set set;

    public NonHdRelationshipPredicate(Set set) {
        this.set = set;
    }

    public final boolean test(Object bean) {
        return HDTronWalletController.isNotOfWallets(this.set, (HdTronRelationshipBean) bean);
    }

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
