package com.velrarex.wallet.business.tabassets.vote;

import com.velrarex.wallet.business.tabassets.ConfirmTestEnv;

import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class VoteNewActivityTest {
    private MockWebServer api;

    @Before
    public void setUp() throws Exception {
        api = ConfirmTestEnv.start();
    }

    @After
    public void tearDown() throws Exception {
        api.shutdown();
    }

    @Test
    public void theHeaderShowsTheSelectedAccountsVotingRights() {
        VoteNewActivity activity = Robolectric.buildActivity(VoteNewActivity.class).setup().get();
        VoteHeaderFragment header = (VoteHeaderFragment) activity.getContentView();

        ConfirmTestEnv.waitUntil(() -> header.tvTotalVotes.getText().length() > 0
                && header.tvApr.getText().length() > 0);
        assertEquals("101", header.tvTotalVotes.getText().toString());
        assertEquals("40", header.tvVoted.getText().toString());
        assertEquals("61", header.tvAvailableVotes.getText().toString());
        assertEquals("25.000000", header.tvAvailableTrx.getText().toString());
        assertEquals("6.10%", header.tvApr.getText().toString());
    }
}
