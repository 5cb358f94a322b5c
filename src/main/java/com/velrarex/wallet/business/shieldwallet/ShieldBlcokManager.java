package com.velrarex.wallet.business.shieldwallet;

/**
 * The shielded token (TRZ): its token id and the precision its note values are counted in.
 */
public class ShieldBlcokManager {
  private static final ShieldBlcokManager INSTANCE = new ShieldBlcokManager();
  private static final long TOKEN_ID = 1000016L;
  private static final int PRECISION = 6;

  /**
   * Always returns the same shared instance; nothing new is made per call.
   */
  public static ShieldBlcokManager newInstance() {
    return INSTANCE;
  }

  public long getTokenId() {
    return TOKEN_ID;
  }

  /**
   * Six decimal places: 1 TRZ is 1,000,000 units of a note value.
   */
  public int getSixIntPrecision() {
    return PRECISION;
  }
}
