/*
 * A Robolectric test of DappActivity's recommendation dialog. Once the backend's recommendation
 * arrives, the dialog shows its title and text. Tapping enter closes the dialog, starts
 * CommonWebActivityV3 on the recommended URL, and leaves the backend's check field for the wallet
 * at "1".
 */
package com.velrarex.wallet.business.tabdapp.jsbridge;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.velrarex.tron_base.frame.net.IRequest;
import com.velrarex.wallet.R;
import com.velrarex.wallet.TestBackend;
import com.velrarex.wallet.business.tabassets.web.CommonWebActivityV3;
import com.velrarex.wallet.net.HttpAPI;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static com.velrarex.wallet.TestBackend.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DappActivityTest {
  private static final String ADDRESS = "TPBkHycN1Hmr2bFcfjvp2fjkca1hfPbPka";

  @Rule
  public TestBackend backend = new TestBackend("/api/mydapps.json");

  @Test
  public void recommendationShowsAndEnterOpensItsUrl() throws Exception {
    // The wallet must be selected before the activity starts, because the recommendation is
    // requested for its address.
    System.setProperty("stub.wallets", "src/test/resources/confirm/wallets.json");
    DappActivity activity = Robolectric.buildActivity(DappActivity.class).setup().get();
    // The dialog appears only after the request completes, so the test waits until one exists and
    // is showing.
    await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
    Dialog dialog = ShadowDialog.getLatestDialog();
    assertEquals("Swap Desk", ((TextView) dialog.findViewById(R.id.dapp_recom_title)).getText().toString());
    assertEquals("Trade tokens in one tap", ((TextView) dialog.findViewById(R.id.dapp_recom_centent)).getText().toString());

    dialog.findViewById(R.id.tv_enter).performClick();

    assertFalse(dialog.isShowing());
    Intent web = shadowOf(activity).getNextStartedActivity();
    assertEquals(CommonWebActivityV3.class.getName(), web.getComponent().getClassName());
    assertEquals("https://swap-desk.example/", web.getStringExtra(CommonWebActivityV3.URL));
    // The check field changes on the server after the tap, so it is polled through the same API
    // call the app uses, for "en" and ADDRESS.
    await(() -> "1".equals(IRequest.getAPI(HttpAPI.class).getDappRecommend("en", ADDRESS).blockingFirst().data.check));
  }
}
