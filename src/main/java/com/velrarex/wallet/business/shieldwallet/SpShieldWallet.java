package com.velrarex.wallet.business.shieldwallet;

import android.content.Context;
import android.content.SharedPreferences;

import com.velrarex.tron_base.frame.utils.AppContextUtil;

/**
 * The shielded wallet's stored settings: the JSON list of notes locked by transactions in progress.
 */
public class SpShieldWallet {
    private static final String NAME = "shield_wallet";
    private static final String LOCKED_NOTES = "locked_notes";

    private static SharedPreferences sp() {
        return AppContextUtil.getContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static String getLockedNotesJson() {
        // An empty string means nothing was ever stored, so callers must read it as no locked
        // notes.
        return sp().getString(LOCKED_NOTES, "");
    }

    public static void setLockedNotesJson(String json) {
        // apply() writes to disk in the background, but the next get in this process sees the new
        // value at once.
        sp().edit().putString(LOCKED_NOTES, json).apply();
    }
}
