/*
 * Plain public-field holder: a total count plus rows of token id, price and status.
 */
package com.velrarex.wallet.bean.token;

import java.util.List;

public class TRC10PriceOutput {
  public int total;
  public List<DataBean> data;

  public static class DataBean {
    public String first_token_id;
    public double price;
    public String status;
  }
}
