/*
 * Checks TransferSelectTokenAdapter rows built through TransferSelectTokenBean.fromTokenBean: the
 * name, id or shortened contract, balance text, official tag and click position, and that a
 * rebound row drops the old balance. Rows are laid out with NoteDetailAdapterTest.show, so they
 * are bound synchronously.
 */
package com.velrarex.wallet.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velrarex.wallet.R;
import com.velrarex.wallet.bean.token.TokenBean;
import com.velrarex.wallet.bean.token.TransferSelectTokenBean;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class TransferSelectTokenAdapterTest {

  /**
   * shortName is always "USDT", so any other name a row shows comes from the type rather than from
   * this field.
   */
  private static TokenBean token(int type, String id, String contract, String balance, int official) {
    TokenBean bean = new TokenBean();
    bean.type = type;
    bean.id = id;
    bean.contractAddress = contract;
    bean.shortName = "USDT";
    bean.balanceStr = balance;
    bean.isOfficial = official;
    return bean;
  }

  private static String text(View row, int id) {
    return ((TextView) row.findViewById(id)).getText().toString();
  }

  @Test
  public void rowsShowTokensAndReportTheClickedPosition() {
    TransferSelectTokenAdapter adapter = new TransferSelectTokenAdapter(R.layout.item_transfer_select_token);
    // A one-element array lets the click lambda write the position back.
    int[] clicked = {-1};
    adapter.setOnItemClickListener((view, position) -> clicked[0] = position);
    // The first bean (type 0, official) must read "TRX" with its 0.0000001 balance shown as
    // "<0.000001" and the tag visible. The second (type 2, contract only) shows the contract's
    // first and last five characters around "***".
    adapter.setData(Arrays.asList(
        TransferSelectTokenBean.fromTokenBean(token(0, null, null, "0.0000001", 1)),
        TransferSelectTokenBean.fromTokenBean(
            token(2, null, "TR7NHqjeKQxGTCi8q8ZY4pL8otSzgjLj6t", "12.5", 0))));
    RecyclerView list = NoteDetailAdapterTest.show(adapter);

    View trx = list.getChildAt(0);
    assertEquals("TRX", text(trx, R.id.tv_name));
    assertEquals("<0.000001", text(trx, R.id.balance));
    assertEquals(View.VISIBLE, trx.findViewById(R.id.iv_select_tag).getVisibility());
    View usdt = list.getChildAt(1);
    assertEquals("USDT", text(usdt, R.id.tv_name));
    assertEquals("TR7NH***jLj6t", text(usdt, R.id.tv_tokenID));
    assertEquals("12.5", text(usdt, R.id.balance));
    assertEquals(View.GONE, usdt.findViewById(R.id.iv_select_tag).getVisibility());

    usdt.performClick();
    assertEquals(1, clicked[0]);
  }

  @Test
  public void zeroBalanceKeepsItsTextAndAnIdWinsOverTheContract() {
    // With both an id and a contract set, the idx is "ID:" plus the id; a balance of "0" is shown
    // as is.
    TransferSelectTokenBean bean = TransferSelectTokenBean.fromTokenBean(token(1, "1002000", "TXYZ", "0", 0));
    assertEquals("ID:1002000", bean.getIdx());
    TransferSelectTokenAdapter adapter = new TransferSelectTokenAdapter(R.layout.item_transfer_select_token);
    adapter.setData(Arrays.asList(bean));
    assertEquals("0", text(NoteDetailAdapterTest.show(adapter).getChildAt(0), R.id.balance));
  }

  @Test
  public void aRowReboundToATokenWithNoBalanceDropsTheOldOne() {
    TransferSelectTokenAdapter adapter = new TransferSelectTokenAdapter(R.layout.item_transfer_select_token);
    adapter.setData(Arrays.asList(TransferSelectTokenBean.fromTokenBean(token(1, "1002000", null, "12.5", 0))));
    RecyclerView list = NoteDetailAdapterTest.show(adapter);
    assertEquals("12.5", text(list.getChildAt(0), R.id.balance));

    // After setData, the re-measure and layout below make the RecyclerView rebind row 0; a null
    // balance must leave empty text rather than the earlier "12.5".
    adapter.setData(Arrays.asList(TransferSelectTokenBean.fromTokenBean(token(1, "1002001", null, null, 0))));
    list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
    list.layout(0, 0, 480, 2000);
    assertEquals("", text(list.getChildAt(0), R.id.balance));
  }
}
