/*
 * Groups the state for an SDK request: chosen wallet, password, app credentials, signature,
 * confirm model and app info.
 */
package com.velrarex.wallet.business.sdk.bean;

import com.velrarex.wallet.business.pull.dappconfirm.component.DeepLinkConfirmModel;

public class SdkCache {
  public String walletName;

  public boolean hasPassword;

  public boolean isSelectedModel;

  public String sign;

  public String secret;

  public String appid;

  public String password;

  public DeepLinkConfirmModel currentModel;

  public AppInfo appInfo;

}
