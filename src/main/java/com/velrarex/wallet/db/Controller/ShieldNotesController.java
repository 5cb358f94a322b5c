package com.velrarex.wallet.db.Controller;

import android.content.Context;

import com.velrarex.wallet.business.tabassets.addassets2.repository.BaseController;
import com.velrarex.wallet.db.bean.ShieldNotesBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's store of shielded notes, one row per note of a z-address in a shield contract.
 */
public class ShieldNotesController extends BaseController<ShieldNotesBean> {
    private static ShieldNotesController instance;

    private ShieldNotesController() {
        super(true);
    }

    /**
     * Locks the whole method, so only one instance is ever made. The context is not used.
     */
    public static synchronized ShieldNotesController getInstance(Context context) {
        if (instance == null) {
            instance = new ShieldNotesController();
        }
        return instance;
    }

    /**
     * The notes of the z-address in the shield contract that no transaction has spent yet.
     */
    public List<ShieldNotesBean> searchAllUnusedNotesByAddress(String address, String shieldAddress) {
        List<ShieldNotesBean> list = new ArrayList<>();
        for (ShieldNotesBean bean : queryAll()) {
            // A stored note with a null address or shield address throws. A null argument matches
            // nothing.
            if (!bean.isSpent() && bean.getAddress().equals(address)
                && bean.getShield_address().equals(shieldAddress)) {
                list.add(bean);
            }
        }
        return list;
    }
}
