package com.velrarex.wallet.db.bean;

/**
 * A DApp project the wallet trusts; official ones come from the server.
 */
public class DappAuthorizedProjectBean {
  private String name;
  private String url;
  /**
   * Defaults to false, so a project is not official until setOfficial(true) is called.
   */
  private boolean official;

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public String getUrl() {
    return url;
  }

  public void setUrl(String url) {
    this.url = url;
  }

  public boolean isOfficial() {
    return official;
  }

  public void setOfficial(boolean official) {
    this.official = official;
  }
}
