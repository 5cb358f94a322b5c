// Stand-in for the TRON wallet core's transaction helpers: build, timestamp, hash (SHA-256 of the
// raw data), sign (ECDSA over that hash) and recover the signer.
package org.tron.common.utils;

import com.google.protobuf.Any;
import com.google.protobuf.ByteString;
import com.google.protobuf.Descriptors.FieldDescriptor;
import com.google.protobuf.Message;

import org.tron.common.crypto.ECKey;
import org.tron.common.crypto.Hash;
import org.tron.common.utils.abi.AbiUtil;
import org.tron.common.utils.abi.EncodingException;
import org.tron.net.TronAPI;
import org.tron.net.TronJson;
import org.tron.protos.Protocol;
import org.tron.protos.Protocol.Transaction;
import org.tron.protos.Protocol.Transaction.Contract.ContractType;
import org.tron.walletserver.StringTronUtil;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;

public class TransactionUtils {
  /** How long a new transaction stays valid. */
  public static final long EXPIRATION_MS = 60_000L;

  public static byte[] getRawHash(Transaction transaction) {
    return Hash.sha256(transaction.getRawData().toByteArray());
  }

  public static String getTransactionHash(Transaction transaction) {
    return ByteArray.toHexString(getRawHash(transaction));
  }

  /** Adds the key's signature over the raw data's hash. */
  public static Transaction sign(Transaction transaction, ECKey key) {
    byte[] sig = key.sign(getRawHash(transaction));
    return transaction.toBuilder().addSignature(ByteString.copyFrom(sig)).build();
  }

  /** Sets the raw data's timestamp to now and its expiration a minute later. */
  public static Transaction setTimestamp(Transaction transaction) {
    long now = System.currentTimeMillis();
    Transaction.raw raw = transaction.getRawData().toBuilder()
        .setTimestamp(now).setExpiration(now + EXPIRATION_MS).build();
    return transaction.toBuilder().setRawData(raw).build();
  }

  /** The Base58Check address that made the first signature, or "" when there is none. */
  public static String getTransactionSignatureOwner(Transaction transaction) {
    if (transaction.getSignatureCount() == 0) {
      return "";
    }
    byte[] address = ECKey.signatureToAddress(getRawHash(transaction), transaction.getSignature(0).toByteArray());
    return address == null ? "" : StringTronUtil.encode58Check(address);
  }

  /** The owner_address of a contract's parameter, or null. */
  public static byte[] getOwner(Transaction.Contract contract) {
    Message value = TronJson.unpack(contract.getParameter());
    FieldDescriptor f = value == null ? null : value.getDescriptorForType().findFieldByName("owner_address");
    return f == null ? null : ((ByteString) value.getField(f)).toByteArray();
  }

  public static Transaction createTransaction(ContractType type, Message parameter, long feeLimit) {
    Transaction.Contract contract = Transaction.Contract.newBuilder()
        .setType(type).setParameter(Any.pack(parameter, "type.googleapis.com")).build();
    Transaction.raw raw = Transaction.raw.newBuilder().addContract(contract).setFeeLimit(feeLimit).build();
    return setTimestamp(Transaction.newBuilder().setRawData(raw).build());
  }

  /**
   * A transfer of amount (in whole units) from one address to another: TRX (type 0), a token by
   * its id in assetName (type 1) or a token contract's transfer(address,uint256) (type 2).
   * Null when an address is not valid or the type is unknown.
   */
  public static Transaction buildTransaction(int type, String from, String to, double amount, int decimals,
      String assetName, String contract) {
    byte[] owner = StringTronUtil.decodeFromBase58Check(from);
    byte[] receiver = StringTronUtil.decodeFromBase58Check(to);
    if (owner == null || receiver == null) {
      return null;
    }
    BigDecimal units = new BigDecimal(Double.toString(amount)).movePointRight(type == 0 ? 6 : decimals);
    if (type == 0) {
      return createTransaction(ContractType.TransferContract, Protocol.TransferContract.newBuilder()
          .setOwnerAddress(ByteString.copyFrom(owner)).setToAddress(ByteString.copyFrom(receiver))
          .setAmount(units.longValue()).build(), 0);
    }
    if (type == 1) {
      return createTransaction(ContractType.TransferAssetContract, Protocol.TransferAssetContract.newBuilder()
          .setAssetName(ByteString.copyFrom(assetName, StandardCharsets.UTF_8))
          .setOwnerAddress(ByteString.copyFrom(owner)).setToAddress(ByteString.copyFrom(receiver))
          .setAmount(units.longValue()).build(), 0);
    }
    byte[] contractAddress = StringTronUtil.decodeFromBase58Check(contract);
    if (type != 2 || contractAddress == null) {
      return null;
    }
    try {
      byte[] data = AbiUtil.encodeCall("transfer(address,uint256)", to + "," + units.toBigInteger(), false);
      return createTransaction(ContractType.TriggerSmartContract, Protocol.TriggerSmartContract.newBuilder()
          .setOwnerAddress(ByteString.copyFrom(owner)).setContractAddress(ByteString.copyFrom(contractAddress))
          .setData(ByteString.copyFrom(data)).build(), TronAPI.getFeeLimit());
    } catch (EncodingException e) {
      return null;
    }
  }

  /**
   * A transaction whose one contract is a custom contract named by contractName, with no
   * content: something to sign so that the signer can be recovered.
   */
  public static Transaction createCustomContract(String contractName) {
    Transaction.Contract contract = Transaction.Contract.newBuilder()
        .setType(ContractType.CustomContract)
        .setParameter(Any.newBuilder().setTypeUrl("type.googleapis.com/protocol." + contractName)).build();
    Transaction.raw raw = Transaction.raw.newBuilder().addContract(contract).build();
    return setTimestamp(Transaction.newBuilder().setRawData(raw).build());
  }
}
