package com.velrarex.wallet.business.tabassets.stakev2.managementv2.detail.bean;

import java.util.List;

/**
 * One page of the resource an address delegated to others, and how many such rows there are in
 * all.
 */
public class StakeResourceDetailOutput {
    private List<DataBean> data;
    /**
     * Rows across all pages; the presenter stops paging once the rows received reach it.
     */
    private int total;

    public List<DataBean> getData() {
        return data;
    }

    public int getTotal() {
        return total;
    }

    /**
     * One delegation: balance is the staked sun delegated, resourceValue the resource it gives,
     * expireTime (ms) the end of its lock (0: not locked), timestamp when it was made.
     */
    public static class DataBean {
        private String ownerAddress;
        private String receiverAddress;
        /**
         * 0 is bandwidth; the views treat any other value as energy.
         */
        private int type;
        private long balance;
        private long resourceValue;
        private long expireTime;
        /**
         * The contract's paging passes a row's timestamp to fetch the page after it.
         */
        private long timestamp;

        public String getOwnerAddress() {
            return ownerAddress;
        }

        public String getReceiverAddress() {
            return receiverAddress;
        }

        public int getType() {
            return type;
        }

        public long getBalance() {
            return balance;
        }

        public long getResourceValue() {
            return resourceValue;
        }

        public long getExpireTime() {
            return expireTime;
        }

        public long getTimestamp() {
            return timestamp;
        }
    }
}
