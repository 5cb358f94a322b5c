/*
 * An end-to-end Robolectric test of the dapp confirm screen. It starts a stub API server, builds
 * an unsigned transfer from the selected wallet, and passes it together with a project URL. The
 * test waits for the project title, steps through the confirm flow with a wrong and then a right
 * password, and checks the returned transaction and confirm model.
 */
package com.velrarex.wallet.business.tabdapp.jsbridge.dappconfirm.content;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.velrarex.wallet.R;
import com.velrarex.wallet.business.pull.dappconfirm.component.DeepLinkConfirmModel;

import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.tron.common.utils.TransactionUtils;
import org.tron.net.WalletUtils;
import org.tron.protos.Protocol;
import org.tron.walletserver.Wallet;

import stub.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DappConfirmNewActivityTest {
  /**
   * Started inside the test and shut down after it.
   */
  private MockWebServer api;

  /**
   * Clears all three properties so the next test sees neither this server nor these wallets.
   */
  @After
  public void tearDown() throws Exception {
    api.shutdown();
    System.clearProperty("stub.api");
    System.clearProperty("api.base.url");
    System.clearProperty("stub.wallets");
  }

  @Test
  public void showsTheProjectAndReturnsTheTransactionSignedByTheWalletInSafeMode() throws Exception {
    // Both properties are set before the server starts and before the selected wallet is read.
    System.setProperty("stub.api", "stubs/data/api.json");
    System.setProperty("stub.wallets", "src/test/resources/dappconfirm/wallets.json");
    api = ApiServer.start();
    Wallet wallet = WalletUtils.getSelectedPublicWallet();
    // The unsigned transaction whose raw data must come back unchanged after signing.
    Protocol.Transaction transaction = TransactionUtils.buildTransaction(0, wallet.getAddress(),
        "TR7NHqjeKQxGTCi8q8ZY4pL8otSzgjLj6t", 1, 6, null, null);
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), DappConfirmNewActivity.class)
        .putExtra(DappConfirmNewActivity.INTENT_URL, "https://dice-roll.example/")
        .putExtra(DappConfirmNewActivity.INTENT_TRANSACTION, WalletUtils.printTransaction(transaction));
    DappConfirmNewActivity activity = Robolectric.buildActivity(DappConfirmNewActivity.class, intent)
        .setup().get();
    TextView title = activity.findViewById(R.id.header_title);
    // Polls up to 100 times with 20 ms sleeps, about 2 seconds, idling the main looper each round
    // so the posted title update can land.
    for (int i = 0; i < 100 && !"Dice Roll".contentEquals(title.getText()); i++) {
      Thread.sleep(20);
      shadowOf(Looper.getMainLooper()).idle();
    }
    assertEquals("Dice Roll", title.getText().toString());
    // Safe mode is selected by default, and the same mode comes back in the result.
    assertTrue(activity.safeBt.isSelected());

    activity.go.performClick();
    shadowOf(Looper.getMainLooper()).idle();
    // A wrong password keeps the screen open and toasts dapp_password_wrong; the retry on the same
    // screen then succeeds.
    confirmWith(activity, "wrong");
    assertFalse(activity.isFinishing());
    assertEquals(activity.getString(R.string.dapp_password_wrong), ShadowToast.getTextOfLatestToast());
    confirmWith(activity, "secret1");

    assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    Intent result = shadowOf(activity).getResultIntent();
    // packTransaction turns the returned text back into a transaction, the reverse of
    // printTransaction used for the intent.
    Protocol.Transaction signed = WalletUtils.packTransaction(
        result.getStringExtra(DappConfirmNewActivity.INTENT_TRANSACTION));
    assertEquals(transaction.getRawData(), signed.getRawData());
    // The signature must belong to the selected wallet, and the raw data must be unchanged.
    assertEquals(wallet.getAddress(), TransactionUtils.getTransactionSignatureOwner(signed));
    assertEquals(DeepLinkConfirmModel.SAFE,
        result.getSerializableExtra(DappConfirmNewActivity.INTENT_CONFIRM_MODEL));
  }

  /**
   * Each confirm click opens a fresh password dialog, so the latest alert dialog is the one in
   * use.
   */
  private static void confirmWith(DappConfirmNewActivity activity, String password) {
    activity.btnConfirm.performClick();
    shadowOf(Looper.getMainLooper()).idle();
    // The dialog's custom view is the password field itself; the positive button submits it, and
    // the idle runs the result.
    AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
    ((EditText) shadowOf(dialog).getView()).setText(password);
    dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    shadowOf(Looper.getMainLooper()).idle();
  }
}
