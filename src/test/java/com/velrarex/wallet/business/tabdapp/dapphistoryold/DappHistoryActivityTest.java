/*
 * A Robolectric test of the older history screen, whose entries live on the server. It selects two
 * rows in edit mode, deletes them, and then checks both the on-screen list and the server's own
 * list, queried through the app's HttpAPI.
 */
package com.velrarex.wallet.business.tabdapp.dapphistoryold;

import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velrarex.tron_base.frame.net.IRequest;
import com.velrarex.wallet.R;
import com.velrarex.wallet.TestBackend;
import com.velrarex.wallet.business.tabdapp.dapphistory.bean.DAppDataBean;
import com.velrarex.wallet.net.HttpAPI;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static com.velrarex.wallet.TestBackend.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DappHistoryActivityTest {
  private static final String ADDRESS = "TPBkHycN1Hmr2bFcfjvp2fjkca1hfPbPka";

  @Rule
  public TestBackend backend = new TestBackend("/api/mydapps.json");

  /**
   * Asks the backend directly through the app's API client; blockingFirst waits for the first
   * emitted response.
   */
  private static List<DAppDataBean> serverHistory() {
    return IRequest.getAPI(HttpAPI.class).getDappHistoryList(ADDRESS, 1, 30).blockingFirst().getData();
  }

  @Test
  public void deletesTheSelectedEntriesOnTheServer() throws Exception {
    // Must be set before the activity is built so it finds the selected wallet.
    System.setProperty("stub.wallets", "src/test/resources/confirm/wallets.json");
    DappHistoryActivity activity = Robolectric.buildActivity(DappHistoryActivity.class).setup().get();
    RecyclerView list = activity.getRcList();
    // The first page shows 20 of the wallet's history entries.
    await(() -> list.getAdapter().getItemCount() == 20);

    // Enter edit mode, then idle between taps so each selection has applied before the next one.
    activity.findViewById(R.id.header_right).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    list.findViewHolderForAdapterPosition(0).itemView.performClick();
    shadowOf(Looper.getMainLooper()).idle();
    list.findViewHolderForAdapterPosition(1).itemView.performClick();
    TextView delete = activity.findViewById(R.id.btn_del);
    // The button counts the selection; waiting for "Delete(2)" ensures both taps were taken before
    // deleting.
    await(() -> "Delete(2)".equals(delete.getText().toString()));
    delete.performClick();

    // The list drops the two rows at once: 20 - 2 = 18.
    assertEquals(18, list.getAdapter().getItemCount());
    // The server removes them later, so this polls until its list has 20 entries, then checks that
    // ids 1 and 2, the two tapped rows, are gone.
    await(() -> serverHistory().size() == 20);
    assertFalse(serverHistory().stream().anyMatch(d -> d.getId() == 1 || d.getId() == 2));
  }
}
