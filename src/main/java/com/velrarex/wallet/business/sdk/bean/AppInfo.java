/*
 * Holds an app's name, icon, URL, verification flag and whitelist flag.
 */
package com.velrarex.wallet.business.sdk.bean;

public class AppInfo {

  public int isSupportWhiteList;

  //app名称
  public String appName;

  public boolean isVerify;

  //app icon
  public String appIcon;

  public String appUrl;

}
