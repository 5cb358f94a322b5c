package com.velrarex.wallet.db.bean;

/**
 * A note of a shielded wallet: its value in the token's smallest unit, whether it is spent, and
 * the transaction id and randomness (rcm) that make its commitment.
 */
public class ShieldTokenNoteTxBean {
  public String value;
  public boolean is_spend;
  public byte[] txid;
  public byte[] rcm;

  public String getValue() {
    return value;
  }

  public boolean getIs_spend() {
    return is_spend;
  }

  /**
   * Returns the array itself, so a caller that changes it changes the bean too.
   */
  public byte[] getTxidByte() {
    return txid;
  }

  public byte[] getRcmByte() {
    return rcm;
  }
}
