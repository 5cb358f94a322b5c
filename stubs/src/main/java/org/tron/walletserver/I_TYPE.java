// Stand-in for the TRON wallet core's wallet import type.
package org.tron.walletserver;

public enum I_TYPE {
  PRIVATE
}
