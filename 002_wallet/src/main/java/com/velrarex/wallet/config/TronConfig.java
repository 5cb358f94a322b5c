package com.velrarex.wallet.config;

/**
 * App-wide settings and flags.
 */
public class TronConfig {
    /**
     * The help page on the energy penalty of a contract call, opened from the dash-underlined
     * energy figure.
     */
    public static final String HTML_TO_ENERGY_PENALTY_DETAIL = "https://help.velrarex.com/energy-penalty";
}
