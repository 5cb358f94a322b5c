// Stand-in for the TRON wallet core's wallet: its name, address (from its key, or given for a
// watch-only wallet), type flags and, once unlocked, its key.
package org.tron.walletserver;

import org.tron.common.crypto.ECKey;
import org.tron.common.utils.ByteArray;

public class Wallet {
  private String walletName;
  private String address;
  private ECKey ecKey;
  private boolean watchOnly;
  private boolean watchNotPaired;
  private boolean shieldedWallet;
  private boolean backUp;
  private int createType;
  private long createTime;

  /** A wallet imported from a hex private key. */
  public Wallet(I_TYPE type, String privateKey) {
    ecKey = new ECKey(ByteArray.fromHexString(privateKey));
    address = StringTronUtil.encode58Check(ecKey.getAddress());
    createTime = System.currentTimeMillis();
  }

  /** A stored wallet; key is null for a watch-only wallet or one not unlocked. */
  public Wallet(String walletName, String address, ECKey key, boolean watchOnly, boolean watchNotPaired,
      boolean shieldedWallet, boolean backUp, int createType, long createTime) {
    this.walletName = walletName;
    this.ecKey = key;
    this.address = key != null ? StringTronUtil.encode58Check(key.getAddress()) : address;
    this.watchOnly = watchOnly;
    this.watchNotPaired = watchNotPaired;
    this.shieldedWallet = shieldedWallet;
    this.backUp = backUp;
    this.createType = createType;
    this.createTime = createTime;
  }

  public String getAddress() {
    return address;
  }

  public String getWalletName() {
    return walletName;
  }

  public ECKey getECKey() {
    return ecKey;
  }

  public boolean isWatchOnly() {
    return watchOnly;
  }

  public boolean isWatchNotPaired() {
    return watchNotPaired;
  }

  public boolean isShieldedWallet() {
    return shieldedWallet;
  }

  public boolean isBackUp() {
    return backUp;
  }

  public int getCreateType() {
    return createType;
  }

  public long getCreateTime() {
    return createTime;
  }
}
