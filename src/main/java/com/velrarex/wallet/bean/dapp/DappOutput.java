package com.velrarex.wallet.bean.dapp;

/**
 * One account's figures as the backend gives them for a list of addresses: its address and its
 * balance in TRX.
 */
public class DappOutput {
  public String address;

  /**
   * In TRX, held as a double.
   */
  public double balance;
}
