/*
 * Holds an int total and a long totalVotes through plain accessors, matching MyVoteOutput's two
 * top-level numbers without its list.
 */
package com.velrarex.wallet.bean.vote;

public class SrTotalVotesResponse {

    private int total;
    private long totalVotes;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public long getTotalVotes() {
        return totalVotes;
    }

    public void setTotalVotes(long totalVotes) {
        this.totalVotes = totalVotes;
    }
}
