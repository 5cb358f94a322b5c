/*
 * Robolectric tests drive the two-page my-dapps screen, with favorites at fragment tag "f0" and
 * history at "f1". A TestBackend rule serves /api/mydapps.json, and a stub wallet file supplies
 * the selected wallet. Helpers seed the local favorites store for an address, open the activity,
 * wait for a page's fragment to attach, and read the name shown on a row. The tests cover the
 * shared edit toggle, deleting selected favorites from both the adapter and the store, history
 * taking in the server list once and then paging locally, and the empty views shown when the
 * store's tables have the wrong columns.
 */
package com.velrarex.wallet.business.tabdapp.dapphistory;

import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.velrarex.wallet.R;
import com.velrarex.wallet.TestBackend;
import com.velrarex.wallet.business.tabdapp.dapphistory.adapter.DAppFavoriteAdapter;
import com.velrarex.wallet.business.tabdapp.dapphistory.adapter.DAppHistoryAdapter;
import com.velrarex.wallet.business.tabdapp.dapphistory.bean.DAppDataBean;
import com.velrarex.wallet.business.tabdapp.dapphistory.repository.DAppFavoriteController;
import com.velrarex.wallet.business.tabdapp.dapphistory.repository.DAppFavoriteController.DAppFavoriteRow;
import com.velrarex.wallet.business.tabdapp.dapphistory.repository.DAppHistoryController;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import static com.velrarex.wallet.TestBackend.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DAppMyActivityTest {
  /** The selected wallet's address in confirm/wallets.json; the server keeps 22 entries for it. */
  private static final String ADDRESS = "TPBkHycN1Hmr2bFcfjvp2fjkca1hfPbPka";

  /**
   * A fresh backend per test; its static await is used throughout to wait for work finished on
   * other threads or posted to the main looper.
   */
  @Rule
  public TestBackend backend = new TestBackend("/api/mydapps.json");

  @Before
  public void wallet() {
    // Set before every test so each activity built afterwards finds a selected wallet whose
    // address is ADDRESS.
    System.setProperty("stub.wallets", "src/test/resources/confirm/wallets.json");
  }

  private static DAppDataBean dapp(int id) {
    return new Gson().fromJson("{\"id\":" + id + ",\"name\":\"F" + id + "\",\"home_url\":\"https://f" + id + ".example/\"}", DAppDataBean.class);
  }

  /**
   * Every id becomes one row under the given address, and all the rows are inserted in one batch
   * call.
   */
  private static void favorites(String address, int... ids) {
    List<DAppFavoriteRow> rows = new ArrayList<>();
    for (int id : ids) {
      rows.add(new DAppFavoriteRow(address, dapp(id)));
    }
    DAppFavoriteController.getInstance().insertMultiObject(rows, false);
  }

  /**
   * setup() runs the activity through create, start and resume, so its pager and header exist when
   * this returns.
   */
  private static DAppMyActivity open() {
    return Robolectric.buildActivity(DAppMyActivity.class).setup().get();
  }

  /**
   * Pager pages attach later than setup(), so this waits until the tag "f"+position resolves; the
   * unchecked cast lets each caller choose the fragment type through its variable.
   */
  private static <F> F page(DAppMyActivity activity, int position) throws InterruptedException {
    await(() -> activity.getSupportFragmentManager().findFragmentByTag("f" + position) != null);
    return (F) activity.getSupportFragmentManager().findFragmentByTag("f" + position);
  }

  /**
   * Works only for a row already laid out; a row that is off-screen or not yet bound has no view
   * holder, and this throws.
   */
  private static String name(RecyclerView list, int position) {
    return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_name)).getText().toString();
  }

  @Test
  public void showsBothTabsAndTheTitleButtonTogglesEditInBoth() throws Exception {
    // One stored favorite gives the favorites page a row, while the history page fills from the
    // backend, so both lists become non-empty.
    favorites(ADDRESS, 1);
    DAppMyActivity activity = open();
    DAppFavoriteFragment favorites = page(activity, 0);
    DAppHistoryFragment history = page(activity, 1);
    // Waits until both pages have loaded before toggling; otherwise the edit bars could be checked
    // before the fragments had finished setting up.
    await(() -> favorites.recyclerView.getAdapter().getItemCount() > 0 && history.recyclerView.getAdapter().getItemCount() > 0);

    // The tab layout's first child is the strip holding one view per tab, and each tab carries its
    // label in R.id.tab_text.
    ViewGroup tabs = (ViewGroup) activity.tabLayout.getChildAt(0);
    assertEquals("Favorites", ((TextView) tabs.getChildAt(0).findViewById(R.id.tab_text)).getText().toString());
    assertEquals("History", ((TextView) tabs.getChildAt(1).findViewById(R.id.tab_text)).getText().toString());

    // The header's right text works as a single toggle for both pages: the first click shows both
    // edit bars and reads "Cancel", the second hides them and reads "Edit".
    TextView edit = activity.findViewById(R.id.header_right);
    edit.performClick();
    assertEquals(View.VISIBLE, favorites.layoutEdit.getVisibility());
    assertEquals(View.VISIBLE, history.layoutEdit.getVisibility());
    assertEquals("Cancel", edit.getText().toString());

    edit.performClick();
    assertEquals(View.GONE, favorites.layoutEdit.getVisibility());
    assertEquals(View.GONE, history.layoutEdit.getVisibility());
    assertEquals("Edit", edit.getText().toString());
  }

  @Test
  public void favoritesListTheWalletsEntriesAndDeleteRemovesTheSelectedFromTheStore() throws Exception {
    favorites(ADDRESS, 1, 2, 3);
    // A row under another address must neither appear on this wallet's page nor be touched by the
    // delete.
    favorites("TJCnKsPa7y5okkXvQAidZBzqx3QyQ6sxMW", 4);
    DAppMyActivity activity = open();
    DAppFavoriteFragment favorites = page(activity, 0);
    DAppFavoriteAdapter adapter = (DAppFavoriteAdapter) favorites.recyclerView.getAdapter();
    // Three rows, not four, shows the page reads only the selected wallet's favorites.
    await(() -> adapter.getData().size() == 3);
    // Ids 1, 2 and 3 were inserted in that order, and F3 on top shows the newest favorite comes
    // first.
    assertEquals("F3", name(favorites.recyclerView, 0));

    // Idling after entering edit mode lets the mode change reach the rows, so the row tap that
    // follows selects it and the button counts one.
    activity.findViewById(R.id.header_right).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    favorites.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
    assertEquals("Delete(1)", favorites.btnDel.getText().toString());
    favorites.btnDel.performClick();
    shadowOf(Looper.getMainLooper()).idle();

    // The adapter drops F3 at once, leaving F2 then F1, while the store may still be catching up,
    // hence the wait before it is read.
    assertEquals(List.of(dapp(2), dapp(1)), adapter.getData());
    await(() -> DAppFavoriteController.getInstance().getData(ADDRESS, 0, 20).size() == 2);
    assertEquals(List.of(dapp(2), dapp(1)), DAppFavoriteController.getInstance().getData(ADDRESS, 0, 20));
    // The other wallet's single favorite is left in place.
    assertEquals(List.of(dapp(4)), DAppFavoriteController.getInstance().getData("TJCnKsPa7y5okkXvQAidZBzqx3QyQ6sxMW", 0, 20));
  }

  /**
   * Cast to the history adapter so its data list can be read directly.
   */
  private static List<DAppDataBean> rows(DAppHistoryFragment history) {
    return ((DAppHistoryAdapter) history.recyclerView.getAdapter()).getData();
  }

  @Test
  public void historyImportsTheServerListOnceThenPagesLocallyWithoutDuplicates() throws Exception {
    // No favorites are seeded; the history page starts from the server's 22 entries for ADDRESS
    // and shows 20 of them.
    DAppMyActivity activity = open();
    DAppHistoryFragment history = page(activity, 1);
    await(() -> rows(history).size() == 20);
    assertEquals("D1", rows(history).get(0).getName());

    // Asking for more must add exactly the remaining 2 entries: a size of 22 together with 22
    // distinct items shows nothing was repeated.
    history.mPresenter.getMoreData();
    await(() -> rows(history).size() >= 22);
    assertEquals(22, rows(history).size());
    assertEquals(22, new HashSet<>(rows(history)).size());

    // A visit kept only here stays first after a refresh: the server's list is not taken in again.
    DAppHistoryController.getInstance().setData(ADDRESS, List.of(dapp(50)));
    // After one more visit, id 50, is stored for the wallet, reloading shows 20 rows with id 50 on
    // top, rather than the server's list placed ahead of it.
    history.mPresenter.getData();
    await(() -> rows(history).get(0).getId() == 50);
    assertEquals(20, rows(history).size());
  }

  @Test
  public void aStoreThatCannotBeReadLeavesBothTabsEmptyInsteadOfLoading() throws Exception {
    // Tables of another layout, without the dapp column: every read and write of the store fails.
    SQLiteDatabase db = RuntimeEnvironment.getApplication().openOrCreateDatabase("wallet_store.db", 0, null);
    // Opening the database by the store's file name before the activity starts makes these two
    // tables exist first, with only _id and address.
    db.execSQL("CREATE TABLE DAppFavoriteRow (_id INTEGER PRIMARY KEY, address TEXT)");
    db.execSQL("CREATE TABLE DAppHistoryRow (_id INTEGER PRIMARY KEY, address TEXT)");
    DAppMyActivity activity = open();
    DAppFavoriteFragment favorites = page(activity, 0);
    DAppHistoryFragment history = page(activity, 1);

    // Both pages end on their no-data view while their holder views stay hidden, rather than
    // waiting forever.
    await(() -> favorites.noDataView.getVisibility() == View.VISIBLE && history.noDataView.getVisibility() == View.VISIBLE);
    assertEquals(View.GONE, favorites.holderView.getVisibility());
    assertEquals(View.GONE, history.holderView.getVisibility());
  }
}
