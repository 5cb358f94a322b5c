/*
 * Checks that NodeSpeedTestActivity times each node stored through SpAPI against real loopback
 * sockets and marks a dead one unreachable. Picking a row must make that node current, and a node
 * added through the dialog must be stored and timed as well. Timing finishes asynchronously, so
 * row() polls until a node's time text has left the testing state.
 */
package com.velrarex.wallet.business.tabmy.myhome.settings;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velrarex.wallet.R;

import java.net.ServerSocket;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.tron.net.SpAPI;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NodeSpeedTestActivityTest {

  /** The bound row of a node once its time is measured. */
  @SuppressWarnings("unchecked")
  private static View row(NodeSpeedTestActivity a, String node) throws InterruptedException {
    // Builds and binds a fresh holder for each position instead of reading laid-out children, so
    // no layout pass is needed. It returns the first row whose node matches and whose time is no
    // longer node_testing, retrying up to 200 rounds of 20 ms (about 4 s) before failing.
    RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = a.rcList.getAdapter();
    for (int wait = 0; wait < 200; wait++) {
      shadowOf(Looper.getMainLooper()).idle();
      for (int i = 0; i < adapter.getItemCount(); i++) {
        RecyclerView.ViewHolder holder = adapter.createViewHolder(a.rcList, 0);
        adapter.bindViewHolder(holder, i);
        View row = holder.itemView;
        if (node.equals(((TextView) row.findViewById(R.id.tv_node)).getText().toString())
            && !time(row).equals(a.getString(R.string.node_testing))) {
          return row;
        }
      }
      Thread.sleep(20);
    }
    throw new AssertionError("no measured row for " + node);
  }

  private static String time(View row) {
    return ((TextView) row.findViewById(R.id.tv_time)).getText().toString();
  }

  @Test
  public void storedNodesAreTimedPickedAndAdded() throws Exception {
    // Port 0 lets the system choose free ports. The try-with-resources keeps both sockets
    // listening for the whole test, so connections to them succeed.
    try (ServerSocket up = new ServerSocket(0, 50, java.net.InetAddress.getLoopbackAddress());
         ServerSocket added = new ServerSocket(0, 50, java.net.InetAddress.getLoopbackAddress())) {
      // Binding and then closing yields a port with nothing listening, so connections there fail
      // and the node should be reported unreachable.
      ServerSocket closed = new ServerSocket(0);
      String down = "127.0.0.1:" + closed.getLocalPort();
      closed.close();
      String reachable = "127.0.0.1:" + up.getLocalPort();
      // The same false flag is used here and in getNodeList below, so both stored nodes and the
      // added one are read from one list.
      SpAPI.THIS.addNode(false, reachable);
      SpAPI.THIS.addNode(false, down);

      NodeSpeedTestActivity a = Robolectric.buildActivity(NodeSpeedTestActivity.class).setup().get();
      // A reachable node shows its time as a number followed by " ms".
      assertTrue(time(row(a, reachable)).matches("\\d+ ms"));
      assertEquals(a.getString(R.string.node_unreachable), time(row(a, down)));
      assertEquals(View.GONE, a.tvChainId.getVisibility());

      // Selecting a row must update the full-node label and the current chain's fullNode in SpAPI.
      row(a, reachable).performClick();
      shadowOf(Looper.getMainLooper()).idle();
      assertEquals(reachable, a.tvFullNode.getText().toString());
      assertEquals(reachable, SpAPI.THIS.getCurrentChain().fullNode);

      String extra = "127.0.0.1:" + added.getLocalPort();
      a.btnAddNode.performClick();
      AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
      ((EditText) shadowOf(dialog).getView()).setText(extra);
      dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
      // The newly added node must be timed like the stored ones and kept in SpAPI's node list.
      assertTrue(time(row(a, extra)).matches("\\d+ ms"));
      assertTrue(SpAPI.THIS.getNodeList(false).contains(extra));
    }
  }
}
