package com.velrarex.wallet.business.sdk.bean;

/**
 * The wallet a login hands back to the calling app, as JSON: its name and address.
 */
public class Walllet {
  /**
   * Both fields stay null until set.
   */
  private String name;

  private String address;

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public String getAddress() {
    return address;
  }

  public void setAddress(String address) {
    this.address = address;
  }
}
