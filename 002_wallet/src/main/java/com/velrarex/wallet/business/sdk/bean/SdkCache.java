package com.velrarex.wallet.business.sdk.bean;

import com.velrarex.wallet.business.tabdapp.jsbridge.dappconfirm.component.ConfirmModel;

/**
 * Per-session SDK state. It holds credentials, the chosen wallet and the pending confirm model.
 */
public class SdkCache {
  public String walletName;

  public boolean hasPassword;

  public boolean isSelectedModel;

  public String sign;

  public String secret;

  public String appid;

  public String password;

  public ConfirmModel currentModel;

  public AppInfo appInfo;

}
