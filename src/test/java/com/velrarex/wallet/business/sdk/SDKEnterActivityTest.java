/*
 * Calls the SDK entry activity the way another app would, for login, two pay actions, message
 * signing, bad input and an unregistered caller. call() builds the caller's intent. enter() sets
 * the calling package, runs setup and waits until the entry either finishes or starts its next
 * screen. Each test then builds that screen, clicks through it, and passes its result back to the
 * entry with receiveResult, because Robolectric does not deliver activity results by itself. The
 * entry's own result intent is where each outcome is checked.
 */
package com.velrarex.wallet.business.sdk;

import com.velrarex.wallet.TestBackend;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.Gson;
import com.velrarex.wallet.R;
import com.velrarex.wallet.TronApplication;
import com.velrarex.wallet.business.sdk.bean.Walllet;
import com.velrarex.wallet.business.sdk.empty.EmptyWalletActivity;
import com.velrarex.wallet.business.sdk.enter.SDKEnterActivity;
import com.velrarex.wallet.business.sdk.login.LoginActivity;
import com.velrarex.wallet.business.sdk.pay.DappConfirmSDKActivity;
import com.velrarex.wallet.business.tabdapp.jsbridge.dappconfirm.messagesign.DappLocalActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.tron.common.crypto.ECKey;
import org.tron.common.crypto.Hash;
import org.tron.common.utils.ByteArray;
import org.tron.common.utils.TransactionUtils;
import org.tron.net.TronAPI;
import org.tron.net.WalletUtils;
import org.tron.protos.Protocol.Transaction;
import org.tron.walletserver.StringTronUtil;

import java.nio.charset.StandardCharsets;

import static com.velrarex.wallet.business.sdk.SdkTestEnv.APP;
import static com.velrarex.wallet.business.sdk.SdkTestEnv.MAIN;
import static com.velrarex.wallet.business.sdk.SdkTestEnv.SECOND;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Another app starting the wallet's SDK entry: login, pay, and the check of the calling app. */
@RunWith(RobolectricTestRunner.class)
public class SDKEnterActivityTest {
  /**
   * Before each test the rule points the wallet, chain and API properties at the sdk resource
   * files, clears SDK_CACHE_MAPPING and starts the API server. It shuts the server down after the
   * test, so no verified app carries over between tests.
   */
  @Rule
  public SdkTestEnv env = new SdkTestEnv();

  /** The intent another app sends, with the credentials registered for APP. */
  static Intent call(String packageName, String action) {
    // Only the package name and action vary between calls. The same credentials sent under an
    // unknown package are refused, as the last test shows.
    return new Intent().setComponent(new ComponentName(RuntimeEnvironment.getApplication(), SDKEnterActivity.class))
        .putExtra("intent_param_packagename", packageName).putExtra("intent_param_appid", "app-1")
        .putExtra("intent_param_secret", "secret-1").putExtra("intent_param_sign", "sign-1")
        .putExtra("intent_action", action);
  }

  /** Starts the entry (called by the app it names, unless set) and waits until it opens a screen (returned) or finishes (null). */
  static Intent enter(ActivityController<SDKEnterActivity> entry) throws Exception {
    // A calling package set earlier by the test, as for the other app at 262, is kept. Otherwise
    // the caller is the same package the extras name.
    if (entry.get().getCallingPackage() == null) {
      shadowOf(entry.get()).setCallingPackage(entry.getIntent().getStringExtra("intent_param_packagename"));
    }
    // setup() runs create, start and resume, but the entry can finish its work after that. The
    // wait therefore polls for either outcome. getNextStartedActivity then consumes the started
    // intent, or returns null when the entry only finished.
    ShadowActivity shadow = shadowOf(entry.setup().get());
    TestBackend.await(() -> entry.get().isFinishing() || shadow.peekNextStartedActivity() != null);
    return shadow.getNextStartedActivity();
  }

  static void click(Activity activity, int id) {
    activity.findViewById(id).performClick();
    // Idling the main looper runs work the click posted, so the next lookup or assertion sees its
    // effect.
    shadowOf(Looper.getMainLooper()).idle();
  }

  @Test
  public void loginReturnsTheChosenWallet() throws Exception {
    ActivityController<SDKEnterActivity> entry = Robolectric.buildActivity(SDKEnterActivity.class, call(APP, "intent_action_login"));
    Intent toLogin = enter(entry);
    assertEquals(LoginActivity.class.getName(), toLogin.getComponent().getClassName());
    LoginActivity login = Robolectric.buildActivity(LoginActivity.class, toLogin).setup().get();
    // A filled balance field shows the selected wallet's account has loaded. Only then is the
    // wallet name read.
    TestBackend.await(() -> ((TextView) login.findViewById(R.id.tv_balance)).length() > 0);
    assertEquals("main", ((TextView) login.findViewById(R.id.tv_walletname)).getText().toString());

    // Clicking the wallet name opens a popup listing the accounts. Child 1 is the second entry,
    // which the assertions below expect to be the wallet "second".
    click(login, R.id.tv_walletname);
    PopupWindow accounts = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    ((ViewGroup) accounts.getContentView().findViewById(R.id.ll_accounts)).getChildAt(1).performClick();
    click(login, R.id.tv_login);
    // The login screen's result code and intent are passed to the entry as if returned from
    // startActivityForResult. The entry then sets its own result and finishes.
    shadowOf(entry.get()).receiveResult(toLogin, shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());

    // The entry returns the chosen wallet as JSON in intent_address_result, and Gson maps it onto
    // Walllet.
    Walllet wallet = new Gson().fromJson(shadowOf(entry.get()).getResultIntent().getStringExtra("intent_address_result"), Walllet.class);
    assertEquals("second", wallet.getName());
    assertEquals(SECOND, wallet.getAddress());
    assertTrue(entry.get().isFinishing());
  }

  @Test
  public void loginWithoutWalletsOpensTheEmptyWalletScreen() throws Exception {
    // An empty wallets path leaves the wallet list empty. The rule sets the path again before the
    // next test, so this does not leak.
    System.setProperty("stub.wallets", "");
    Intent toEmpty = enter(Robolectric.buildActivity(SDKEnterActivity.class, call(APP, "intent_action_login")));
    assertEquals(EmptyWalletActivity.class.getName(), toEmpty.getComponent().getClassName());
    EmptyWalletActivity empty = Robolectric.buildActivity(EmptyWalletActivity.class, toEmpty).setup().get();
    assertEquals(empty.getString(R.string.emptywallet_desc), ((TextView) empty.findViewById(R.id.tv_desc)).getText().toString());
    // the login screen brought back after the wallets are gone closes
    assertTrue(Robolectric.buildActivity(LoginActivity.class, new Intent().putExtra("intent_param_packagename", APP)).setup().get().isFinishing());
  }

  @Test
  public void payReturnsTheTransactionSignedByTheWallet() throws Exception {
    // Builds an unsigned 1.5 TRX transfer from MAIN to SECOND. printTransaction turns it into the
    // JSON that the json_return_json pay action takes.
    Transaction unsigned = TransactionUtils.buildTransaction(0, MAIN, SECOND, 1.5, 0, "", "");
    ActivityController<SDKEnterActivity> entry = Robolectric.buildActivity(SDKEnterActivity.class,
        call(APP, "intent_action_pay_json_return_json").putExtra("intent_param_wallet_name", "main")
            .putExtra("intent_transaction_json", WalletUtils.printTransaction(unsigned)));
    Intent toConfirm = enter(entry);
    DappConfirmSDKActivity confirm = Robolectric.buildActivity(DappConfirmSDKActivity.class, toConfirm).setup().get();
    // The confirm screen needs bt_go clicked before the password field and the pay button are
    // used.
    click(confirm, R.id.bt_go);
    ((EditText) confirm.findViewById(R.id.et_password)).setText("pass-main");
    click(confirm, R.id.tv_pay);
    shadowOf(entry.get()).receiveResult(toConfirm, shadowOf(confirm).getResultCode(), shadowOf(confirm).getResultIntent());

    // The signed transaction comes back as JSON. Recovering the signer from the raw hash and the
    // first signature must give MAIN's decoded address, which proves the "main" wallet's key
    // signed it.
    Transaction signed = WalletUtils.packTransaction(shadowOf(entry.get()).getResultIntent().getStringExtra("pay_result"));
    byte[] signer = ECKey.signatureToAddress(TransactionUtils.getRawHash(signed), signed.getSignature(0).toByteArray());
    assertArrayEquals(StringTronUtil.decodeFromBase58Check(MAIN), signer);
  }

  @Test
  public void aTrustedAppPaysWithoutConfirmingOnceTheModeIsChosen() throws Exception {
    Intent pay = call(APP, "intent_action_pay").putExtra("intent_param_wallet_name", "main").putExtra("intent_transaction_byte",
        TransactionUtils.buildTransaction(0, MAIN, SECOND, 1, 0, "", "").toByteArray());
    ActivityController<SDKEnterActivity> first = Robolectric.buildActivity(SDKEnterActivity.class, pay);
    Intent toConfirm = enter(first);
    DappConfirmSDKActivity confirm = Robolectric.buildActivity(DappConfirmSDKActivity.class, toConfirm).setup().get();
    // Choosing white_bt before paying marks APP as trusted. The later call from the same package
    // then pays without opening the confirm screen.
    click(confirm, R.id.white_bt);
    click(confirm, R.id.bt_go);
    ((EditText) confirm.findViewById(R.id.et_password)).setText("pass-main");
    click(confirm, R.id.tv_pay);
    // The payment completes in the background, so the test waits for the confirm screen to finish
    // before reading its boolean pay_result.
    TestBackend.await(confirm::isFinishing);
    assertTrue(shadowOf(confirm).getResultIntent().getBooleanExtra("pay_result", false));

    // The same intent object is reused with a new 2 TRX transaction, so the second and third calls
    // differ only in amount and calling package.
    pay.putExtra("intent_transaction_byte", TransactionUtils.buildTransaction(0, MAIN, SECOND, 2, 0, "", "").toByteArray());
    ActivityController<SDKEnterActivity> second = Robolectric.buildActivity(SDKEnterActivity.class, pay);
    assertNull(enter(second));
    assertTrue(shadowOf(second.get()).getResultIntent().getBooleanExtra("pay_result", false));
    ActivityController<SDKEnterActivity> other = Robolectric.buildActivity(SDKEnterActivity.class, pay);
    // The trusted mode is tied to the calling package: a different caller with identical extras
    // gets RESULT_CANCELED and no screen.
    shadowOf(other.get()).setCallingPackage("com.example.other");
    assertNull(enter(other));
    assertEquals(Activity.RESULT_CANCELED, shadowOf(other.get()).getResultCode());
    // In SECOND's balance, 5_500_000 is 5.5 TRX at 1_000_000 units per TRX. Querying the node
    // checks which transfers were actually broadcast.
    assertEquals(5_500_000L, TronAPI.queryAccount(StringTronUtil.decodeFromBase58Check(SECOND), false).getBalance());
  }

  @Test
  public void jsonThatIsNoTransactionIsSignedAsAMessage() throws Exception {
    // "hello" is not transaction JSON, so the entry opens DappLocalActivity to sign it as a
    // message.
    ActivityController<SDKEnterActivity> entry = Robolectric.buildActivity(SDKEnterActivity.class,
        call(APP, "intent_action_pay_json").putExtra("intent_param_wallet_name", "main").putExtra("intent_transaction_json", "hello"));
    Intent toSign = enter(entry);
    DappLocalActivity sign = Robolectric.buildActivity(DappLocalActivity.class, toSign).setup().get();
    ((EditText) sign.findViewById(R.id.et_password)).setText("pass-main");
    click(sign, R.id.bt_sign);
    shadowOf(entry.get()).receiveResult(toSign, shadowOf(sign).getResultCode(), shadowOf(sign).getResultIntent());

    Intent result = shadowOf(entry.get()).getResultIntent();
    assertTrue(result.getBooleanExtra("pay_is_not_transaction_result", false));
    // The signature comes back as hex. Recovering the signer from the SHA-256 of the UTF-8 bytes
    // of "hello" must give MAIN's address.
    byte[] signature = ByteArray.fromHexString(result.getStringExtra("pay_result"));
    assertArrayEquals(StringTronUtil.decodeFromBase58Check(MAIN),
        ECKey.signatureToAddress(Hash.sha256("hello".getBytes(StandardCharsets.UTF_8)), signature));
  }

  @Test
  public void payWithBadBytesReturnsFalse() throws Exception {
    // Three bytes that do not parse as a transaction make the entry finish at once with RESULT_OK
    // and pay_result false. A refused caller gets RESULT_CANCELED instead.
    ActivityController<SDKEnterActivity> entry = Robolectric.buildActivity(SDKEnterActivity.class,
        call(APP, "intent_action_pay").putExtra("intent_transaction_byte", new byte[] {1, 2, 3}));
    assertNull(enter(entry));
    assertEquals(Activity.RESULT_OK, shadowOf(entry.get()).getResultCode());
    assertFalse(shadowOf(entry.get()).getResultIntent().getBooleanExtra("pay_result", true));
  }

  @Test
  public void anUnregisteredAppIsRefused() throws Exception {
    ActivityController<SDKEnterActivity> entry = Robolectric.buildActivity(SDKEnterActivity.class, call("com.example.unknown", "intent_action_login"));
    assertNull(enter(entry));
    assertEquals(Activity.RESULT_CANCELED, shadowOf(entry.get()).getResultCode());
    // A refused app is not added to SDK_CACHE_MAPPING, so later calls from it are not treated as
    // verified.
    assertFalse(TronApplication.SDK_CACHE_MAPPING.containsKey("com.example.unknown"));
  }
}
