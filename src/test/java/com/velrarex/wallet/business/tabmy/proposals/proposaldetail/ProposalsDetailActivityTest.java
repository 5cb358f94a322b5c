/*
 * Checks that the proposal detail screen sorts a proposal's approvers into three groups by their
 * position in a witness list. The test writes 130 generated witnesses to a temporary JSON file and
 * names that file in the stub.api property. It builds the screen from a ProposalBean extra and
 * polls the main looper until the first group fills. The names helper reads each group's labels in
 * child order.
 */
package com.velrarex.wallet.business.tabmy.proposals.proposaldetail;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.velrarex.wallet.bean.ProposalBean;
import com.velrarex.wallet.customview.ZFlowLayout;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stub.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ProposalsDetailActivityTest {

  /**
   * Casts every child to TextView, so a group holding any other view type fails the test with a
   * ClassCastException.
   */
  private static List<String> names(ZFlowLayout group) {
    List<String> out = new ArrayList<>();
    for (int i = 0; i < group.getChildCount(); i++) {
      out.add(((TextView) group.getChildAt(i)).getText().toString());
    }
    return out;
  }

  @Test
  public void approversAreGroupedByTheirRankInTheWitnessList() throws Exception {
    // The backend stand-in's data: 130 witnesses, ranked as listed.
    StringBuilder json = new StringBuilder("{\"witnesses\":[");
    // Witness i gets address "TW" + i and name "SR-" + i, except index 40, whose name is empty.
    // The six approvers used below are chosen around those ranks.
    for (int i = 0; i < 130; i++) {
      json.append(i == 0 ? "" : ",").append("{\"address\":\"TW").append(i)
          .append("\",\"name\":\"").append(i == 40 ? "" : "SR-" + i).append("\"}");
    }
    File data = File.createTempFile("api", ".json");
    Files.write(data.toPath(), json.append("]}").toString().getBytes(StandardCharsets.UTF_8));
    System.setProperty("stub.api", data.getPath());
    try (MockWebServer server = ApiServer.start()) {
      ProposalBean proposal = new ProposalBean();
      proposal.proposalId = 71;
      proposal.proposerAddress = "TW1";
      proposal.state = "PENDING";
      proposal.parameters.put(0L, 3600000L);
      // TW0 and TW26 fall in the first group. TW27 and TW40 fall in the second, with TW40 labelled
      // by its address because its name is empty. TW127 and TOUT, which is not in the list at all,
      // fall in the third.
      for (String a : new String[] {"TW0", "TW26", "TW27", "TW40", "TW127", "TOUT"}) {
        proposal.approvals.add(a);
      }
      Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProposalsDetailActivity.class)
          .putExtra(ProposalsDetailActivity.PROPOSAL, proposal);
      ProposalsDetailActivity a =
          Robolectric.buildActivity(ProposalsDetailActivity.class, intent).setup().get();
      // Polls at most 250 times at 20 ms, about five seconds, running queued main-looper work each
      // turn. It stops as soon as the first group has children.
      for (int wait = 0; wait < 250 && a.zflRepresentatives.getChildCount() == 0; wait++) {
        Thread.sleep(20);
        shadowOf(Looper.getMainLooper()).idle();
      }

      assertEquals(List.of("SR-0", "SR-26"), names(a.zflRepresentatives));
      assertEquals(List.of("SR-27", "TW40"), names(a.zflPartners));
      assertEquals(List.of("SR-127", "TOUT"), names(a.zflCandidates));
      // The proposer TW1 is shown by its list name SR-1.
      assertEquals("SR-1", a.tvProposalsName.getText().toString());
      // Six approvals in all. The valid count of 2 matches the two approvers in the first group.
      assertEquals("6", a.numAllVotes.getText().toString());
      assertEquals("2", a.numValidVotes.getText().toString());
      assertEquals(View.GONE, a.tvNoApprovers.getVisibility());
    } finally {
      System.clearProperty("api.base.url");
      data.delete();
    }
  }
}
