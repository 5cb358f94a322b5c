// Stand-in for the TRON wallet core's smart-contract call request.
package org.tron.net.input;

public class TriggerContractRequest {
  private String methodStr;
  private String argsStr;
  private String contractAddrStr;
  private boolean isHex;
  private byte[] ower;
  private long callValue;
  private long tokenCallValue;
  private long feeLimit;

  public String getMethodStr() {
    return methodStr;
  }

  public void setMethodStr(String methodStr) {
    this.methodStr = methodStr;
  }

  public String getArgsStr() {
    return argsStr;
  }

  public void setArgsStr(String argsStr) {
    this.argsStr = argsStr;
  }

  public String getContractAddrStr() {
    return contractAddrStr;
  }

  public void setContractAddrStr(String contractAddrStr) {
    this.contractAddrStr = contractAddrStr;
  }

  public boolean isHex() {
    return isHex;
  }

  public void setHex(boolean hex) {
    isHex = hex;
  }

  /** The owner's 21-byte address. */
  public byte[] getOwer() {
    return ower;
  }

  public void setOwer(byte[] ower) {
    this.ower = ower;
  }

  public long getCallValue() {
    return callValue;
  }

  public void setCallValue(long callValue) {
    this.callValue = callValue;
  }

  public long getTokenCallValue() {
    return tokenCallValue;
  }

  public void setTokenCallValue(long tokenCallValue) {
    this.tokenCallValue = tokenCallValue;
  }

  public long getFeeLimit() {
    return feeLimit;
  }

  public void setFeeLimit(long feeLimit) {
    this.feeLimit = feeLimit;
  }
}
