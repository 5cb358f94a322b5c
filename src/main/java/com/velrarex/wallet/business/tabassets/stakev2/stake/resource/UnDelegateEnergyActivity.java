/*
 * Fixes the shared form to reclaiming delegated energy: resource type 1, reclaim on.
 */
package com.velrarex.wallet.business.tabassets.stakev2.stake.resource;

public class UnDelegateEnergyActivity extends BaseDelegateActivity {

    @Override
    protected int resourceType() {
        return 1;
    }

    @Override
    protected boolean reclaim() {
        return true;
    }
}
