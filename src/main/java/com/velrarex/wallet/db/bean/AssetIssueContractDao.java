package com.velrarex.wallet.db.bean;

/**
 * One token of the chain's token dictionary (TRC10): its id, name and precision (decimals).
 */
public class AssetIssueContractDao {
  private long id;

  private String name;

  /**
   * Decimal places: an amount in smallest units divided by 10^precision gives whole tokens, e.g.
   * 1500 with 3 gives 1.5.
   */
  private int precision;

  public long getId() {
    return id;
  }

  public void setId(long id) {
    this.id = id;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public int getPrecision() {
    return precision;
  }

  public void setPrecision(int precision) {
    this.precision = precision;
  }
}
