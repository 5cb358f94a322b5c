/*
 * Robolectric tests of the dapp catalogue screen against /api/dapp.json, which has two categories.
 * The screen shows an "All" tab and one tab per category, opens on the page given by the "id"
 * extra, and gives each page a list loaded in pages of 20 with a load-more footer. Other tests
 * cover the empty and failed-request states and what tapping a row does with and without a wallet.
 * The last test follows opened dapps into the my-dapps screen's history and favorites. Several
 * tests restart the backend with other data or after a stop, so ordering within a test matters.
 */
package com.velrarex.wallet.business.tabdapp.dapplist;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velrarex.wallet.R;
import com.velrarex.wallet.TestBackend;
import com.velrarex.wallet.adapter.dapp.DappListAdapter;
import com.velrarex.wallet.business.tabassets.web.CommonWebActivityV3;
import com.velrarex.wallet.business.tabdapp.dapphistory.DAppMyActivity;
import com.velrarex.wallet.business.tabdapp.dapphistory.adapter.DAppFavoriteAdapter;
import com.velrarex.wallet.business.tabdapp.dapphistory.adapter.DAppHistoryAdapter;
import com.velrarex.wallet.business.tabdapp.dapphistory.bean.DAppDataBean;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import static com.velrarex.wallet.TestBackend.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DappListActivityTest {
  @Rule
  public TestBackend backend = new TestBackend("/api/dapp.json");

  /**
   * In these tests the "id" extra equals the index of the page that is selected on opening: 2
   * lands on Exchanges.
   */
  private static DappListActivity open(int id) {
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), DappListActivity.class).putExtra("id", id);
    return Robolectric.buildActivity(DappListActivity.class, intent).setup().get();
  }

  /** The page's list once its first answer is in. */
  private static RecyclerView list(DappListActivity activity, int page) throws InterruptedException {
    // The fragment exists before it has data, so the wait also requires its rcFrame to be visible.
    await(() -> activity.getSupportFragmentManager().findFragmentByTag("f" + page) != null
        && ((DappListFragment) activity.getSupportFragmentManager().findFragmentByTag("f" + page)).rcFrame.getVisibility() == View.VISIBLE);
    return ((DappListFragment) activity.getSupportFragmentManager().findFragmentByTag("f" + page)).rcList;
  }

  /**
   * Catalogue rows show their name in R.id.tv_name_0, not in tv_name.
   */
  private static String name(RecyclerView list, int position) {
    return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_name_0)).getText().toString();
  }

  @Test
  public void opensOnTheExtrasCategoryUnderTabsAllAndEachCategory() throws Exception {
    DappListActivity activity = open(2);
    // The root view becomes visible only once the categories have arrived.
    await(() -> activity.root.getVisibility() == View.VISIBLE);

    ViewGroup tabs = (ViewGroup) activity.tablayout.getChildAt(0);
    List<String> titles = new ArrayList<>();
    // Here each tab child is itself the TextView, unlike the custom tab views on the my-dapps
    // screen.
    for (int i = 0; i < tabs.getChildCount(); i++) {
      titles.add(((TextView) tabs.getChildAt(i)).getText().toString());
    }
    assertEquals(List.of("All", "Games", "Exchanges"), titles);
    // open(2) selects the third page, and its tab is marked selected.
    assertEquals(2, activity.vpContent.getCurrentItem());
    assertTrue(tabs.getChildAt(2).isSelected());
  }

  @Test
  public void categoryListsItsDappsAndLoadingMoreAppendsTheNextPage() throws Exception {
    DappListActivity activity = open(1);
    RecyclerView games = list(activity, 1);
    DappListAdapter adapter = (DappListAdapter) games.getAdapter();
    // The first page holds 20 games.
    assertEquals(20, adapter.getData().size());
    assertEquals("Game 1", name(games, 0));

    // Scrolling to position 20, the footer below the 20 rows, triggers loading more; the fixture
    // has 22 games, so the next page adds 2.
    games.scrollToPosition(20);
    await(() -> adapter.getData().size() > 20);

    assertEquals(22, adapter.getData().size());
    assertEquals("Game 22", adapter.getData().get(21).getName());
  }

  @Test
  public void aFailedLoadMoreAsksForThatPageAgainWhenTheFooterIsTapped() throws Exception {
    DappListActivity activity = open(1);
    RecyclerView games = list(activity, 1);
    DappListAdapter adapter = (DappListAdapter) games.getAdapter();
    // The first page is already shown, so only the load-more request hits the stopped backend;
    // resetting toasts keeps an earlier toast from ending the wait.
    backend.stop();
    ShadowToast.reset();
    games.scrollToPosition(20);
    await(() -> ShadowToast.getLatestToast() != null);

    backend.start(0);
    // Tapping the footer retries; "Game 21" at index 20 shows the failed page itself was fetched
    // again, not skipped.
    games.findViewHolderForAdapterPosition(20).itemView.performClick();
    await(() -> adapter.getData().size() > 20);
    assertEquals("Game 21", adapter.getData().get(20).getName());
  }

  @Test
  public void withNoCategoriesNorDappsTheAllPageShowsItsEmptyPage() throws Exception {
    // A temporary fixture with no categories and no dapps; the backend is stopped, pointed at it,
    // and started again before the screen opens.
    Path data = Files.createTempFile("dapp", ".json");
    Files.writeString(data, "{\"dapp_classify\": [], \"dapps\": []}");
    backend.stop();
    System.setProperty("stub.api", data.toString());
    backend.start(0);
    DappListActivity activity = open(0);
    await(() -> activity.getSupportFragmentManager().findFragmentByTag("f0") != null);
    View all = activity.getSupportFragmentManager().findFragmentByTag("f0").getView();

    await(() -> all.findViewById(R.id.page_no_data).getVisibility() == View.VISIBLE);
    // With no categories, only the "All" page exists.
    assertEquals(1, activity.vpContent.getAdapter().getItemCount());
  }

  @Test
  public void failedCategoryRequestShowsTheErrorViewAndReloadFetchesAgain() throws Exception {
    // stop returns the port so the restart below can use the same one.
    int port = backend.stop();
    DappListActivity activity = open(0);
    await(() -> activity.noNetView.getVisibility() == View.VISIBLE);
    assertEquals(View.GONE, activity.root.getVisibility());
    // The failed category request shows the error view, keeps the root hidden, and toasts the
    // time_out text.
    assertEquals(activity.getString(R.string.time_out), ShadowToast.getTextOfLatestToast());

    backend.start(port);
    // The error view's third child is the control that reloads.
    activity.noNetView.getChildAt(2).performClick();
    await(() -> activity.root.getVisibility() == View.VISIBLE);

    assertEquals(View.GONE, activity.noNetView.getVisibility());
    // After a successful reload there are three pages: All plus the two categories.
    assertEquals(3, activity.vpContent.getAdapter().getItemCount());
  }

  /** Taps the Exchanges page's row; the web screen it opened, or null. */
  private static Intent tap(int row) throws InterruptedException {
    // Opens on Exchanges and waits for its first rows, then resets toasts so only a toast caused
    // by this tap ends the wait.
    DappListActivity activity = open(2);
    RecyclerView exchanges = list(activity, 2);
    ShadowToast.reset();
    exchanges.findViewHolderForAdapterPosition(row).itemView.performClick();
    // A tap either starts a screen or shows a toast; getNextStartedActivity then returns the
    // started intent or null.
    await(() -> shadowOf(activity).peekNextStartedActivity() != null || ShadowToast.getLatestToast() != null);
    return shadowOf(activity).getNextStartedActivity();
  }

  @Test
  public void tapOpensTheWebScreenOnThatDappsUrl() throws Exception {
    // A wallet file with a selected wallet, so the first Exchanges row may open.
    System.setProperty("stub.wallets", "src/test/resources/api/wallets.json");
    Intent web = tap(0);

    assertEquals(CommonWebActivityV3.class.getName(), web.getComponent().getClassName());
    CommonWebActivityV3 screen = Robolectric.buildActivity(CommonWebActivityV3.class, web).setup().get();
    // The started web screen, once built, loads that dapp's URL in its web view.
    assertEquals("https://swap-desk.example/", shadowOf((WebView) screen.findViewById(R.id.web_view)).getLastLoadedUrl());
  }

  @Test
  public void withNoWalletOnlyAnonymousDappsOpen() throws Exception {
    // Without wallets the first row is refused with the dapp_need_wallet toast, while the second
    // row still opens its URL.
    System.clearProperty("stub.wallets");
    assertNull(tap(0));
    assertEquals(RuntimeEnvironment.getApplication().getString(R.string.dapp_need_wallet), ShadowToast.getTextOfLatestToast());

    assertEquals("https://open-board.example/", tap(1).getStringExtra(CommonWebActivityV3.URL));
  }

  /**
   * No waiting here; the caller waits for "f1" first, and both pages are expected to be attached
   * by then.
   */
  private static RecyclerView list(DAppMyActivity my, String page) {
    return my.getSupportFragmentManager().findFragmentByTag(page).getView().findViewById(R.id.recycler_view);
  }

  private static List<String> names(List<DAppDataBean> dapps) {
    List<String> names = new ArrayList<>();
    dapps.forEach(dapp -> names.add(dapp.getName()));
    return names;
  }

  @Test
  public void openedDappsShowInMyDappsHistoryLatestFirstAndTheStarKeepsOneInFavorites() throws Exception {
    System.setProperty("stub.wallets", "src/test/resources/api/wallets.json");
    // Building each web screen records a visit: Swap Desk first, then Open Board.
    Robolectric.buildActivity(CommonWebActivityV3.class, tap(0)).setup();
    TextView star = Robolectric.buildActivity(CommonWebActivityV3.class, tap(1)).setup().get().findViewById(R.id.header_right);
    assertEquals("☆ Favorite", star.getText().toString());
    // Idling lets the star update after the click, from "☆ Favorite" to "★ Unfavorite".
    star.performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals("★ Unfavorite", star.getText().toString());

    DAppMyActivity my = Robolectric.buildActivity(DAppMyActivity.class).setup().get();
    await(() -> my.getSupportFragmentManager().findFragmentByTag("f1") != null);
    DAppFavoriteAdapter favorites = (DAppFavoriteAdapter) list(my, "f0").getAdapter();
    DAppHistoryAdapter history = (DAppHistoryAdapter) list(my, "f1").getAdapter();
    // Three history rows are expected: the two visits plus the server's one old entry.
    await(() -> history.getData().size() == 3 && favorites.getData().size() == 1);
    // The server's old history, taken in at the first look, comes after the visits.
    assertEquals(List.of("Open Board", "Swap Desk", "Old Visit"), names(history.getData()));
    // Only the starred Open Board is a favorite.
    assertEquals(List.of("Open Board"), names(favorites.getData()));

    // Unstarring on the web screen that is still open empties the favorites list already shown by
    // the my-dapps screen, without reopening it.
    star.performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(List.of(), favorites.getData());
    assertEquals("☆ Favorite", star.getText().toString());
  }
}
