/*
 * Runs NFTTestActivity against a local MockWebServer from stub.ApiServer, which is set up by
 * system properties naming the JSON fixtures. The search test checks that querying an owner shows
 * a placeholder and then the balance. The parse test checks that the token metadata is fetched
 * from the expected path and logged once. waitUntil polls because both results arrive
 * asynchronously.
 */
package com.velrarex.wallet.business.tabmy.myhome.settings.unittest;

import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.MockWebServer;
import stub.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NFTTestActivityTest {
  private MockWebServer api;
  private NFTTestActivity activity;

  @Before
  public void setUp() throws Exception {
    // The properties are set before the server starts and before the activity is built.
    System.setProperty("stub.chain", "src/test/resources/debug/chain.json");
    System.setProperty("stub.api", "src/test/resources/debug/api.json");
    api = ApiServer.start();
    activity = Robolectric.buildActivity(NFTTestActivity.class).setup().get();
  }

  @After
  public void tearDown() throws Exception {
    // Shutting the server down after each test frees its port for the next one.
    api.shutdown();
  }

  /**
   * Checks the condition up to 200 times, sleeping 20 ms and draining the main looper each round
   * (about 4 s). Draining lets main-thread callbacks update the views; if the condition still
   * fails, the test fails.
   */
  private static void waitUntil(BooleanSupplier condition) throws InterruptedException {
    for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
      Thread.sleep(20);
      shadowOf(Looper.getMainLooper()).idle();
    }
    if (!condition.getAsBoolean()) {
      fail("condition not reached");
    }
  }

  @Test
  public void searchShowsTheNodesBalanceForTheOwner() throws Exception {
    activity.etSearch.setText("TPBkHycN1Hmr2bFcfjvp2fjkca1hfPbPka");
    activity.btSearch.performClick();
    // The placeholder is set at once on click, before any response arrives.
    assertEquals("querying...", activity.tvSearch.getText().toString());

    waitUntil(() -> !"querying...".equals(activity.tvSearch.getText().toString()));
    // The owner's balance from the fixtures must show as "3".
    assertEquals("3", activity.tvSearch.getText().toString());
  }

  @Test
  public void parseReadsTheTokenMetadataFromItsHost() throws Exception {
    activity.findViewById(com.velrarex.wallet.R.id.bt_parse).performClick();

    waitUntil(() -> ShadowLog.getLogsForTag("NFTTest").stream().anyMatch(l -> l.msg.startsWith("result:")));
    // takeRequest returns the first request the server received; the metadata must be fetched from
    // this path.
    assertEquals("/mooncats/1345", api.takeRequest().getPath());
    // Exactly one log line must hold the name, image link and description, joined by newlines and
    // tabs.
    assertEquals(1, ShadowLog.getLogsForTag("NFTTest").stream()
        .filter(l -> l.msg.equals("result:\t\t\tToken #1345\n\thttps://images.example/1345.png\n\tA test collectible")).count());
  }
}
