/*
 * Drives PullActivity with deep links delivered as Android delivers them. open() builds a VIEW
 * link with the action, actionId a7, the DApp url, a callback url on the local dapp server and
 * URI-encoded data. It checks that the package manager routes the link to PullActivity, then
 * builds that activity. The TestBackend rule serves api.json, and the stub.wallets and stub.chain
 * properties point at wallet and chain data; main() reads the selected wallet's address. Reports
 * to the DApp are read back from requests the dapp server receives. Tests that reach the confirm
 * screen build it from the intent PullActivity recorded as started.
 */
package com.velrarex.wallet.business.pull;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.google.protobuf.ByteString;
import com.velrarex.wallet.R;
import com.velrarex.wallet.TestBackend;
import com.velrarex.wallet.business.maintab.MainTabActivity;
import com.velrarex.wallet.business.pull.dappconfirm.content.DeepLinkDappConfirmActivity;
import com.velrarex.wallet.business.tabassets.confirm.core.ConfirmTransactionNewActivity;
import com.velrarex.wallet.business.tabassets.confirm.core.pending.Keys;
import com.velrarex.wallet.business.tabassets.confirm.parambuilder.bean.BaseParam;
import com.velrarex.wallet.business.tabassets.web.CommonWebActivityV3;

import com.velrarex.wallet.db.Controller.AddressController;
import com.velrarex.wallet.db.bean.AddressBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.tron.common.utils.TransactionUtils;
import org.tron.common.utils.abi.AbiUtil;
import org.tron.net.WalletUtils;
import org.tron.protos.Protocol;
import org.tron.walletserver.StringTronUtil;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * DApp deep links (velrarex://pull.activity?...) delivered to the entry as Android delivers them;
 * the DApp's callback url is a local server.
 */
@RunWith(RobolectricTestRunner.class)
public class PullActivityTest {
    /**
     * Receiving address used by the transfer and by the contract call's first argument.
     */
    private static final String TO = "TBvJUBXorwBPzqvV38vjDgegj5Eh6g2Tsq";
    private static final String TOKEN = "TCLBgkbfVkJroVBJVqBEsxtPNQEQMTQCLQ";
    @Rule
    public final TestBackend backend = new TestBackend("/deeplink/api.json");
    private final MockWebServer dapp = new MockWebServer();
    private Protocol.Transaction transfer;

    @Before
    public void setUp() throws Exception {
        System.setProperty("stub.wallets", "src/test/resources/deeplink/wallets.json");
        System.setProperty("stub.chain", "src/test/resources/deeplink/chain.json");
        // One empty response is queued before start so the first callback gets an answer.
        dapp.enqueue(new MockResponse());
        dapp.start();
        // Transfers 3,000,000,000 from the selected wallet to TO; the sign test expects this
        // amount in the title as "3,000 TRX".
        Protocol.TransferContract contract = Protocol.TransferContract.newBuilder()
                .setOwnerAddress(ByteString.copyFrom(StringTronUtil.decodeFromBase58Check(main())))
                .setToAddress(ByteString.copyFrom(StringTronUtil.decodeFromBase58Check(TO)))
                .setAmount(3_000_000_000L).build();
        transfer = TransactionUtils.createTransaction(Protocol.Transaction.Contract.ContractType.TransferContract, contract, 0);
    }

    @After
    public void tearDown() throws Exception {
        // Drops the RxJava error handler that one test installs, so it cannot carry over into
        // other tests.
        RxJavaPlugins.reset();
        dapp.shutdown();
    }

    private static String main() {
        return WalletUtils.getSelectedWallet().getAddress();
    }

    private PullActivity open(String action, String data) {
        // Each value is URI-encoded, so the callback url and JSON data cannot break the query into
        // extra parameters.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("velrarex://pull.activity?action=" + action
                + "&actionId=a7&url=" + Uri.encode("https://dice-roll.example/")
                + "&callbackUrl=" + Uri.encode(dapp.url("/callback").toString()) + "&data=" + Uri.encode(data)));
        assertEquals(PullActivity.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(link, 0).activityInfo.name);
        return Robolectric.buildActivity(PullActivity.class, link).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private JSONObject callback() throws InterruptedException {
        // Waits up to 10 s for the next request to the dapp server and parses its body as a JSON
        // object.
        RecordedRequest request = dapp.takeRequest(10, TimeUnit.SECONDS);
        return JSONObject.parseObject(request.getBody().readUtf8());
    }

    @Test
    public void signLinkShowsSenderReceiverAndAmount() throws Exception {
        // An address-book entry named "friend" for TO makes the receiver show as friend(TO).
        AddressController.getInstance().insertMultiObject(Collections.singletonList(new AddressBean("friend", TO, "")), true);
        PullActivity activity = open("sign", WalletUtils.printTransaction(transfer));
        // The addresses are filled in asynchronously, so the looper runs until both are non-empty.
        TestBackend.await(() -> text(activity, R.id.tv_receive_address).length() > 0
                && text(activity, R.id.tv_send_address).length() > 0);

        assertEquals("main(" + main() + ")", text(activity, R.id.tv_send_address));
        assertEquals("friend(" + TO + ")", text(activity, R.id.tv_receive_address));
        assertEquals("Sign a transfer of 3,000 TRX", text(activity, R.id.pull_title));
    }

    @Test
    public void confirmOpensSigningAndReportsToTheDAppOnceSigned() throws Exception {
        PullActivity activity = open("sign", WalletUtils.printTransaction(transfer));
        activity.findViewById(R.id.pull_btn_confirm).performClick();

        // Confirm must start the signing screen for result, with a BaseParam carrying exactly the
        // transfer's bytes.
        Intent signing = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(ConfirmTransactionNewActivity.class.getName(), signing.getComponent().getClassName());
        BaseParam param = signing.getParcelableExtra(Keys.BaseParam);
        assertArrayEquals(transfer.toByteArray(), param.getTransactionBean().getBytes().get(0));
        // Each result sends its own report: a cancel gives the CANCEL code, then an OK gives code
        // 0 with the actionId and the wallet's address.
        shadowOf(activity).receiveResult(signing, Activity.RESULT_CANCELED, null);
        assertEquals(PullResultCode.CANCEL.getCode(), callback().getIntValue("code"));
        shadowOf(activity).receiveResult(signing, Activity.RESULT_OK, null);
        JSONObject result = callback();
        assertEquals(0, result.getIntValue("code"));
        assertEquals("a7", result.getString("actionId"));
        assertEquals(main(), result.getString("address"));
    }

    @Test
    public void confirmWithNoWalletLeftTellsTheDAppSo() throws Exception {
        PullActivity activity = open("sign", WalletUtils.printTransaction(transfer));
        // The wallets are wiped after the link has opened and before confirm, so only the confirm
        // step finds no wallet; it must finish and report NO_WALLET.
        RuntimeEnvironment.getApplication().getSharedPreferences(WalletUtils.PREFS, 0).edit().putString("wallets", "[]").commit();
        activity.findViewById(R.id.pull_btn_confirm).performClick();

        assertTrue(activity.isFinishing());
        assertEquals(PullResultCode.NO_WALLET.getCode(), callback().getIntValue("code"));
    }

    @Test
    public void linkWithBadDataIsRefusedWithItsCode() throws Exception {
        // A transaction with empty raw_data is refused as soon as the link opens, without waiting
        // for confirm, and still reports the actionId.
        PullActivity activity = open("sign", "{\"raw_data\":{}}");

        assertTrue(activity.isFinishing());
        JSONObject result = callback();
        assertEquals(PullResultCode.INVALID_DATA.getCode(), result.getIntValue("code"));
        assertEquals("a7", result.getString("actionId"));
    }

    @Test
    public void transactionLinkOpensConfirmWithProjectAndBothTabs() throws Exception {
        String method = "transfer(address,uint256)";
        // A contract call to TOKEN encoding transfer(address,uint256) with TO and 1000000; payInfo
        // then names the same function_selector in the link data.
        Protocol.TriggerSmartContract call = Protocol.TriggerSmartContract.newBuilder()
                .setOwnerAddress(ByteString.copyFrom(StringTronUtil.decodeFromBase58Check(main())))
                .setContractAddress(ByteString.copyFrom(StringTronUtil.decodeFromBase58Check(TOKEN)))
                .setData(ByteString.copyFrom(AbiUtil.encodeCall(method, TO + ",1000000", false))).build();
        JSONObject data = JSONObject.parseObject(WalletUtils.printTransaction(TransactionUtils.createTransaction(
                Protocol.Transaction.Contract.ContractType.TriggerSmartContract, call, 0)));
        data.put("payInfo", new JSONObject().fluentPut("function_selector", method));
        PullActivity entry = open("transaction", data.toJSONString());

        // For "transaction", PullActivity starts DeepLinkDappConfirmActivity for result; the
        // screen is built from that intent.
        Intent confirm = shadowOf(entry).getNextStartedActivityForResult().intent;
        DeepLinkDappConfirmActivity screen = Robolectric.buildActivity(DeepLinkDappConfirmActivity.class, confirm).setup().get();
        // The project name and scam tag come from the backend, so the looper runs until both
        // appear.
        TestBackend.await(() -> "Dice Roll".equals(text(screen, R.id.header_title))
                && screen.findViewById(R.id.scam_tag).getVisibility() == View.VISIBLE);
        assertEquals(main(), text(screen, R.id.transfer_out_address));
        assertEquals(TO, text(screen, R.id.receiving_address));
        assertEquals(TOKEN, text(screen, R.id.tv_contract_address));

        // The metadata tab must show the function name and one row per decoded parameter, in call
        // order.
        screen.findViewById(R.id.tab_metadata).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("transfer", text(screen, R.id.tv_function_contract_name));
        RecyclerView params = screen.findViewById(R.id.rl_params);
        assertEquals(2, params.getChildCount());
        assertEquals(TO, ((TextView) params.getChildAt(0).findViewById(R.id.tv_param_value)).getText().toString());
        assertEquals("1000000", ((TextView) params.getChildAt(1).findViewById(R.id.tv_param_value)).getText().toString());
    }

    @Test
    public void transferToNewAccountWithoutBandwidthCostsActivationAndBurnBeyondTheBalance() throws Exception {
        PullActivity entry = open("transaction", WalletUtils.printTransaction(transfer));
        DeepLinkDappConfirmActivity screen = Robolectric.buildActivity(DeepLinkDappConfirmActivity.class,
                shadowOf(entry).getNextStartedActivityForResult().intent).setup().get();

        // Expected fee: 1,000,000 plus 1,000 for each unit of the transaction's serialized length
        // plus 65; a 150-byte transaction gives 1,000,000 + 215 × 1,000 = 1,215,000. Confirm must
        // stay disabled.
        long fee = 1_000_000 + (transfer.toByteArray().length + 65) * 1_000L;
        TestBackend.await(() -> text(screen, R.id.tv_fee_burn).length() > 0);
        assertEquals("Fee: " + StringTronUtil.formatNumber6Truncate(fee) + " TRX", text(screen, R.id.tv_fee_burn));
        assertFalse(screen.getConfirmBtn().isEnabled());
    }

    @Test
    public void leavingTheConfirmScreenBeforeItsScamCheckAnswersIsQuiet() throws Exception {
        List<Throwable> errors = new ArrayList<>();
        // Errors RxJava cannot deliver to a subscriber reach this handler, so an empty list means
        // none surfaced.
        RxJavaPlugins.setErrorHandler(errors::add);
        CountDownLatch left = new CountDownLatch(1);
        MockWebServer api = new MockWebServer();
        // Each request blocks in the dispatcher until the latch opens, so the confirm screen's
        // requests stay pending.
        api.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) throws InterruptedException {
                left.await();
                return new MockResponse().setBody("{}");
            }
        });
        api.start(backend.stop());
        PullActivity entry = open("transaction", WalletUtils.printTransaction(transfer));
        // The confirm screen is destroyed while its requests are still pending.
        Robolectric.buildActivity(DeepLinkDappConfirmActivity.class,
                shadowOf(entry).getNextStartedActivityForResult().intent).setup().destroy();

        // Releasing the latch lets the answers arrive after the screen is gone; await then runs
        // the looper for 2 s as a timed idle, because its condition stays false until then.
        left.countDown();
        long end = System.currentTimeMillis() + 2000;
        TestBackend.await(() -> System.currentTimeMillis() > end);
        api.shutdown();
        assertEquals(Collections.emptyList(), errors);
    }

    @Test
    public void openDAppLinkOpensTheDAppFromTheMainScreen() {
        PullActivity entry = open("openDApp", "");
        // openDApp starts MainTabActivity with a plain start, which must in turn open the DApp url
        // in CommonWebActivityV3.
        Intent main = shadowOf(entry).getNextStartedActivity();
        MainTabActivity screen = Robolectric.buildActivity(MainTabActivity.class, main).setup().get();

        Intent web = shadowOf(screen).getNextStartedActivity();
        assertEquals(CommonWebActivityV3.class.getName(), web.getComponent().getClassName());
        assertEquals("https://dice-roll.example/", web.getStringExtra(CommonWebActivityV3.URL));
    }
}
