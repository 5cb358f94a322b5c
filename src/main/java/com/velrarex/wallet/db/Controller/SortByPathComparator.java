/*
 * A singleton java.util.Comparator that orders HdTronRelationshipBean objects by delegating
 * compare to HDTronWalletController.compareByPath. Each thenComparing overload that takes a
 * platform java.util.function type converts its argument through a j$ wrapper and calls the
 * matching j$ overload, which defers to the Comparator$_CC defaults. Chained comparators built
 * this way still start from compareByPath and consult the added key only when compareByPath
 * returns zero.
 */
package com.velrarex.wallet.db.Controller;

import com.velrarex.wallet.db.bean.HdTronRelationshipBean;

import j$.$r8$wrapper$java$util$function$Function$_V_WRP;
import j$.$r8$wrapper$java$util$function$ToDoubleFunction$_V_WRP;
import j$.$r8$wrapper$java$util$function$ToIntFunction$_V_WRP;
import j$.$r8$wrapper$java$util$function$ToLongFunction$_V_WRP;
import j$.util.Comparator$_CC;
import j$.util.function.Function;
import j$.util.function.ToDoubleFunction;
import j$.util.function.ToIntFunction;
import j$.util.function.ToLongFunction;

import java.util.Comparator;

public final class SortByPathComparator implements Comparator {
    /**
     * This is the shared instance; the private constructor means no other instance is created.
     */
    public static final SortByPathComparator INSTANCE = new SortByPathComparator();

    private SortByPathComparator() {
    }

    /**
     * The default reversal wraps this comparator, so the result orders beans in compareByPath's
     * order reversed.
     */
    public Comparator reversed() {
        return Comparator$_CC.$default$reversed(this);
    }

    public Comparator thenComparing(Function function) {
        return Comparator$_CC.$default$thenComparing(this, function);
    }

    public Comparator thenComparing(Function function, Comparator comparator) {
        return Comparator$_CC.$default$thenComparing(this, function, comparator);
    }

    public Comparator thenComparing(Comparator comparator) {
        return Comparator$_CC.$default$thenComparing(this, comparator);
    }

    /**
     * The conversion lets callers holding standard java.util.function types reach the same j$
     * implementation as the j$ overload.
     */
    @Override
    public Comparator thenComparing(java.util.function.Function function) {
        return thenComparing($r8$wrapper$java$util$function$Function$_V_WRP.convert(function));
    }

    @Override
    public Comparator thenComparing(java.util.function.Function function, Comparator comparator) {
        return thenComparing($r8$wrapper$java$util$function$Function$_V_WRP.convert(function), comparator);
    }

    public Comparator thenComparingDouble(ToDoubleFunction toDoubleFunction) {
        return Comparator$_CC.$default$thenComparingDouble(this, toDoubleFunction);
    }

    /**
     * The conversion step matches thenComparing; the double, int and long variants differ only in
     * the type of the extracted key.
     */
    @Override
    public Comparator thenComparingDouble(java.util.function.ToDoubleFunction toDoubleFunction) {
        return thenComparingDouble($r8$wrapper$java$util$function$ToDoubleFunction$_V_WRP.convert(toDoubleFunction));
    }

    public Comparator thenComparingInt(ToIntFunction toIntFunction) {
        return Comparator$_CC.$default$thenComparingInt(this, toIntFunction);
    }

    @Override
    public Comparator thenComparingInt(java.util.function.ToIntFunction toIntFunction) {
        return thenComparingInt($r8$wrapper$java$util$function$ToIntFunction$_V_WRP.convert(toIntFunction));
    }

    public Comparator thenComparingLong(ToLongFunction toLongFunction) {
        return Comparator$_CC.$default$thenComparingLong(this, toLongFunction);
    }

    @Override
    public Comparator thenComparingLong(java.util.function.ToLongFunction toLongFunction) {
        return thenComparingLong($r8$wrapper$java$util$function$ToLongFunction$_V_WRP.convert(toLongFunction));
    }

    /**
     * Both arguments must be HdTronRelationshipBean, or ClassCastException is thrown here. The
     * sign of the result comes from compareByPath alone.
     */
    public final int compare(Object a, Object b) {
        return HDTronWalletController.compareByPath((HdTronRelationshipBean) a, (HdTronRelationshipBean) b);
    }
}
