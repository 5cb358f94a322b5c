package com.velrarex.wallet.business.tabassets.addassets2;

import com.velrarex.wallet.R;
import com.velrarex.wallet.bean.token.TokenBean;

/**
 * How assets are shown.
 */
public class AssetsConfig {

  /**
   * The icon of a token that has no logo of its own.
   */
  public static int getTokenDefaultLogoIconId(TokenBean tokenBean) {
    // The same icon for every token; the bean is not read.
    return R.mipmap.ic_token_default;
  }
}
