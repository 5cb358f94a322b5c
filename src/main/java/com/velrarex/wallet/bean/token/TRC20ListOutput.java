/*
 * Plain public-field holder for a code, error message, total and TRC20Output list.
 */
package com.velrarex.wallet.bean.token;

import java.util.List;

public class TRC20ListOutput {
  public String code;
  public String err_msg;
  public int total;
  public List<TRC20Output> trc20_tokens;
}
