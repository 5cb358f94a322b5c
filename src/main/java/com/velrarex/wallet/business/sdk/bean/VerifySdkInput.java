/*
 * Carries the app ID, secret, package name and signature to be verified.
 */
package com.velrarex.wallet.business.sdk.bean;

public class VerifySdkInput {

  public String appID;

  public String secret;

  public String packName;

  public String sign;
}
