package com.velrarex.wallet.business.shieldwallet;

import com.velrarex.wallet.db.bean.ShieldNotesBean;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A shielded note locked by a transaction in progress, with the time it was locked.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class ShieldNotesBeanWithLockTime extends ShieldNotesBean {
    /**
     * With callSuper equality, the same note locked at two different times gives two unequal
     * beans.
     */
    private long lockedTime;

    /**
     * Copies only address, shield address, note rcm and spent; lockedTime stays 0 until set.
     */
    public ShieldNotesBeanWithLockTime(ShieldNotesBean bean) {
        setAddress(bean.getAddress());
        setShield_address(bean.getShield_address());
        setNote_rcm(bean.getNote_rcm());
        setSpent(bean.isSpent());
    }
}
