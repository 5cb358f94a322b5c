package com.velrarex.wallet.business.tabassets.stakev2.managementv2.detail.bean;

import java.util.List;

/**
 * The resource others delegated to an address, one row per delegator.
 */
public class StakeResourceDetailForMeOutput {
    /**
     * Same row type as the paged list, but there is no total, so this list is never paged.
     */
    private List<StakeResourceDetailOutput.DataBean> data;

    public List<StakeResourceDetailOutput.DataBean> getData() {
        return data;
    }
}
