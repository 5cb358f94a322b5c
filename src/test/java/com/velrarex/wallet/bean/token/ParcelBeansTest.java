/*
 * Round-trips two Parcelable beans through a Parcel and checks each field that was set comes back
 * equal, including a field never set and a nested list of rows.
 */
package com.velrarex.wallet.bean.token;

import android.os.Parcel;

import java.math.BigDecimal;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ParcelBeansTest {

  /**
   * The rewind to position 0 is needed: CREATOR reads from the current position, which writing
   * leaves at the end.
   */
  private static Parcel written(android.os.Parcelable bean) {
    Parcel parcel = Parcel.obtain();
    bean.writeToParcel(parcel, 0);
    parcel.setDataPosition(0);
    return parcel;
  }

  @Test
  public void marketRowComesBackEqual() {
    TRC10MarketListBean bean = new TRC10MarketListBean();
    bean.setFirst_token_id("1002000");
    bean.setSecond_token_balance(12.5);
    bean.setExchange_id(7);
    bean.setFirst_token_balance(3);
    bean.setPrice(0.25);
    bean.setStatus("ok");

    // The beans are restored through their static CREATOR, as Android does when it unparcels them.
    TRC10MarketListBean back = TRC10MarketListBean.CREATOR.createFromParcel(written(bean));
    assertEquals("1002000", back.getFirst_token_id());
    assertEquals(12.5, back.getSecond_token_balance(), 0);
    assertEquals(7, back.getExchange_id());
    assertEquals(3.0, back.getFirst_token_balance(), 0);
    assertEquals(0.25, back.getPrice(), 0);
    assertEquals("ok", back.getStatus());
    // The exchange name was never set, so it must come back null rather than an empty string.
    assertNull(back.getExchange_name());
  }

  @Test
  public void transferPageComesBackEqual() {
    TransferOutputWdBean.DataBean row = new TransferOutputWdBean.DataBean();
    row.amount = new BigDecimal("1.000001");
    row.block = 42;
    row.confirmed = true;
    row.transferToAddress = "TJRyWwFs9wTFGZg3JbrVriFbNfCug5tDeC";
    row.decimals = 6;
    TransferOutputWdBean page = new TransferOutputWdBean();
    page.total = 1;
    page.data = new ArrayList<>();
    page.data.add(row);

    TransferOutputWdBean back = TransferOutputWdBean.CREATOR.createFromParcel(written(page));
    assertEquals(1, back.total);
    TransferOutputWdBean.DataBean backRow = back.data.get(0);
    // BigDecimal.equals also compares scale, so "1.000001" must come back with its six decimal
    // places, not just the same value.
    assertEquals(row.amount, backRow.amount);
    assertEquals(42, backRow.block);
    assertTrue(backRow.confirmed);
    assertEquals(row.transferToAddress, backRow.transferToAddress);
    assertEquals(6, backRow.decimals);
  }
}
