// Stand-in for the TRON wallet core's shielded (private-transfer) wallet; the app only names the type.
package org.tron.walletserver;

public class ShieldWallet {
}
