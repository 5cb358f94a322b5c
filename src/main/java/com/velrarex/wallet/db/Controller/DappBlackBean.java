package com.velrarex.wallet.db.Controller;

/**
 * One blacklisted DApp, known by its name or url.
 */
public class DappBlackBean {
  /**
   * isBlack compares this whole, case-sensitive, against the url.
   */
  private String name;

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }
}
