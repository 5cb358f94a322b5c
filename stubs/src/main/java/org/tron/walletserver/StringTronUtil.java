// Stand-in for the TRON wallet core's string helpers: Base58Check (double SHA-256, 4-byte
// checksum), TRON and shielded (bech32 "ztron") address checks, and number/address formatting.
package org.tron.walletserver;

import android.widget.EditText;

import com.velrarex.tron_base.frame.utils.AppContextUtil;

import org.tron.common.crypto.ECKey;
import org.tron.common.crypto.Hash;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.Locale;

public class StringTronUtil {
  private static final String ALPHABET = "123456789ABCDEFGHJKLMNPQRSTUVWXYZabcdefghijkmnopqrstuvwxyz";
  private static final String BECH32 = "qpzry9x8gf2tvdw0s3jn54khce6mua7l";
  private static final BigInteger BASE = BigInteger.valueOf(58);

  public enum TronAddress { NULL, TRON, ZTRON }

  public static boolean isEmpty(String s) {
    return s == null || s.length() == 0;
  }

  /** True when either string is empty. */
  public static boolean isEmpty(String a, String b) {
    return isEmpty(a) || isEmpty(b);
  }

  public static boolean isNullOrEmpty(String s) {
    return s == null || s.trim().length() == 0;
  }

  public static String encode58Check(byte[] payload) {
    byte[] check = Hash.sha256(Hash.sha256(payload));
    byte[] data = Arrays.copyOf(payload, payload.length + 4);
    System.arraycopy(check, 0, data, payload.length, 4);
    StringBuilder sb = new StringBuilder();
    BigInteger n = new BigInteger(1, data);
    while (n.signum() > 0) {
      BigInteger[] qr = n.divideAndRemainder(BASE);
      sb.append(ALPHABET.charAt(qr[1].intValue()));
      n = qr[0];
    }
    for (int i = 0; i < data.length && data[i] == 0; i++) {
      sb.append(ALPHABET.charAt(0));
    }
    return sb.reverse().toString();
  }

  /** The payload of a Base58Check string, or null when it is not Base58 or its checksum fails. */
  public static byte[] decode58Check(String input) {
    if (isEmpty(input)) {
      return null;
    }
    BigInteger n = BigInteger.ZERO;
    int zeros = 0;
    for (int i = 0; i < input.length(); i++) {
      int digit = ALPHABET.indexOf(input.charAt(i));
      if (digit < 0) {
        return null;
      }
      if (digit == 0 && n.signum() == 0) {
        zeros++;
      }
      n = n.multiply(BASE).add(BigInteger.valueOf(digit));
    }
    byte[] body = n.signum() == 0 ? new byte[0] : n.toByteArray();
    if (body.length > 0 && body[0] == 0) {
      body = Arrays.copyOfRange(body, 1, body.length);
    }
    byte[] data = new byte[zeros + body.length];
    System.arraycopy(body, 0, data, zeros, body.length);
    if (data.length < 5) {
      return null;
    }
    byte[] payload = Arrays.copyOf(data, data.length - 4);
    byte[] check = Hash.sha256(Hash.sha256(payload));
    for (int i = 0; i < 4; i++) {
      if (check[i] != data[payload.length + i]) {
        return null;
      }
    }
    return payload;
  }

  /** The 21-byte address (0x41 first) of a Base58Check TRON address, or null. */
  public static byte[] decodeFromBase58Check(String address) {
    byte[] payload = decode58Check(address);
    return payload != null && payload.length == 21 && payload[0] == ECKey.ADDRESS_PREFIX ? payload : null;
  }

  public static TronAddress isAddressValid2(String address) {
    if (decodeFromBase58Check(address) != null) {
      return TronAddress.TRON;
    }
    return isShieldedAddress(address) ? TronAddress.ZTRON : TronAddress.NULL;
  }

  /** A bech32 string with the human part "ztron" and a valid checksum. */
  private static boolean isShieldedAddress(String address) {
    if (isEmpty(address) || !address.equals(address.toLowerCase(Locale.ROOT))) {
      return false;
    }
    int sep = address.lastIndexOf('1');
    if (sep != 5 || !address.startsWith("ztron") || address.length() - sep - 1 < 6) {
      return false;
    }
    int chk = 1;
    String hrp = address.substring(0, sep);
    int[] values = new int[hrp.length() * 2 + 1 + address.length() - sep - 1];
    int k = 0;
    for (char c : hrp.toCharArray()) {
      values[k++] = c >> 5;
    }
    values[k++] = 0;
    for (char c : hrp.toCharArray()) {
      values[k++] = c & 31;
    }
    for (int i = sep + 1; i < address.length(); i++) {
      int v = BECH32.indexOf(address.charAt(i));
      if (v < 0) {
        return false;
      }
      values[k++] = v;
    }
    int[] gen = {0x3b6a57b2, 0x26508e6d, 0x1ea119fa, 0x3d4233dd, 0x2a1462b3};
    for (int v : values) {
      int top = chk >>> 25;
      chk = ((chk & 0x1ffffff) << 5) ^ v;
      for (int i = 0; i < 5; i++) {
        if (((top >> i) & 1) != 0) {
          chk ^= gen[i];
        }
      }
    }
    return chk == 1;
  }

  public static String getResString(int resId) {
    return AppContextUtil.getContext().getString(resId);
  }

  public static String getText(EditText editText) {
    return editText.getText() == null ? "" : editText.getText().toString().trim();
  }

  /** The first and last {@code keep} characters joined by "...", e.g. "TXsQ8p...GaxCmL". */
  public static String indentAddress(String address, int keep) {
    if (address == null || address.length() <= keep * 2) {
      return address;
    }
    return address.substring(0, keep) + "..." + address.substring(address.length() - keep);
  }

  /** An amount in sun (10^-6 TRX) as TRX, grouped, at most 6 decimals, cut off rather than rounded. */
  public static String formatNumber6Truncate(long sun) {
    DecimalFormat format = new DecimalFormat("#,##0.######");
    format.setRoundingMode(RoundingMode.DOWN);
    return format.format(BigDecimal.valueOf(sun, 6));
  }

  /** Plain digits, no exponent, no trailing zeros (and no dot for a whole number). */
  public static String plainScientificNotationNoDot(BigDecimal value) {
    return value.signum() == 0 ? "0" : value.stripTrailingZeros().toPlainString();
  }

  /** Plain digits, no exponent, rounded half up to {@code scale} decimals. */
  public static String plainScientificNotation(BigDecimal value, int scale) {
    return value.setScale(scale, RoundingMode.HALF_UP).toPlainString();
  }

  /** Replaces the characters from start to end with {@code count} copies of c. */
  public static String replaceBySymbolChars(String s, int start, int end, char c, int count) {
    if (s == null || start < 0 || end > s.length() || start >= end) {
      return s;
    }
    char[] symbols = new char[count];
    Arrays.fill(symbols, c);
    return s.substring(0, start) + new String(symbols) + s.substring(end);
  }
}
