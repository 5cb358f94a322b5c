/*
 * Names the two resource kinds, bandwidth and energy, a stake concerns.
 */
package com.velrarex.wallet.business.tabassets.stakev2;

public enum ResState {
    Bandwidth, Energy
}
