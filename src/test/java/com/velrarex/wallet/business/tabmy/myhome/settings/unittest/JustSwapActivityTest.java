package com.velrarex.wallet.business.tabmy.myhome.settings.unittest;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.google.gson.Gson;
import com.velrarex.wallet.R;
import com.velrarex.wallet.TestBackend;
import com.velrarex.wallet.business.tabassets.confirm.core.ConfirmTransactionNewActivity;
import com.velrarex.wallet.business.tabassets.confirm.core.pending.Keys;
import com.velrarex.wallet.business.tabassets.confirm.parambuilder.bean.BaseParam;
import com.velrarex.wallet.business.tabswap.select.SelectTokenActivity;
import com.velrarex.wallet.business.tabswap.strategy.StrategyTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.math.RoundingMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class JustSwapActivityTest {
  JustSwapActivity activity;
  ShadowActivity shadow;

  @Before
  public void setUp() throws Exception {
    // Set up before the activity is created.
    StrategyTest.useStandIns();
    activity = Robolectric.setupActivity(JustSwapActivity.class);
    shadow = shadowOf(activity);
    // The token comes from the swap list.
    click(R.id.rl_top_two);
    Intent select = shadow.getNextStartedActivity();
    assertEquals(SelectTokenActivity.class.getName(), select.getComponent().getClassName());
    shadow.receiveResult(select, Activity.RESULT_OK, new Intent().putExtra(SelectTokenActivity.TOKEN, new Gson().toJson(StrategyTest.A)));
  }

  /**
   * Draining the main looper after each click lets handlers posted by the click run before the
   * next step.
   */
  void click(int id) {
    activity.findViewById(id).performClick();
    shadowOf(Looper.getMainLooper()).idle();
  }

  @Test
  public void buyShowsTheQuoteAndSendOpensTheConfirmScreen() throws Exception {
    ((EditText) activity.findViewById(R.id.et_amount)).setText("10");
    click(R.id.btn_buy);
    // Both labels are filled asynchronously, so the test waits until each has text.
    TestBackend.await(() -> activity.tvLeftReceive.length() > 0 && activity.tvLeftAvailable.length() > 0);

    // The expected amount comes from StrategyTest.out for an input of 10 with "1000" and "2000".
    // It is cut to 18 decimals, rounding down, and written without an exponent.
    String received = StrategyTest.out("10", "1000", "2000").setScale(18, RoundingMode.DOWN).toPlainString();
    assertEquals(activity.getString(R.string.swap_receive, received), activity.tvLeftReceive.getText().toString());
    // Token A must show an available balance of 100.
    assertEquals(activity.getString(R.string.swap_available, "100"), activity.tvLeftAvailable.getText().toString());
    assertEquals("AAA", activity.tvTrx.getText().toString());

    click(R.id.confirm);
    // Confirming only opens the password panel; nothing is sent yet.
    assertEquals(View.VISIBLE, activity.rlPassword.getVisibility());
    activity.etNewPassword.setText("wrong");
    click(R.id.bt_send);
    // A wrong password starts no activity and shows the error view inside the password field.
    assertNull(shadow.getNextStartedActivity());
    assertEquals(View.VISIBLE, activity.eetContent.findViewById(R.id.tv_error).getVisibility());

    activity.etNewPassword.setText("123456");
    click(R.id.bt_send);
    // With the accepted password, the confirm screen starts asynchronously, so the test waits for
    // it before taking it.
    TestBackend.await(() -> shadow.peekNextStartedActivity() != null);
    Intent confirm = shadow.getNextStartedActivity();
    assertEquals(ConfirmTransactionNewActivity.class.getName(), confirm.getComponent().getClassName());
    BaseParam param = confirm.getParcelableExtra(Keys.BaseParam);
    assertEquals(StrategyTest.OWNER, param.getOwnerAddress());
    assertEquals(1, param.getTransactionBean().getBytes().size());
  }

  @Test
  public void aTokenWithoutPoolAfterAQuoteShowsNoPool() throws Exception {
    ((EditText) activity.findViewById(R.id.et_amount)).setText("10");
    click(R.id.btn_buy);
    TestBackend.await(() -> activity.tvLeftReceive.length() > 0);

    // Picking a new token after a quote must not reuse the old pool: the next buy has to report
    // that no pool exists.
    click(R.id.rl_top_two);
    shadow.receiveResult(shadow.getNextStartedActivity(), Activity.RESULT_OK, new Intent().putExtra(SelectTokenActivity.TOKEN,
        new Gson().toJson(StrategyTest.token(StrategyTest.OWNER, StrategyTest.OWNER, "6", "ZTK"))));
    click(R.id.btn_buy);
    TestBackend.await(() -> activity.llCancelVoteError.getVisibility() == View.VISIBLE);
    // The no-pool message appears in the error row that becomes visible.
    assertEquals(activity.getString(R.string.swap_no_pool), activity.tvNoBandwidth.getText().toString());
  }
}
