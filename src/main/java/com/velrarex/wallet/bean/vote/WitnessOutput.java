/*
 * Holds the witness list as the backend sends it: a total count and a list of entries. Each entry
 * is a mutable record of a witness's address, name and url, its vote counts, blocks produced, vote
 * share, yearly income, brokerage and two rankings. setData lets a caller replace the whole list
 * after parsing.
 */
package com.velrarex.wallet.bean.vote;

import java.util.List;

/**
 * The backend's witness (super representative) list.
 */
public class WitnessOutput {
    /**
     * This count is reported separately, and nothing here keeps it equal to the size of data.
     */
    private int total;
    /**
     * Null until the response is parsed or setData is called. setData stores the given list itself
     * rather than a copy.
     */
    private List<DataBean> data;

    public int getTotal() {
        return total;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One witness with its votes, blocks produced, share of votes, APR, brokerage and rank.
     */
    public static class DataBean {
        private String address;
        private String name;
        private String url;
        /**
         * Two vote counts are kept side by side, both as long. One is for the last cycle and the
         * other is real-time, and they are not derived from each other.
         */
        private long lastCycleVotes;
        private long realTimeVotes;
        private long produced_total;
        /**
         * Stored as delivered. No scaling to or from percent happens here.
         */
        private double votesPercentage;
        private double annualized_income;
        /**
         * An integer as delivered, and nothing here checks its range.
         */
        private int brokerage;
        /**
         * lastRanking and realTimeRanking are independent fields, so a witness can hold a
         * different rank in each.
         */
        private int lastRanking;
        private int realTimeRanking;

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public long getLastCycleVotes() {
            return lastCycleVotes;
        }

        public void setLastCycleVotes(long lastCycleVotes) {
            this.lastCycleVotes = lastCycleVotes;
        }

        public long getRealTimeVotes() {
            return realTimeVotes;
        }

        public void setRealTimeVotes(long realTimeVotes) {
            this.realTimeVotes = realTimeVotes;
        }

        public long getProduced_total() {
            return produced_total;
        }

        public void setProduced_total(long produced_total) {
            this.produced_total = produced_total;
        }

        public double getVotesPercentage() {
            return votesPercentage;
        }

        public void setVotesPercentage(double votesPercentage) {
            this.votesPercentage = votesPercentage;
        }

        public double getAnnualized_income() {
            return annualized_income;
        }

        public void setAnnualized_income(double annualized_income) {
            this.annualized_income = annualized_income;
        }

        public int getBrokerage() {
            return brokerage;
        }

        public void setBrokerage(int brokerage) {
            this.brokerage = brokerage;
        }

        public int getLastRanking() {
            return lastRanking;
        }

        public void setLastRanking(int lastRanking) {
            this.lastRanking = lastRanking;
        }

        public int getRealTimeRanking() {
            return realTimeRanking;
        }

        public void setRealTimeRanking(int realTimeRanking) {
            this.realTimeRanking = realTimeRanking;
        }
    }
}
