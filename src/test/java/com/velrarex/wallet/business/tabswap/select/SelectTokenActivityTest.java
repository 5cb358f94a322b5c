/*
 * Checks the swap token picker against a test backend started by the TestBackend rule from
 * /swap/api.json. setUp also applies the chain and wallet files from StrategyTest.useStandIns. One
 * test waits for the list, lays it out and checks three rows and their balances. A tap must return
 * the chosen token as JSON and finish the screen. The other test stops the backend before launch
 * and expects the no-network view.
 */
package com.velrarex.wallet.business.tabswap.select;

import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.velrarex.wallet.R;
import com.velrarex.wallet.bean.swap.SwapTokenBean;
import com.velrarex.wallet.TestBackend;
import com.velrarex.wallet.business.tabswap.strategy.StrategyTest;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SelectTokenActivityTest {
  @Rule
  public TestBackend backend = new TestBackend("/swap/api.json");

  @Before
  public void setUp() throws Exception {
    StrategyTest.useStandIns();
  }

  /**
   * Reads one text view of a list row. findViewHolderForAdapterPosition yields null, and this
   * throws, unless the list has been measured and laid out first.
   */
  static String row(SelectTokenActivity activity, int position, int id) {
    View item = activity.mRecyclerView.findViewHolderForAdapterPosition(position).itemView;
    return ((TextView) item.findViewById(id)).getText().toString();
  }

  @Test
  public void listsTheWhitelistWithTheWalletsBalances() throws Exception {
    SelectTokenActivity activity = Robolectric.setupActivity(SelectTokenActivity.class);
    TestBackend.await(() -> activity.mRecyclerView.getVisibility() == View.VISIBLE);
    // Without an explicit measure and layout the RecyclerView creates no view holders, so the row
    // reads below would find nothing.
    activity.mRecyclerView.measure(0, 0);
    activity.mRecyclerView.layout(0, 0, 1000, 2000);

    assertEquals(3, activity.mRecyclerView.getAdapter().getItemCount());
    assertEquals(View.GONE, activity.mHolderView.getVisibility());
    assertEquals("100", row(activity, 0, R.id.tv_swap_balance));
    assertEquals("AAA", row(activity, 1, R.id.tv_swap_symbol));
    assertEquals("1.5", row(activity, 1, R.id.tv_swap_balance));
    assertEquals("42", row(activity, 2, R.id.tv_swap_balance));

    // A tap hands the token back to the swap screen.
    activity.mRecyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
    // The result's TOKEN extra holds the tapped row's token as JSON. Row 1 carries the same
    // exchange address as StrategyTest.A.
    String token = shadowOf(activity).getResultIntent().getStringExtra(SelectTokenActivity.TOKEN);
    assertEquals("TCzQCHgrFyhCGrbAFwRKhEoqqBo98pvECx", new Gson().fromJson(token, SwapTokenBean.class).getExchange());
    assertTrue(activity.isFinishing());
  }

  @Test
  public void unreachableBackendShowsNoNet() throws Exception {
    // Stopping the backend before the activity starts makes its first request fail. The screen
    // must then show noNetContainer and keep the holder view hidden.
    backend.stop();
    SelectTokenActivity activity = Robolectric.setupActivity(SelectTokenActivity.class);
    TestBackend.await(() -> activity.noNetContainer.getVisibility() == View.VISIBLE);
    assertEquals(View.GONE, activity.mHolderView.getVisibility());
  }
}
