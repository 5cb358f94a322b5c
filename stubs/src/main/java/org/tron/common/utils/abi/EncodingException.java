// Stand-in for the TRON wallet core's ABI encoding error.
package org.tron.common.utils.abi;

public class EncodingException extends Exception {
  public EncodingException(String message) {
    super(message);
  }
}
