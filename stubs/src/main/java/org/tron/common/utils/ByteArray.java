// Stand-in for the TRON wallet core's byte-array helpers (hex conversion).
package org.tron.common.utils;

import org.bouncycastle.util.encoders.Hex;

public class ByteArray {

  public static String toHexString(byte[] data) {
    return data == null ? "" : Hex.toHexString(data);
  }

  /** Hex to bytes; a leading "0x" is skipped. Throws on a string that is not hex. */
  public static byte[] fromHexString(String hex) {
    if (hex.startsWith("0x") || hex.startsWith("0X")) {
      hex = hex.substring(2);
    }
    if (hex.length() % 2 != 0) {
      hex = "0" + hex;
    }
    return Hex.decode(hex);
  }

  public static boolean isEmpty(byte[] data) {
    return data == null || data.length == 0;
  }
}
