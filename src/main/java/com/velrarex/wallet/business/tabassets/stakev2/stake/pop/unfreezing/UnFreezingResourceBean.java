/*
 * Holds one unstaked amount with its resource type and expiry time. Lombok generates the accessors
 * and the no-argument constructor, and compareTo sorts entries by expiry.
 */
package com.velrarex.wallet.business.tabassets.stakev2.stake.pop.unfreezing;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class UnFreezingResourceBean implements Comparable<UnFreezingResourceBean> {

  long trxCount;
  Type type;
  /**
   * Epoch milliseconds; UnFreezingHolder compares this value with System.currentTimeMillis.
   */
  long expiredTime;

  public UnFreezingResourceBean(long trxCount, Type type, long expiredTime) {
    this.trxCount = trxCount;
    this.type = type;
    this.expiredTime = expiredTime;
  }

  /**
   * Orders entries by expiry time, earliest first.
   */
  @Override
  public int compareTo(UnFreezingResourceBean other) {
    return Long.compare(this.expiredTime, other.expiredTime);
  }

  public enum Type {
    BANDWIDTH, ENERGY
  }
}
