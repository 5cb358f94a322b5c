/*
 * Pairs a parameter's value, kept as a string, with its declared type.
 */
package com.velrarex.wallet.business.sdk.bean;

public class Param {

  String paramValue;

  paramType paramType;

  public String getParamValue() {
    return paramValue;
  }

  public void setParamValue(String value) {
    paramValue = value;
  }

  public Param.paramType getParamType() {
    return paramType;
  }

  public void setParamType(Param.paramType value) {
    paramType = value;
  }

  /**
   * Each constant stores its type name in value; DOUBLE's value is "uint256".
   */
  public enum paramType {
    ADDRESS("address"),STRING("string"),BOOL("bool"),BYTES("bytes"),DOUBLE("uint256");

    paramType(String value) {
      this.value = value;
    }

    public final String value;
  }
}
