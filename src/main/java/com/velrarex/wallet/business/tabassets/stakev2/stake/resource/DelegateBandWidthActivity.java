/*
 * Fixes the shared form to delegating bandwidth: resource type 0, reclaim off.
 */
package com.velrarex.wallet.business.tabassets.stakev2.stake.resource;

public class DelegateBandWidthActivity extends BaseDelegateActivity {

    @Override
    protected int resourceType() {
        return 0;
    }

    @Override
    protected boolean reclaim() {
        return false;
    }
}
