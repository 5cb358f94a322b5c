// Stand-in for the TRON wallet core's secp256k1 key (bouncycastle): address, ECDSA signing with a
// recovery byte, and recovering the signer's address from a signature (SEC 1, 4.1.6).
package org.tron.common.crypto;

import org.bouncycastle.asn1.x9.X9ECParameters;
import org.bouncycastle.asn1.x9.X9IntegerConverter;
import org.bouncycastle.crypto.digests.SHA256Digest;
import org.bouncycastle.crypto.ec.CustomNamedCurves;
import org.bouncycastle.crypto.params.ECDomainParameters;
import org.bouncycastle.crypto.params.ECPrivateKeyParameters;
import org.bouncycastle.crypto.signers.ECDSASigner;
import org.bouncycastle.crypto.signers.HMacDSAKCalculator;
import org.bouncycastle.math.ec.ECAlgorithms;
import org.bouncycastle.math.ec.ECPoint;
import org.bouncycastle.math.ec.FixedPointCombMultiplier;
import org.bouncycastle.util.BigIntegers;

import java.math.BigInteger;
import java.util.Arrays;

public class ECKey {
  public static final byte ADDRESS_PREFIX = 0x41;
  private static final X9ECParameters PARAMS = CustomNamedCurves.getByName("secp256k1");
  private static final ECDomainParameters CURVE =
      new ECDomainParameters(PARAMS.getCurve(), PARAMS.getG(), PARAMS.getN(), PARAMS.getH());
  private static final BigInteger HALF_N = PARAMS.getN().shiftRight(1);

  private final BigInteger priv;
  private final ECPoint pub;

  /** A key from its 32-byte private key. */
  public ECKey(byte[] privKey) {
    priv = new BigInteger(1, privKey);
    if (priv.signum() <= 0 || priv.compareTo(CURVE.getN()) >= 0) {
      throw new IllegalArgumentException("private key out of range");
    }
    pub = new FixedPointCombMultiplier().multiply(CURVE.getG(), priv).normalize();
  }

  /** The uncompressed public key (65 bytes, 0x04 first). */
  public byte[] getPubKey() {
    return pub.getEncoded(false);
  }

  /** 0x41 followed by the last 20 bytes of the Keccak-256 of the public key without its 0x04. */
  public byte[] getAddress() {
    return computeAddress(pub);
  }

  private static byte[] computeAddress(ECPoint point) {
    byte[] encoded = point.getEncoded(false);
    byte[] hash = Hash.keccak256(Arrays.copyOfRange(encoded, 1, encoded.length));
    byte[] address = new byte[21];
    address[0] = ADDRESS_PREFIX;
    System.arraycopy(hash, 12, address, 1, 20);
    return address;
  }

  /** Deterministic ECDSA over a 32-byte hash: r (32) | s (32, low form) | v (27 + recovery id). */
  public byte[] sign(byte[] hash) {
    ECDSASigner signer = new ECDSASigner(new HMacDSAKCalculator(new SHA256Digest()));
    signer.init(true, new ECPrivateKeyParameters(priv, CURVE));
    BigInteger[] rs = signer.generateSignature(hash);
    BigInteger r = rs[0];
    BigInteger s = rs[1].compareTo(HALF_N) > 0 ? CURVE.getN().subtract(rs[1]) : rs[1];
    for (int recId = 0; recId < 4; recId++) {
      ECPoint q = recover(recId, r, s, hash);
      if (q != null && q.equals(pub)) {
        byte[] sig = new byte[65];
        System.arraycopy(BigIntegers.asUnsignedByteArray(32, r), 0, sig, 0, 32);
        System.arraycopy(BigIntegers.asUnsignedByteArray(32, s), 0, sig, 32, 32);
        sig[64] = (byte) (27 + recId);
        return sig;
      }
    }
    throw new IllegalStateException("no recovery id fits the signature");
  }

  /** The address whose key made the 65-byte signature over hash, or null. */
  public static byte[] signatureToAddress(byte[] hash, byte[] sig) {
    if (sig == null || sig.length != 65) {
      return null;
    }
    BigInteger r = new BigInteger(1, Arrays.copyOfRange(sig, 0, 32));
    BigInteger s = new BigInteger(1, Arrays.copyOfRange(sig, 32, 64));
    // Takes v as 27 to 30 or as a bare 0 to 3, and returns null for anything else. The TRON core's
    // ECKey takes only 27 to 34, with 31 to 34 marking a compressed key, and throws
    // SignatureException otherwise.
    int recId = (sig[64] & 0xff) >= 27 ? (sig[64] & 0xff) - 27 : sig[64];
    if (recId < 0 || recId > 3 || r.signum() <= 0 || s.signum() <= 0
        || r.compareTo(CURVE.getN()) >= 0 || s.compareTo(CURVE.getN()) >= 0) {
      return null;
    }
    ECPoint q = recover(recId, r, s, hash);
    return q == null ? null : computeAddress(q);
  }

  private static ECPoint recover(int recId, BigInteger r, BigInteger s, byte[] hash) {
    BigInteger n = CURVE.getN();
    BigInteger x = r.add(n.multiply(BigInteger.valueOf(recId / 2)));
    if (x.compareTo(CURVE.getCurve().getField().getCharacteristic()) >= 0) {
      return null;
    }
    X9IntegerConverter conv = new X9IntegerConverter();
    byte[] compressed = conv.integerToBytes(x, 1 + conv.getByteLength(CURVE.getCurve()));
    compressed[0] = (byte) ((recId & 1) == 1 ? 0x03 : 0x02);
    ECPoint bigR = CURVE.getCurve().decodePoint(compressed);
    if (!bigR.multiply(n).isInfinity()) {
      return null;
    }
    BigInteger e = new BigInteger(1, hash);
    BigInteger rInv = r.modInverse(n);
    BigInteger u1 = n.subtract(e).multiply(rInv).mod(n);
    BigInteger u2 = s.multiply(rInv).mod(n);
    ECPoint q = ECAlgorithms.sumOfTwoMultiplies(CURVE.getG(), u1, bigR, u2).normalize();
    return q.isInfinity() ? null : q;
  }
}
