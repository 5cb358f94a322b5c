/*
 * Runs the owner-verify test screen through the real signing screen and checks both the request it
 * sends and the text it shows afterwards. Each test gets a fresh activity from setUp. signThrough
 * clicks a button and builds the signing activity from the intent that click started. It then
 * types a password, signs and feeds the result back to the first activity. The first two tests
 * differ in the button index and in the expected request type and shown text; the last delivers a
 * cancelled result instead.
 */
package com.velrarex.wallet.business.tabmy.myhome.settings.unittest;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.google.gson.Gson;
import com.velrarex.wallet.R;
import com.velrarex.wallet.bean.QrBean;
import com.velrarex.wallet.business.tabassets.confirm.sign.SignTransactionNewActivity;

import org.bouncycastle.util.encoders.Hex;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.tron.net.WalletUtils;
import org.tron.protos.Protocol;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OwnerVerifyContractTestActivityTest {
  private OwnerVerifyContractTestActivity activity;

  @Before
  public void setUp() {
    // The wallet file must be named before the activity is built, because setUp's activity and the
    // later getSelectedPublicWallet lookup both run after this line.
    System.setProperty("stub.wallets", "src/test/resources/debug/wallets.json");
    activity = Robolectric.buildActivity(OwnerVerifyContractTestActivity.class).setup().get();
  }

  /** Presses the layout's button number i, signs on the signing screen and hands its result back. */
  private QrBean signThrough(int button) {
    ((ViewGroup) activity.text.getParent()).getChildAt(button).performClick();
    // The click must have started an activity for a result. Its intent is used twice: to build the
    // signing screen and to route that screen's answer back.
    ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
    SignTransactionNewActivity sign =
        Robolectric.buildActivity(SignTransactionNewActivity.class, request.intent).setup().get();
    // The password field and sign button live in the fragment tagged "f0", not in the activity's
    // own layout, so they are looked up through that fragment's view.
    View page = sign.getSupportFragmentManager().findFragmentByTag("f0").getView();
    ((EditText) page.findViewById(R.id.et_password)).setText("pass1234");
    page.findViewById(R.id.btn_sign).performClick();
    Intent result = shadowOf(sign).getResultIntent();
    // Passing the original request intent, the signing screen's result code and its result intent
    // triggers the activity's result handling, which is what fills activity.text.
    shadowOf(activity).receiveResult(request.intent, shadowOf(sign).getResultCode(), result);
    // The bean returned is what the activity asked to have signed: the request's "qr_bean" extra,
    // read back from JSON. It is not the signed answer.
    return new Gson().fromJson(request.intent.getStringExtra("qr_bean"), QrBean.class);
  }

  @Test
  public void verifySignsTheOwnerContractAndShowsTheRecoveredSigner() throws Exception {
    QrBean asked = signThrough(0);

    assertEquals(99, asked.getType());
    String address = WalletUtils.getSelectedPublicWallet().getAddress();
    assertEquals(address, asked.getAddress());
    // Decodes the first hex entry as a protobuf Transaction and takes the first contract of its
    // raw data.
    Protocol.Transaction.Contract contract =
        Protocol.Transaction.parseFrom(Hex.decode(asked.getHexList().get(0))).getRawData().getContract(0);
    assertEquals(Protocol.Transaction.Contract.ContractType.CustomContract, contract.getType());
    assertEquals(address, activity.text.getText().toString());
  }

  @Test
  public void messageShowsTheSignedString() {
    QrBean asked = signThrough(1);

    assertEquals(98, asked.getType());
    assertEquals("tronlink", asked.getHexList().get(0));
    // The shown text after signing the message request must be exactly 130 characters long.
    assertEquals(130, activity.text.getText().length());
  }

  @Test
  public void aResultOtherThanSignedLeavesTheTextAlone() {
    // Starting the request with verify(null) skips the button click. The cancelled result with an
    // empty Intent must then leave the text at its initial empty string.
    activity.verify(null);
    ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
    shadowOf(activity).receiveResult(request.intent, Activity.RESULT_CANCELED, new Intent());

    assertEquals("", activity.text.getText().toString());
  }
}
