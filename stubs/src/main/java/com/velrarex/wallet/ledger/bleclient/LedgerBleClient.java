// Stand-in for a Ledger hardware wallet reached over Bluetooth LE, with its Tron app: a device is
// not rebuilt. Each device (by its Bluetooth address) holds a random secret for this run; its
// accounts' keys are derived from it by path, and it answers only once the Tron app is open.
package com.velrarex.wallet.ledger.bleclient;

import android.bluetooth.BluetoothDevice;

import org.tron.common.crypto.ECKey;
import org.tron.common.crypto.Hash;
import org.tron.common.utils.ByteArray;
import org.tron.walletserver.StringTronUtil;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

public class LedgerBleClient {
  public static final String TRON_APP = "Tron";
  public static final String VERSION = "0.1.0";
  private static final Map<String, byte[]> SECRETS = new HashMap<>();

  private final byte[] secret;
  private boolean appOpen;

  /** A device's refusal, as its status word says it. */
  public static class LedgerException extends Exception {
    public LedgerException(String message) {
      super(message);
    }
  }

  private LedgerBleClient(byte[] secret) {
    this.secret = secret;
  }

  public static synchronized LedgerBleClient connect(BluetoothDevice device) {
    byte[] secret = SECRETS.get(device.getAddress());
    if (secret == null) {
      secret = new byte[32];
      new SecureRandom().nextBytes(secret);
      SECRETS.put(device.getAddress(), secret);
    }
    return new LedgerBleClient(secret);
  }

  /** The account path of the Tron app's account index. */
  public static String path(int account) {
    return "44'/195'/" + account + "'/0/0";
  }

  public void openApp(String name) throws LedgerException {
    if (!TRON_APP.equals(name)) {
      throw new LedgerException("app not installed: " + name);
    }
    appOpen = true;
  }

  /** The open app and its version, or the dashboard. */
  public String getAppInfo() {
    return appOpen ? TRON_APP + " " + VERSION : "Dashboard";
  }

  public String getAddress(String path) throws LedgerException {
    return StringTronUtil.encode58Check(key(path).getAddress());
  }

  /** The signature over the SHA-256 of the transaction's raw data. */
  public byte[] signTransaction(String path, byte[] rawData) throws LedgerException {
    return key(path).sign(Hash.sha256(rawData));
  }

  /** The signature over the Keccak-256 of the message with the Tron message prefix. */
  public byte[] signPersonalMessage(String path, byte[] message) throws LedgerException {
    byte[] prefix = ("\u0019TRON Signed Message:\n" + message.length).getBytes(StandardCharsets.UTF_8);
    byte[] data = new byte[prefix.length + message.length];
    System.arraycopy(prefix, 0, data, 0, prefix.length);
    System.arraycopy(message, 0, data, prefix.length, message.length);
    return key(path).sign(Hash.keccak256(data));
  }

  private ECKey key(String path) throws LedgerException {
    if (!appOpen) {
      throw new LedgerException("open the Tron app on the Ledger");
    }
    byte[] seed = (ByteArray.toHexString(secret) + path).getBytes(StandardCharsets.UTF_8);
    return new ECKey(Hash.sha256(seed));
  }
}
