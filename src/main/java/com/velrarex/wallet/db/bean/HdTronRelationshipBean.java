package com.velrarex.wallet.db.bean;

/**
 * A wallet's place in an HD wallet: the HD wallet's name, the wallet's name and the derivation path
 * of its key.
 */
public class HdTronRelationshipBean {
  private String hdName;
  private String walletName;
  private String path;

  /**
   * Leaves all three fields null; the bean has no setters, so only the other constructor gives it
   * values.
   */
  public HdTronRelationshipBean() {
  }

  public HdTronRelationshipBean(String hdName, String walletName, String path) {
    this.hdName = hdName;
    this.walletName = walletName;
    this.path = path;
  }

  public String getHdName() {
    return hdName;
  }

  public String getWalletName() {
    return walletName;
  }

  public String getPath() {
    return path;
  }
}
