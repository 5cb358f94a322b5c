/*
 * Starts NodeSettingActivity with a ChainBean passed as the "CHAINBEAN" extra. It checks that each
 * host:port node is split into separate IP and port fields and that the chain-id row shows only
 * for a side chain. It also checks that tapping the background hides the keyboard without a toast,
 * and that connecting reports success.
 */
package com.velrarex.wallet.business.tabmy;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.velrarex.wallet.R;
import com.velrarex.wallet.bean.ChainBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NodeSettingActivityTest {

  /**
   * Both tests use the same loopback nodes and chain id; only the isMainChain flag differs.
   */
  private NodeSettingActivity start(boolean mainChain) {
    ChainBean chain = new ChainBean();
    chain.isMainChain = mainChain;
    chain.chainId = "41E209E4DE650F0150788E8EC5CAFA240A23EB8EB7";
    chain.fullNode = "127.0.0.1:50051";
    chain.solidityNode = "127.0.0.1:50061";
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), NodeSettingActivity.class)
        .putExtra("CHAINBEAN", chain);
    return Robolectric.buildActivity(NodeSettingActivity.class, intent).setup().get();
  }

  @Test
  public void mainChainShowsHostsAndPortsAndHidesChainIdAndConnectToastsSuccess() {
    NodeSettingActivity a = start(true);
    assertEquals("127.0.0.1", a.etFullip.getText().toString());
    assertEquals("50051", a.etFullport.getText().toString());
    assertEquals("127.0.0.1", a.etSolip.getText().toString());
    assertEquals("50061", a.etSolport.getText().toString());
    // On a main chain the chain-id row is hidden.
    assertEquals(View.GONE, a.llChainid.getVisibility());

    InputMethodManager imm = a.getSystemService(InputMethodManager.class);
    // The soft keyboard is opened first so the tap on the root view has something to dismiss.
    imm.showSoftInput(a.etFullip, 0);
    a.findViewById(R.id.root).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    // The tap must close the keyboard and show no toast, so a background tap does nothing else.
    assertFalse(shadowOf(imm).isSoftInputVisible());
    assertEquals(0, ShadowToast.shownToastCount());

    // Pressing connect for the full node must end with the success3 string as the latest toast.
    a.findViewById(R.id.connet_fullnormal).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(a.getString(R.string.success3), ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void sideChainShowsItsChainId() {
    NodeSettingActivity a = start(false);
    // A side chain shows the chain-id row, filled with the id exactly as passed in.
    assertEquals(View.VISIBLE, a.llChainid.getVisibility());
    assertEquals("41E209E4DE650F0150788E8EC5CAFA240A23EB8EB7", a.etChainId.getText().toString());
  }
}
