/*
 * Binds to the SDK service in-process as APP by faking the Binder calling uid and its package
 * mapping. Before verifySdk adds APP to SDK_CACHE_MAPPING, calls return null. After that they
 * return account JSON and serialized transfers, whose amounts are scaled to integer chain units. A
 * different uid is still refused once APP is verified, so the check uses the current caller and
 * not the binding.
 */
package com.velrarex.wallet.business.sdk;

import com.velrarex.wallet.TestBackend;
import android.content.Intent;

import com.velrarex.wallet.TronApplication;
import com.velrarex.wallet.business.sdk.service.ITronSDKInterface;
import com.velrarex.wallet.business.sdk.service.TronSDKService;
import com.velrarex.wallet.net.JsonFormat;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBinder;
import org.tron.protos.Protocol;
import org.tron.walletserver.StringTronUtil;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Another app bound to the wallet's SDK service. */
@RunWith(RobolectricTestRunner.class)
public class TronSDKServiceTest {
  @Rule
  public SdkTestEnv env = new SdkTestEnv();

  /** Binds as APP (uid 10001); uid 10002 is another app. */
  private static ITronSDKInterface bind() {
    // The service identifies the caller by the Binder calling uid. Uid 10001 is mapped to APP's
    // package so the lookup resolves to the registered app.
    ShadowBinder.setCallingUid(10001);
    shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setPackagesForUid(10001, SdkTestEnv.APP);
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), TronSDKService.class);
    // asInterface on a binder from the same process returns the service's stub itself. Calls
    // therefore run directly under the calling uid set on ShadowBinder at that moment.
    return ITronSDKInterface.Stub.asInterface(
        Robolectric.buildService(TronSDKService.class, intent).create().get().onBind(intent));
  }

  @Test
  public void answersOnceTheAppIsVerified() throws Exception {
    ITronSDKInterface sdk = bind();
    String main = SdkTestEnv.MAIN;
    String second = SdkTestEnv.SECOND;
    assertNull(sdk.getAccountJsonStr(main, true));
    assertNull(sdk.createTrxTransaction(main, second, 1.5));

    // Verification finishes in the background, and the service only answers once SDK_CACHE_MAPPING
    // holds APP, hence the wait.
    sdk.verifySdk(SdkTestEnv.APP, "secret-1", "app-1", "sign-1");
    TestBackend.await(() -> TronApplication.SDK_CACHE_MAPPING.containsKey(SdkTestEnv.APP));

    Protocol.Account.Builder account = Protocol.Account.newBuilder();
    JsonFormat.merge(sdk.getAccountJsonStr(main, true), account);
    // The main account's balance is 5_000_000 units, which is 5 TRX.
    assertEquals(5_000_000L, account.getBalance());
    Protocol.Transaction transaction = Protocol.Transaction.parseFrom(sdk.createTrxTransaction(main, second, 1.5));
    Protocol.TransferContract transfer = transaction.getRawData().getContract(0).getParameter().unpack(Protocol.TransferContract.class);
    // A 1.5 TRX transfer becomes 1.5 × 1_000_000 = 1_500_000 units.
    assertEquals(1_500_000L, transfer.getAmount());
    assertArrayEquals(StringTronUtil.decodeFromBase58Check(second), transfer.getToAddress().toByteArray());

    // Switching to uid 10002, which has no package mapping, makes the same call return null even
    // though APP is verified.
    ShadowBinder.setCallingUid(10002);
    assertNull(sdk.getAccountJsonStr(main, true));
  }

  @Test
  public void buildsATransferOfATokenTheNodeKnows() throws Exception {
    ITronSDKInterface sdk = bind();
    sdk.verifySdk(SdkTestEnv.APP, "secret-1", "app-1", "sign-1");
    TestBackend.await(() -> TronApplication.SDK_CACHE_MAPPING.containsKey(SdkTestEnv.APP));

    Protocol.Transaction transaction = Protocol.Transaction.parseFrom(
        sdk.createTrc10Transaction(SdkTestEnv.MAIN, SdkTestEnv.SECOND, 1.5, "1002000"));
    Protocol.TransferAssetContract transfer = transaction.getRawData().getContract(0).getParameter().unpack(Protocol.TransferAssetContract.class);
    assertEquals("1002000", transfer.getAssetName().toStringUtf8());
    // For token "1002000", 1.5 becomes 1500, a scale of 1000 rather than the 1_000_000 used for
    // TRX.
    assertEquals(1500L, transfer.getAmount());
    // Token "1000317" is not known to the node's data, so no transfer JSON is built.
    assertNull(sdk.createTrc10TransactionJson(SdkTestEnv.MAIN, SdkTestEnv.SECOND, 1.5, "1000317"));
  }
}
