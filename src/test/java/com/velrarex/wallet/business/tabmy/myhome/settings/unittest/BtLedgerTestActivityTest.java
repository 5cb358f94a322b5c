/*
 * Fakes Bluetooth with two bonded devices through Robolectric shadows, then checks that
 * BtLedgerTestActivity lists them and reports each action as a toast. The test picks the second
 * device, then runs get-address, open, get-address and sign in order, because the results depend
 * on that order. A second test checks that actions before choosing a device only ask for one.
 */
package com.velrarex.wallet.business.tabmy.myhome.settings.unittest;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.tron.walletserver.StringTronUtil;

import java.util.LinkedHashSet;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BtLedgerTestActivityTest {
  private BtLedgerTestActivity activity;

  @Before
  public void setUp() {
    // The adapter is enabled and a LinkedHashSet keeps insertion order, so row 1 is the device
    // ending in 66.
    BluetoothAdapter bluetooth = BluetoothAdapter.getDefaultAdapter();
    shadowOf(bluetooth).setEnabled(true);
    Set<BluetoothDevice> paired = new LinkedHashSet<>();
    paired.add(bluetooth.getRemoteDevice("00:11:22:33:44:55"));
    paired.add(bluetooth.getRemoteDevice("00:11:22:33:44:66"));
    shadowOf(bluetooth).setBondedDevices(paired);
    activity = Robolectric.buildActivity(BtLedgerTestActivity.class).setup().get();
    // Measuring and laying out by hand makes the RecyclerView create child views, which getChildAt
    // needs.
    activity.recyclerView.measure(0, 0);
    activity.recyclerView.layout(0, 0, 1000, 1000);
  }

  private String toast(TextView label) {
    label.performClick();
    return ShadowToast.getTextOfLatestToast();
  }

  @Test
  public void listsPairedDevicesAndSignsWithTheChosenLedger() {
    assertEquals(2, activity.recyclerView.getAdapter().getItemCount());
    TextView row = (TextView) activity.recyclerView.getChildAt(1);
    // The row text ends with the address after its last space; the regex strips everything before
    // it.
    assertEquals("00:11:22:33:44:66", row.getText().toString().trim().replaceAll(".* ", ""));
    row.performClick();

    // Before the app is opened, get-address only asks to open it. After open reports "Tron 0.1.0",
    // get-address returns a Base58Check address, and sign reports "signed by" that same address.
    assertEquals("open the Tron app on the Ledger", toast(activity.tvGetAddress));
    assertEquals("Tron 0.1.0", toast(activity.tvOpen));
    String address = toast(activity.tvGetAddress);
    assertNotNull(StringTronUtil.decodeFromBase58Check(address));
    assertEquals("signed by " + address, toast(activity.tvSign));
  }

  @Test
  public void actionsWaitForADevice() {
    // With no device chosen, the info action only asks for one.
    assertEquals("choose a device", toast(activity.tvInfo));
  }
}
