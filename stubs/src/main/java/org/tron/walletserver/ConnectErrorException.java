// Stand-in for the TRON wallet core's node connection error.
package org.tron.walletserver;

public class ConnectErrorException extends Exception {
  public ConnectErrorException(String message) {
    super(message);
  }
}
