/*
 * Derives voting power from an account. build sums the stake 2.0 frozen amounts and converts them
 * to whole TRX, then adds up the votes already cast. getVotingTps gives the difference as the
 * votes still free.
 */
package com.velrarex.wallet.business.tabassets.stakev2.managementv2;

import org.tron.api.GrpcAPI;
import org.tron.protos.Protocol;

/**
 * An account's resource figures. Voting power: one vote per staked TRX, less the votes already
 * cast.
 */
public class ResourcesBean {
    private long stakedTrx;
    private long votedTps;

    public static ResourcesBean build(Protocol.Account account, GrpcAPI.AccountResourceMessage resource) {
        ResourcesBean bean = new ResourcesBean();
        long staked = 0;
        for (Protocol.Account.FreezeV2 freeze : account.getFrozenV2List()) {
            staked += freeze.getAmount();
        }
        // Frozen amounts are in sun, 1,000,000 per TRX, and integer division drops the fraction:
        // 2,500,000 sun gives 2.
        bean.stakedTrx = staked / 1_000_000L;
        for (Protocol.Vote vote : account.getVotesList()) {
            // Counts are summed across all witnesses voted for.
            bean.votedTps += vote.getVoteCount();
        }
        return bean;
    }

    public long getTotalTps() {
        return stakedTrx;
    }

    public long getVotedTps() {
        return votedTps;
    }

    public long getVotingTps() {
        // Clamped at zero, so 5 staked with 7 voted gives 0 rather than -2.
        return Math.max(0, stakedTrx - votedTps);
    }
}
