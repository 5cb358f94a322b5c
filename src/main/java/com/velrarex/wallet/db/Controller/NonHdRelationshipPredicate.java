package com.velrarex.wallet.db.Controller;

import com.velrarex.wallet.db.bean.HdTronRelationshipBean;

import j$.util.function.Predicate;
import j$.util.function.Predicate$_CC;

import java.util.Set;

/**
 * Predicate that decides each HdTronRelationshipBean in HDTronWalletController, using the captured
 * set; the result depends on that set's contents at test time.
 */
public final /* synthetic */ class NonHdRelationshipPredicate implements Predicate {
    public final /* synthetic */ Set set;

    public /* synthetic */ NonHdRelationshipPredicate(Set set) {
        this.set = set;
    }

    /**
     * Casts to HdTronRelationshipBean first, so a different element type throws ClassCastException
     * instead of returning false.
     */
    public final boolean test(Object obj) {
        return HDTronWalletController._lambda$queryAllRelationFilterNonHdBeans$2(this.set, (HdTronRelationshipBean) obj);
    }

    /**
     * and, negate and or follow the default Predicate composition through the j$ desugared
     * helpers.
     */
    public /* synthetic */ Predicate and(Predicate predicate) {
        return Predicate$_CC.$default$and(this, predicate);
    }

    public /* synthetic */ Predicate negate() {
        return Predicate$_CC.$default$negate(this);
    }

    public /* synthetic */ Predicate or(Predicate predicate) {
        return Predicate$_CC.$default$or(this, predicate);
    }
}
