/*
 * Checks that MyVoteOutput.DataBean.toWitness copies a voted candidate's fields onto a
 * WitnessOutput.DataBean.
 */
package com.velrarex.wallet.bean.vote;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class MyVoteOutputTest {

    @Test
    public void toWitnessCarriesAVotedWitnesssFields() {
        MyVoteOutput.DataBean voted = new MyVoteOutput.DataBean();
        voted.setCandidateAddress("TAddr");
        voted.setCandidateName("Alpha SR");
        voted.setCandidateUrl("https://alpha.example");
        voted.setCandidateTotalVotes(5_000_000L);
        voted.setProducedTotal(123L);
        voted.setVotesPercentage(2.5);
        voted.setAnnualized_income(6.1);
        voted.setBrokerage(20);
        voted.setRanking(3);
        voted.setVotes(60);

        // The witness has two vote counts and two rankings, but the voted bean has one of each;
        // the asserts below expect 5,000,000 votes in both the real-time and last-cycle counts,
        // and ranking 3 in both rankings.
        WitnessOutput.DataBean w = MyVoteOutput.DataBean.toWitness(voted);
        assertEquals("TAddr", w.getAddress());
        assertEquals("Alpha SR", w.getName());
        assertEquals("https://alpha.example", w.getUrl());
        assertEquals(5_000_000L, w.getRealTimeVotes());
        assertEquals(5_000_000L, w.getLastCycleVotes());
        assertEquals(123L, w.getProduced_total());
        assertEquals(2.5, w.getVotesPercentage(), 0);
        assertEquals(6.1, w.getAnnualized_income(), 0);
        assertEquals(20, w.getBrokerage());
        assertEquals(3, w.getRealTimeRanking());
        assertEquals(3, w.getLastRanking());
    }
}
