/*
 * Tests two-step signing. The intent carries a QrBean, serialized with Gson, that holds two
 * unsigned transactions as hex, and the activity shows one step row and one pager page for each.
 * The sign helper types the test password into a page's fragment and presses sign. After the first
 * signature the test waits for the pager to move to page 1 and checks the step colours. After the
 * second it decodes the returned QrBean and checks that every transaction is signed by the
 * selected wallet.
 */
package com.velrarex.wallet.business.tabassets.confirm.sign;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.velrarex.wallet.R;
import com.velrarex.wallet.bean.QrBean;
import com.velrarex.wallet.business.tabassets.ConfirmTestEnv;

import java.util.ArrayList;

import okhttp3.mockwebserver.MockWebServer;

import org.bouncycastle.util.encoders.Hex;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.tron.common.utils.TransactionUtils;
import org.tron.net.WalletUtils;
import org.tron.protos.Protocol;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SignTransactionNewActivityTest {
    private MockWebServer api;

    @Before
    public void setUp() throws Exception {
        api = ConfirmTestEnv.start();
    }

    @After
    public void tearDown() throws Exception {
        api.shutdown();
    }

    /**
     * Pager fragments are found by the tag "f" followed by the page index, so the page must
     * already exist, or getView is called on null and throws.
     */
    private static void sign(SignTransactionNewActivity activity, int page) {
        View view = activity.getSupportFragmentManager().findFragmentByTag("f" + page).getView();
        ((EditText) view.findViewById(R.id.et_password)).setText(ConfirmTestEnv.PASSWORD);
        view.findViewById(R.id.btn_sign).performClick();
    }

    @Test
    public void thePagerMarksTheCurrentStepAndReturnsTheSignedTransactions() {
        String address = WalletUtils.getSelectedWallet().getAddress();
        ArrayList<String> hex = new ArrayList<>();
        // Both transactions are built the same way, so the step list must show two rows and both
        // must come back signed.
        hex.add(Hex.toHexString(TransactionUtils.createCustomContract("ColdWalletOwnerVerifyContract").toByteArray()));
        hex.add(Hex.toHexString(TransactionUtils.createCustomContract("ColdWalletOwnerVerifyContract").toByteArray()));
        QrBean qrBean = new QrBean();
        qrBean.setHexList(hex);
        qrBean.setType(99);
        qrBean.setAddress(address);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SignTransactionNewActivity.class)
                .putExtra(SignTransactionNewActivity.QR_BEAN, new Gson().toJson(qrBean));
        SignTransactionNewActivity activity =
                Robolectric.buildActivity(SignTransactionNewActivity.class, intent).setup().get();
        RecyclerView steps = activity.findViewById(R.id.rv_steps);
        assertEquals(2, steps.getAdapter().getItemCount());

        sign(activity, 0);
        // The test waits for both the page change and the second fragment, because signing page 1
        // looks up the fragment tagged "f1" and would throw on null.
        ConfirmTestEnv.waitUntil(() -> activity.viewPager.getCurrentItem() == 1
                && activity.getSupportFragmentManager().findFragmentByTag("f1") != null);
        // Robolectric creates no row views until the list is measured and laid out, and without
        // this the holders at positions 0 and 1 would be null.
        steps.measure(0, 0);
        steps.layout(0, 0, 400, 100);
        // Once the first step is signed, row 0 shows the inactive colour and row 1, the current
        // step, shows white.
        assertEquals(activity.getColor(R.color.sign_step_inactive), color(steps, 0));
        assertEquals(activity.getColor(R.color.white), color(steps, 1));

        sign(activity, 1);
        assertEquals(SignTransactionNewActivity.RESULT_SIGNED, shadowOf(activity).getResultCode());
        // The signed list comes back as JSON under QR_CODE_DATA and is parsed into the same QrBean
        // shape that was sent.
        QrBean result = new Gson().fromJson(shadowOf(activity).getResultIntent()
                .getStringExtra(SignTransactionNewActivity.QR_CODE_DATA), QrBean.class);
        // Each returned hex string is decoded and the owner of its signature is recovered, and
        // that owner must equal the selected wallet's address.
        for (String signed : result.getHexList()) {
            assertEquals(address, TransactionUtils.getTransactionSignatureOwner(
                    parse(signed)));
        }
    }

    /**
     * Reads the fill colour of a step row; the cast throws if the background is not a
     * GradientDrawable, and the holder is null if the row is not laid out.
     */
    private static int color(RecyclerView steps, int position) {
        return ((GradientDrawable) steps.findViewHolderForAdapterPosition(position).itemView.getBackground())
                .getColor().getDefaultColor();
    }

    /**
     * The checked parse exception is wrapped in AssertionError, so malformed hex fails the test
     * instead of needing a throws clause.
     */
    private static Protocol.Transaction parse(String hex) {
        try {
            return Protocol.Transaction.parseFrom(Hex.decode(hex));
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
