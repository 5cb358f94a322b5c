// Stand-in for the TRON wallet core's Ledger hardware wallet check (create type 8).
package org.tron.walletserver;

public class LedgerWallet {
  public static final int CREATE_TYPE_LEDGER = 8;

  public static boolean isLedger(Wallet wallet) {
    return wallet != null && wallet.getCreateType() == CREATE_TYPE_LEDGER;
  }
}
