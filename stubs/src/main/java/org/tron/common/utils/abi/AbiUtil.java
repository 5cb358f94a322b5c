// Stand-in for the TRON wallet core's contract ABI coder: call data is the 4-byte Keccak-256
// selector of the method signature followed by the ABI encoding of its arguments.
package org.tron.common.utils.abi;

import org.tron.common.crypto.Hash;
import org.tron.common.utils.ByteArray;
import org.tron.walletserver.StringTronUtil;

import java.io.ByteArrayOutputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AbiUtil {

  /**
   * Spaces are stripped, but types are not made canonical as the Solidity ABI requires before
   * hashing, so "f(uint)" gets a different selector here than "f(uint256)".
   */
  public static byte[] selector(String method) {
    return Arrays.copyOf(Hash.keccak256(method.replace(" ", "").getBytes(StandardCharsets.UTF_8)), 4);
  }

  /** The parameter types of "name(type,type)". */
  public static List<String> paramTypes(String method) throws EncodingException {
    String m = method == null ? "" : method.replace(" ", "");
    int open = m.indexOf('(');
    if (open <= 0 || !m.endsWith(")")) {
      throw new EncodingException("bad method signature: " + method);
    }
    String inner = m.substring(open + 1, m.length() - 1);
    return inner.isEmpty() ? new ArrayList<>() : new ArrayList<>(Arrays.asList(inner.split(",")));
  }

  /** Selector plus arguments; args are comma-separated values, or already-encoded hex when isHex. */
  public static byte[] encodeCall(String method, String args, boolean isHex) throws EncodingException {
    List<String> types = paramTypes(method);
    byte[] params;
    if (isHex) {
      try {
        params = ByteArray.fromHexString(args == null ? "" : args);
      } catch (RuntimeException e) {
        throw new EncodingException("arguments are not hex");
      }
    } else {
      List<String> values = new ArrayList<>();
      if (args != null && !args.trim().isEmpty()) {
        for (String v : args.split(",")) {
          v = v.trim();
          values.add(v.length() > 1 && v.startsWith("\"") && v.endsWith("\"") ? v.substring(1, v.length() - 1) : v);
        }
      }
      params = encode(types, values);
    }
    byte[] sel = selector(method);
    byte[] data = Arrays.copyOf(sel, 4 + params.length);
    System.arraycopy(params, 0, data, 4, params.length);
    return data;
  }

  public static byte[] encode(List<String> types, List<String> values) throws EncodingException {
    if (types.size() != values.size()) {
      throw new EncodingException("expected " + types.size() + " arguments, got " + values.size());
    }
    ByteArrayOutputStream head = new ByteArrayOutputStream();
    ByteArrayOutputStream tail = new ByteArrayOutputStream();
    for (int i = 0; i < types.size(); i++) {
      String type = types.get(i);
      String value = values.get(i);
      // Only string and bytes are treated as dynamic here; arrays and tuples, which the Solidity
      // ABI can encode, fall through to the unsupported-type error.
      if (type.equals("string") || type.equals("bytes")) {
        byte[] raw = type.equals("string") ? value.getBytes(StandardCharsets.UTF_8) : hex(value);
        head.writeBytes(word(BigInteger.valueOf(32L * types.size() + tail.size())));
        tail.writeBytes(word(BigInteger.valueOf(raw.length)));
        tail.writeBytes(Arrays.copyOf(raw, (raw.length + 31) / 32 * 32));
      } else {
        head.writeBytes(encodeStatic(type, value));
      }
    }
    head.writeBytes(tail.toByteArray());
    return head.toByteArray();
  }

  private static byte[] encodeStatic(String type, String value) throws EncodingException {
    if (type.equals("address")) {
      byte[] a = StringTronUtil.decodeFromBase58Check(value);
      if (a == null) {
        byte[] h = hex(value);
        if (h.length != 21 && h.length != 20) {
          throw new EncodingException("bad address: " + value);
        }
        a = h;
      }
      return word(new BigInteger(1, Arrays.copyOfRange(a, a.length - 20, a.length)));
    }
    if (type.equals("bool")) {
      if (!value.matches("true|false|1|0")) {
        throw new EncodingException("bad bool: " + value);
      }
      return word(value.equals("true") || value.equals("1") ? BigInteger.ONE : BigInteger.ZERO);
    }
    if (type.matches("u?int\\d*")) {
      BigInteger n;
      try {
        n = value.startsWith("0x") ? new BigInteger(value.substring(2), 16) : new BigInteger(value);
      } catch (NumberFormatException e) {
        throw new EncodingException("bad number: " + value);
      }
      boolean unsigned = type.startsWith("u");
      int bits = type.length() > (unsigned ? 4 : 3) ? Integer.parseInt(type.substring(unsigned ? 4 : 3)) : 256;
      // A negative value goes as its two's complement, as the chain's coder does (-1: no limit).
      if (unsigned ? n.bitLength() > bits : n.bitLength() >= bits) {
        throw new EncodingException(value + " does not fit " + type);
      }
      return word(n.signum() < 0 ? BigInteger.ONE.shiftLeft(256).add(n) : n);
    }
    if (type.matches("bytes\\d+")) {
      byte[] raw = hex(value);
      if (raw.length > Integer.parseInt(type.substring(5))) {
        throw new EncodingException(value + " does not fit " + type);
      }
      return Arrays.copyOf(raw, 32);
    }
    throw new EncodingException("unsupported type: " + type);
  }

  /** Values of the given types read from encoded parameters (no selector). */
  public static List<String> decode(List<String> types, byte[] data) throws EncodingException {
    List<String> out = new ArrayList<>();
    try {
      for (int i = 0; i < types.size(); i++) {
        String type = types.get(i);
        BigInteger w = new BigInteger(1, Arrays.copyOfRange(data, i * 32, i * 32 + 32));
        if (i * 32 + 32 > data.length) {
          throw new EncodingException("data too short");
        } else if (type.equals("string") || type.equals("bytes")) {
          int off = w.intValueExact();
          int len = new BigInteger(1, Arrays.copyOfRange(data, off, off + 32)).intValueExact();
          if (off + 32 + len > data.length) {
            throw new EncodingException("data too short");
          }
          byte[] raw = Arrays.copyOfRange(data, off + 32, off + 32 + len);
          out.add(type.equals("string") ? new String(raw, StandardCharsets.UTF_8) : ByteArray.toHexString(raw));
        } else if (type.equals("address")) {
          byte[] a = new byte[21];
          a[0] = 0x41;
          System.arraycopy(data, i * 32 + 12, a, 1, 20);
          out.add(StringTronUtil.encode58Check(a));
        } else if (type.equals("bool")) {
          // Any nonzero word is read as true, with no check that it is 0 or 1 as the Solidity ABI
          // requires for bool.
          out.add(String.valueOf(w.signum() != 0));
        } else if (type.matches("uint\\d*")) {
          out.add(w.toString());
        } else if (type.matches("int\\d*")) {
          out.add((w.testBit(255) ? w.subtract(BigInteger.ONE.shiftLeft(256)) : w).toString());
        } else if (type.matches("bytes\\d+")) {
          out.add(ByteArray.toHexString(Arrays.copyOfRange(data, i * 32, i * 32 + Integer.parseInt(type.substring(5)))));
        } else {
          throw new EncodingException("unsupported type: " + type);
        }
      }
    } catch (RuntimeException e) {
      throw new EncodingException("bad offset or length");
    }
    return out;
  }

  private static byte[] word(BigInteger n) {
    byte[] b = n.toByteArray();
    byte[] w = new byte[32];
    int len = Math.min(b.length, 32);
    System.arraycopy(b, b.length - len, w, 32 - len, len);
    return w;
  }

  private static byte[] hex(String value) throws EncodingException {
    try {
      return ByteArray.fromHexString(value);
    } catch (RuntimeException e) {
      throw new EncodingException("not hex: " + value);
    }
  }
}
