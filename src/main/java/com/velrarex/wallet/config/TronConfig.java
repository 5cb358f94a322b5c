package com.velrarex.wallet.config;

/**
 * App-wide settings and flags.
 */
public class TronConfig {
    /**
     * Which flow last asked for the password (9: a vote).
     */
    public static int currentPwdType;

    /**
     * The help page on the energy penalty of a contract call, opened from the dash-underlined
     * energy figure.
     */
    public static final String HTML_TO_ENERGY_PENALTY_DETAIL = "https://help.velrarex.com/energy-penalty";
}
