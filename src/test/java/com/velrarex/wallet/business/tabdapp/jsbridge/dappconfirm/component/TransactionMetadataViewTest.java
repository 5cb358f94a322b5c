/*
 * Checks the confirm button label of TransactionMetadataView for a ledger wallet: the label
 * follows the third BaseParam argument, and it does so with both the attribute-set constructor and
 * the four-argument one.
 */
package com.velrarex.wallet.business.tabdapp.jsbridge.dappconfirm.component;

import android.app.Activity;
import android.widget.Button;

import com.velrarex.wallet.R;
import com.velrarex.wallet.business.tabassets.confirm.parambuilder.bean.BaseParam;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class TransactionMetadataViewTest {

  /**
   * Cleared so later tests don't inherit the ledger wallet file.
   */
  @After
  public void tearDown() {
    System.clearProperty("stub.wallets");
  }

  @Test
  public void showsTheLedgerRequestForALedgerWalletWithOwnerPermission() {
    // The ledger fixture holds the address used in the params below.
    System.setProperty("stub.wallets", "src/test/resources/dappconfirm/ledger_wallets.json");
    Activity host = Robolectric.buildActivity(Activity.class).setup().get();
    TransactionMetadataView view =
        new TransactionMetadataView(host, Robolectric.buildAttributeSet().build());
    host.setContentView(view);
    Button button = view.findViewById(R.id.btn_confirm);

    // With true the button asks for the ledger request; rebinding the same view with false
    // switches it back to the plain confirm text.
    view.bindData(new BaseParam("TLa2f6VPqDgRE67v1736s7bJ8Ray5wYjU7", null, true));
    assertEquals(host.getString(R.string.request_from_ledger), button.getText().toString());
    view.bindData(new BaseParam("TLa2f6VPqDgRE67v1736s7bJ8Ray5wYjU7", null, false));
    assertEquals(host.getString(R.string.confirm), button.getText().toString());

    // The four-argument constructor with null attributes must build the same button and follow the
    // same rule.
    TransactionMetadataView built = new TransactionMetadataView(host, null, 0, 0);
    built.bindData(new BaseParam("TLa2f6VPqDgRE67v1736s7bJ8Ray5wYjU7", null, true));
    assertEquals(host.getString(R.string.request_from_ledger),
        ((Button) built.findViewById(R.id.btn_confirm)).getText().toString());
  }
}
