// Stand-in for the TRON wallet core's wallet-unlock error (wrong password).
package org.tron.net;

public class CipherException extends Exception {
  public CipherException(String message) {
    super(message);
  }
}
