/*
 * Holds a verification reply: status code, message and app info.
 */
package com.velrarex.wallet.business.sdk.bean;

public class VerifySdkOutput {

  public int code;

  public String message;

  public AppInfo data;
}
