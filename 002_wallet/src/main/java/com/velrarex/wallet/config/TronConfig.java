package com.velrarex.wallet.config;

/**
 * App-wide settings and flags.
 */
public class TronConfig {
    /**
     * Which flow last asked for the password (9: a vote).
     */
    public static int currentPwdType;
}
