/*
 * Carries a vote listing result: an int count, a long vote sum and a list of DataBean rows, each
 * pairing a voter record with candidate figures. Callers fill it through setters and read it
 * through getters, and nothing here keeps total, totalVotes and the list size in step.
 * DataBean.toWitness turns one row into a WitnessOutput.DataBean, copying only candidate-side
 * values and leaving the voter-side fields behind.
 */
package com.velrarex.wallet.bean.vote;

import java.util.List;

public class MyVoteOutput {

    /**
     * Set independently of data, so it need not equal the list size; zero until assigned.
     */
    private int total;
    /**
     * A long, unlike the int per-row votes, so a sum over many rows has more room before it
     * overflows.
     */
    private long totalVotes;
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Stores the caller's list reference itself, so later changes to that list show through
     * getData; null is accepted and returned as-is.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One row of the listing; its fields stay at Java defaults (null, 0, 0.0) until their setters
     * run.
     */
    public static class DataBean {

        private String VoterAddress;
        private String timestamp;
        private String candidateUrl;
        private String candidateName;
        private String candidateAddress;
        private long candidateTotalVotes;
        /**
         * Per-row count held as int, separate from candidateTotalVotes, which is a long.
         */
        private int votes;
        private int voterAvailableVotes;
        private double votesPercentage;
        private long producedTotal;
        private double annualized_income;
        private int brokerage;
        private int ranking;
        /**
         * Distinct from the outer MyVoteOutput.totalVotes and not read by toWitness.
         */
        private long totalVotes;

        public int getRanking() {
            return ranking;
        }

        public void setRanking(int ranking) {
            this.ranking = ranking;
        }

        /**
         * Copies candidate fields into a new witness object; a null argument throws
         * NullPointerException at the first field read. candidateTotalVotes fills both
         * lastCycleVotes and realTimeVotes, and ranking fills both lastRanking and
         * realTimeRanking, so a row with 5000 candidate votes and ranking 3 yields 5000 and 5000,
         * then 3 and 3. VoterAddress, timestamp, votes, voterAvailableVotes and totalVotes are not
         * carried over.
         */
        public static WitnessOutput.DataBean toWitness(DataBean dataBean) {
            WitnessOutput.DataBean output = new WitnessOutput.DataBean();
            output.setAddress(dataBean.candidateAddress);
            output.setUrl(dataBean.candidateUrl);
            output.setName(dataBean.candidateName);
            output.setLastCycleVotes(dataBean.candidateTotalVotes);
            output.setRealTimeVotes(dataBean.candidateTotalVotes);
            output.setProduced_total(dataBean.producedTotal);
            output.setVotesPercentage(dataBean.votesPercentage);
            output.setAnnualized_income(dataBean.annualized_income);
            output.setBrokerage(dataBean.brokerage);
            output.setLastRanking(dataBean.ranking);
            output.setRealTimeRanking(dataBean.ranking);
            return output;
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

        public long getTotalVotes() {
            return totalVotes;
        }

        public void setTotalVotes(long totalVotes) {
            this.totalVotes = totalVotes;
        }

        public double getVotesPercentage() {
            return votesPercentage;
        }

        public void setVotesPercentage(double votesPercentage) {
            this.votesPercentage = votesPercentage;
        }

        public long getProducedTotal() {
            return producedTotal;
        }

        public void setProducedTotal(long producedTotal) {
            this.producedTotal = producedTotal;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(String timestamp) {
            this.timestamp = timestamp;
        }

        public String getVoterAddress() {
            return VoterAddress;
        }

        public void setVoterAddress(String VoterAddress) {
            this.VoterAddress = VoterAddress;
        }

        public String getCandidateAddress() {
            return candidateAddress;
        }

        public void setCandidateAddress(String candidateAddress) {
            this.candidateAddress = candidateAddress;
        }

        public int getVotes() {
            return votes;
        }

        public void setVotes(int votes) {
            this.votes = votes;
        }

        public String getCandidateUrl() {
            return candidateUrl;
        }

        public void setCandidateUrl(String candidateUrl) {
            this.candidateUrl = candidateUrl;
        }

        public String getCandidateName() {
            return candidateName;
        }

        public void setCandidateName(String candidateName) {
            this.candidateName = candidateName;
        }

        public long getCandidateTotalVotes() {
            return candidateTotalVotes;
        }

        public void setCandidateTotalVotes(long candidateTotalVotes) {
            this.candidateTotalVotes = candidateTotalVotes;
        }

        public int getVoterAvailableVotes() {
            return voterAvailableVotes;
        }

        public void setVoterAvailableVotes(int voterAvailableVotes) {
            this.voterAvailableVotes = voterAvailableVotes;
        }
    }
}
