package com.velrarex.wallet.db.bean;

import lombok.Data;

/**
 * A shielded note of a z-address in one shield contract, as kept in the app's store: its rcm (hex)
 * names it, and spent tells whether a transaction has used it.
 */
@Data
public class ShieldNotesBean {
    private String address;
    private String shield_address;
    private String note_rcm;
    private boolean spent;
}
