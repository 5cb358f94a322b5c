package com.velrarex.wallet.business.pull;

/**
 * What a DApp asks the wallet through a deep link (the link's "action" parameter).
 */
public enum PullAction {
    ACTION_SIGN("sign"),
    ACTION_TRANSACTION("transaction"),
    /**
     * These strings are what links carry in their action parameter. Renaming one stops links that
     * use the old text.
     */
    ACTION_OPEN_DAPP("openDApp");

    private final String action;

    PullAction(String action) {
        this.action = action;
    }

    public String getAction() {
        return action;
    }

    /** The action named so, or null when the wallet does not know it. */
    public static PullAction of(String action) {
        // Compares against the constant's own string, so a null or unknown action returns null
        // without throwing.
        for (PullAction a : values()) {
            if (a.action.equals(action)) {
                return a;
            }
        }
        return null;
    }
}
