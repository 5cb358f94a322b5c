// Stand-in for the TRON node client (gRPC). It talks to the in-memory node of IGrpcClient: reads
// accounts, resources and tokens, builds the transactions asked for, answers contract reads from the
// chain file, and accepts a broadcast transaction only when its signatures match its owner.
package org.tron.net;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;

import org.tron.api.GrpcAPI;
import org.tron.api.GrpcAPI.Return.response_code;
import org.tron.common.crypto.ECKey;
import org.tron.common.utils.ByteArray;
import org.tron.common.utils.TransactionUtils;
import org.tron.common.utils.abi.AbiUtil;
import org.tron.common.utils.abi.EncodingException;
import org.tron.net.input.TriggerContractRequest;
import org.tron.protos.Protocol;
import org.tron.protos.Protocol.Transaction;
import org.tron.protos.Protocol.Transaction.Contract.ContractType;
import org.tron.walletserver.ConnectErrorException;
import org.tron.walletserver.StringTronUtil;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class TronAPI {
  /** The most a contract call may burn, in sun (100 TRX). */
  public static final long FEE_LIMIT = 100_000_000L;
  private static final Map<String, String> ABI_METHODS = new HashMap<>();

  public static long getFeeLimit() {
    return FEE_LIMIT;
  }

  /** The account at a 21-byte address; an empty account when the chain has none there. */
  public static Protocol.Account queryAccount(byte[] address, boolean solidity) throws ConnectErrorException {
    IGrpcClient node = IGrpcClient.THIS.connected();
    if (address == null || address.length != 21) {
      throw new ConnectErrorException("invalid address");
    }
    synchronized (node) {
      Protocol.Account account = node.accounts.get(ByteArray.toHexString(address));
      return account == null ? Protocol.Account.getDefaultInstance() : account;
    }
  }

  /** The TRC10 token with this id; an empty message when the chain has none. */
  public static Protocol.AssetIssueContract getAssetIssueById(String id) throws ConnectErrorException {
    IGrpcClient node = IGrpcClient.THIS.connected();
    synchronized (node) {
      Protocol.AssetIssueContract asset = node.assets.get(id);
      return asset == null ? Protocol.AssetIssueContract.getDefaultInstance() : asset;
    }
  }

  /** The account's resources; an empty message when unknown or the node cannot be reached. */
  public static GrpcAPI.AccountResourceMessage getAccountRes(byte[] address) {
    try {
      IGrpcClient node = IGrpcClient.THIS.connected();
      synchronized (node) {
        GrpcAPI.AccountResourceMessage res = node.resources.get(ByteArray.toHexString(address));
        return res == null ? GrpcAPI.AccountResourceMessage.getDefaultInstance() : res;
      }
    } catch (ConnectErrorException | RuntimeException e) {
      return GrpcAPI.AccountResourceMessage.getDefaultInstance();
    }
  }

  public static GrpcAPI.AccountResourceMessage getAccountRes(String address) {
    byte[] bytes = StringTronUtil.decodeFromBase58Check(address);
    return bytes == null ? GrpcAPI.AccountResourceMessage.getDefaultInstance() : getAccountRes(bytes);
  }

  /** A TriggerSmartContract transaction calling the method with its arguments (unsigned). */
  public static GrpcAPI.TransactionExtention triggerContract2(TriggerContractRequest request) throws EncodingException {
    byte[] data = AbiUtil.encodeCall(request.getMethodStr(), request.getArgsStr(), request.isHex());
    byte[] contract = StringTronUtil.decodeFromBase58Check(request.getContractAddrStr());
    byte[] owner = request.getOwer();
    try {
      IGrpcClient.THIS.connected();
    } catch (ConnectErrorException e) {
      return failed(response_code.OTHER_ERROR, e.getMessage());
    }
    // A real node also refuses a contract address with no deployed contract there; this stub
    // accepts any address that decodes.
    if (contract == null || owner == null || owner.length != 21) {
      return failed(response_code.CONTRACT_VALIDATE_ERROR, "invalid contract or owner address");
    }
    Transaction tx = TransactionUtils.createTransaction(ContractType.TriggerSmartContract,
        Protocol.TriggerSmartContract.newBuilder()
            .setOwnerAddress(ByteString.copyFrom(owner)).setContractAddress(ByteString.copyFrom(contract))
            .setCallValue(request.getCallValue()).setCallTokenValue(request.getTokenCallValue())
            .setData(ByteString.copyFrom(data)).build(),
        request.getFeeLimit() > 0 ? request.getFeeLimit() : FEE_LIMIT);
    return built(tx);
  }

  /**
   * A read-only call: the answer the chain file holds for this contract and call data, as
   * 32-byte words in constant_result; OTHER_ERROR when the chain has none.
   */
  public static GrpcAPI.TransactionExtention triggerConstantContract(TriggerContractRequest request) throws EncodingException {
    // Unlike a real node, which runs the contract, this stub answers only the calls listed in the
    // chain file's reads, and it ignores the request's owner, call value and fee limit.
    byte[] data = AbiUtil.encodeCall(request.getMethodStr(), request.getArgsStr(), request.isHex());
    byte[] contract = StringTronUtil.decodeFromBase58Check(request.getContractAddrStr());
    IGrpcClient node;
    try {
      node = IGrpcClient.THIS.connected();
    } catch (ConnectErrorException e) {
      return failed(response_code.OTHER_ERROR, e.getMessage());
    }
    synchronized (node) {
      for (JsonObject read : node.reads) {
        byte[] readContract = StringTronUtil.decodeFromBase58Check(read.get("contract").getAsString());
        String args = read.has("args") ? read.get("args").getAsString() : "";
        if (!Arrays.equals(readContract, contract)
            || !Arrays.equals(AbiUtil.encodeCall(read.get("method").getAsString(), args, false), data)) {
          continue;
        }
        GrpcAPI.TransactionExtention.Builder ext = GrpcAPI.TransactionExtention.newBuilder()
            .setResult(GrpcAPI.Return.newBuilder().setResult(true));
        // Each listed value becomes its own constant_result entry of one uint256 word, whereas a
        // real node returns the whole encoded output as a single entry.
        for (JsonElement value : read.getAsJsonArray("result")) {
          String v = value.getAsString();
          BigInteger n = v.startsWith("0x") ? new BigInteger(v.substring(2), 16) : new BigInteger(v);
          ext.addConstantResult(ByteString.copyFrom(AbiUtil.encode(
              Arrays.asList("uint256"), Arrays.asList(n.toString()))));
        }
        return ext.build();
      }
    }
    return failed(response_code.OTHER_ERROR, "no answer for this call");
  }

  /** A vote for witnesses (base58 address to vote count) from owner, checked against its TRON power. */
  public static GrpcAPI.TransactionExtention createVoteWitnessTransaction2(byte[] owner, HashMap<String, String> votes) {
    IGrpcClient node;
    try {
      node = IGrpcClient.THIS.connected();
    } catch (ConnectErrorException e) {
      return failed(response_code.OTHER_ERROR, e.getMessage());
    }
    String ownerHex = owner == null ? "" : ByteArray.toHexString(owner);
    Protocol.VoteWitnessContract.Builder contract = Protocol.VoteWitnessContract.newBuilder();
    long total = 0;
    synchronized (node) {
      if (!node.accounts.containsKey(ownerHex)) {
        return failed(response_code.CONTRACT_VALIDATE_ERROR, "account does not exist");
      }
      if (votes == null || votes.isEmpty()) {
        return failed(response_code.CONTRACT_VALIDATE_ERROR, "no votes");
      }
      for (Map.Entry<String, String> vote : votes.entrySet()) {
        // The witness is not checked to exist, although a real node refuses a vote for an address
        // that is not a witness.
        byte[] witness = StringTronUtil.decodeFromBase58Check(vote.getKey());
        long count;
        try {
          count = Long.parseLong(vote.getValue());
        } catch (NumberFormatException e) {
          count = 0;
        }
        if (witness == null || count <= 0) {
          return failed(response_code.CONTRACT_VALIDATE_ERROR, "invalid vote " + vote.getKey() + "=" + vote.getValue());
        }
        total += count;
        contract.addVotes(Protocol.VoteWitnessContract.Vote.newBuilder()
            .setVoteAddress(ByteString.copyFrom(witness)).setVoteCount(count));
      }
      GrpcAPI.AccountResourceMessage res = node.resources.get(ownerHex);
      if (total > (res == null ? 0 : res.getTronPowerLimit())) {
        return failed(response_code.CONTRACT_VALIDATE_ERROR, "votes exceed the account's TRON power");
      }
    }
    contract.setOwnerAddress(ByteString.copyFrom(owner));
    return built(TransactionUtils.createTransaction(ContractType.VoteWitnessContract, contract.build(), 0));
  }

  /** A claim of the owner's voting reward (its allowance) into its balance; refused when there is none. */
  public static GrpcAPI.TransactionExtention createWithdrawBalanceTransaction2(byte[] owner) {
    IGrpcClient node;
    try {
      node = IGrpcClient.THIS.connected();
    } catch (ConnectErrorException e) {
      return failed(response_code.OTHER_ERROR, e.getMessage());
    }
    synchronized (node) {
      Protocol.Account account = owner == null ? null : node.accounts.get(ByteArray.toHexString(owner));
      // A real node also refuses a withdrawal made within 24 hours of the previous one; this stub
      // neither keeps nor checks a last-withdraw time.
      if (account == null || account.getAllowance() <= 0) {
        return failed(response_code.CONTRACT_VALIDATE_ERROR, "no reward to withdraw");
      }
    }
    return built(TransactionUtils.createTransaction(ContractType.WithdrawBalanceContract,
        Protocol.WithdrawBalanceContract.newBuilder().setOwnerAddress(ByteString.copyFrom(owner)).build(), 0));
  }

  /**
   * Delegates balance sun of the owner's staked resource (0 bandwidth, else energy) to the
   * receiver, locked for 3 days when lock is set; checked against what the owner has staked and
   * not yet delegated.
   */
  public static GrpcAPI.TransactionExtention createDelegateResourceTransaction(byte[] owner, int resource,
      long balance, byte[] receiver, boolean lock) {
    GrpcAPI.TransactionExtention invalid = checkDelegation(owner, resource, balance, receiver, true);
    if (invalid != null) {
      return invalid;
    }
    return built(TransactionUtils.createTransaction(ContractType.DelegateResourceContract,
        Protocol.DelegateResourceContract.newBuilder().setOwnerAddress(ByteString.copyFrom(owner))
            .setResourceValue(resource == 0 ? 0 : 1).setBalance(balance)
            .setReceiverAddress(ByteString.copyFrom(receiver)).setLock(lock)
            .setLockPeriod(lock ? 3 * 28800L : 0).build(), 0));
  }

  /** Reclaims balance sun of the resource delegated to the receiver. */
  public static GrpcAPI.TransactionExtention createUnDelegateResourceTransaction(byte[] owner, int resource,
      long balance, byte[] receiver) {
    GrpcAPI.TransactionExtention invalid = checkDelegation(owner, resource, balance, receiver, false);
    if (invalid != null) {
      return invalid;
    }
    return built(TransactionUtils.createTransaction(ContractType.UnDelegateResourceContract,
        Protocol.UnDelegateResourceContract.newBuilder().setOwnerAddress(ByteString.copyFrom(owner))
            .setResourceValue(resource == 0 ? 0 : 1).setBalance(balance)
            .setReceiverAddress(ByteString.copyFrom(receiver)).build(), 0));
  }

  /** The staked sun of the type (0 bandwidth, else energy) the account has not delegated. */
  public static long delegatable(Protocol.Account account, int resource) {
    long staked = 0;
    for (Protocol.Account.FreezeV2 freeze : account.getFrozenV2List()) {
      if (freeze.getType() == (resource == 0 ? 0 : 1)) {
        staked += freeze.getAmount();
      }
    }
    return staked - delegated(account, resource);
  }

  private static long delegated(Protocol.Account account, int resource) {
    return resource == 0 ? account.getDelegatedFrozenV2BalanceForBandwidth()
        : account.getDelegatedFrozenV2BalanceForEnergy();
  }

  private static GrpcAPI.TransactionExtention checkDelegation(byte[] owner, int resource, long balance,
      byte[] receiver, boolean delegate) {
    IGrpcClient node;
    try {
      node = IGrpcClient.THIS.connected();
    } catch (ConnectErrorException e) {
      return failed(response_code.OTHER_ERROR, e.getMessage());
    }
    // The receiver does not have to exist as an account here, unlike on a real node.
    if (owner == null || receiver == null || receiver.length != 21 || Arrays.equals(owner, receiver)) {
      return failed(response_code.CONTRACT_VALIDATE_ERROR, "invalid receiver address");
    }
    if (balance < 1_000_000L) {
      return failed(response_code.CONTRACT_VALIDATE_ERROR, "balance must be at least 1 TRX");
    }
    synchronized (node) {
      Protocol.Account account = node.accounts.get(ByteArray.toHexString(owner));
      if (account == null) {
        return failed(response_code.CONTRACT_VALIDATE_ERROR, "account does not exist");
      }
      if (balance > (delegate ? delegatable(account, resource) : delegated(account, resource))) {
        return failed(response_code.CONTRACT_VALIDATE_ERROR, "balance is more than the account can "
            + (delegate ? "delegate" : "reclaim"));
      }
    }
    return null;
  }

  public static boolean broadcastTransaction(Transaction transaction) throws ConnectErrorException {
    return broadcastTransaction2(transaction).getResult();
  }

  /**
   * Accepts a transaction when its signers carry its owner's authority (the owner itself, or
   * keys of the owner permission reaching its threshold); a TRX transfer then moves the balance,
   * a vote replaces the owner's votes and a reward withdrawal moves its allowance into its balance.
   */
  public static GrpcAPI.Return broadcastTransaction2(Transaction transaction) throws ConnectErrorException {
    IGrpcClient node = IGrpcClient.THIS.connected();
    // This stub makes no expiration, reference-block or bandwidth check, all of which a real node
    // applies before it executes a transaction.
    if (transaction.getRawData().getContractCount() == 0) {
      return ret(response_code.OTHER_ERROR, "no contract");
    }
    byte[] hash = TransactionUtils.getRawHash(transaction);
    Transaction.Contract contract = transaction.getRawData().getContract(0);
    byte[] owner = TransactionUtils.getOwner(contract);
    if (owner == null) {
      return ret(response_code.CONTRACT_VALIDATE_ERROR, "unknown contract");
    }
    Set<String> signers = new HashSet<>();
    for (ByteString sig : transaction.getSignatureList()) {
      byte[] signer = ECKey.signatureToAddress(hash, sig.toByteArray());
      if (signer != null) {
        signers.add(ByteArray.toHexString(signer));
      }
    }
    synchronized (node) {
      String ownerHex = ByteArray.toHexString(owner);
      Protocol.Account account = node.accounts.get(ownerHex);
      if (!authorized(ownerHex, account, signers)) {
        return ret(response_code.SIGERROR, "signature does not match the owner");
      }
      String txid = ByteArray.toHexString(hash);
      // A real node answers a repeated transaction with DUP_TRANSACTION_ERROR, not OTHER_ERROR.
      if (node.txids.contains(txid)) {
        return ret(response_code.OTHER_ERROR, "duplicate transaction");
      }
      // Owner and receiver may be the same address: the amount leaves the account and then returns
      // to it, whereas a real node refuses a TRX transfer to oneself.
      if (contract.getType() == ContractType.TransferContract) {
        Protocol.TransferContract transfer = parameterOf(contract, Protocol.TransferContract.class);
        if (transfer == null || account == null || transfer.getAmount() <= 0 || account.getBalance() < transfer.getAmount()) {
          return ret(response_code.CONTRACT_VALIDATE_ERROR, "balance is not sufficient");
        }
        String toHex = ByteArray.toHexString(transfer.getToAddress().toByteArray());
        node.accounts.put(ownerHex, account.toBuilder().setBalance(account.getBalance() - transfer.getAmount()).build());
        Protocol.Account to = node.accounts.get(toHex);
        to = to == null ? Protocol.Account.newBuilder().setAddress(transfer.getToAddress()).build() : to;
        node.accounts.put(toHex, to.toBuilder().setBalance(to.getBalance() + transfer.getAmount()).build());
      }
      if (contract.getType() == ContractType.DelegateResourceContract
          || contract.getType() == ContractType.UnDelegateResourceContract) {
        Message parameter = TronJson.unpack(contract.getParameter());
        long balance = (Long) parameter.getField(parameter.getDescriptorForType().findFieldByName("balance"));
        int resource = ((com.google.protobuf.Descriptors.EnumValueDescriptor) parameter.getField(
            parameter.getDescriptorForType().findFieldByName("resource"))).getNumber();
        boolean delegate = contract.getType() == ContractType.DelegateResourceContract;
        if (account == null || balance > (delegate ? delegatable(account, resource) : delegated(account, resource))) {
          return ret(response_code.CONTRACT_VALIDATE_ERROR, "balance is not sufficient");
        }
        // Only the owner's delegated total changes; a real node also raises or lowers the
        // receiver's acquired delegated balance, which stays unchanged here.
        long now = delegated(account, resource) + (delegate ? balance : -balance);
        node.accounts.put(ownerHex, resource == 0
            ? account.toBuilder().setDelegatedFrozenV2BalanceForBandwidth(now).build()
            : account.toBuilder().setDelegatedFrozenV2BalanceForEnergy(now).build());
      }
      if (contract.getType() == ContractType.VoteWitnessContract) {
        Protocol.VoteWitnessContract vote = parameterOf(contract, Protocol.VoteWitnessContract.class);
        if (account == null || vote == null) {
          return ret(response_code.CONTRACT_VALIDATE_ERROR, "account does not exist");
        }
        Protocol.Account.Builder voter = account.toBuilder().clearVotes();
        for (Protocol.VoteWitnessContract.Vote v : vote.getVotesList()) {
          voter.addVotes(Protocol.Vote.newBuilder().setVoteAddress(v.getVoteAddress()).setVoteCount(v.getVoteCount()));
        }
        node.accounts.put(ownerHex, voter.build());
      }
      if (contract.getType() == ContractType.WithdrawBalanceContract) {
        if (account == null || account.getAllowance() <= 0) {
          return ret(response_code.CONTRACT_VALIDATE_ERROR, "no reward to withdraw");
        }
        node.accounts.put(ownerHex, account.toBuilder()
            .setBalance(account.getBalance() + account.getAllowance()).setAllowance(0).build());
      }
      // Contract types without a branch above, such as token transfers and contract triggers, are
      // recorded as accepted but change no account, while a real node executes them.
      node.txids.add(txid);
    }
    return GrpcAPI.Return.newBuilder().setResult(true).setCode(response_code.SUCCESS).build();
  }

  /** Remembers the method signature a trigger transaction calls, by its transaction id. */
  public static void addRequestABIMethod(String method, GrpcAPI.TransactionExtention extention) {
    if (extention != null && extention.hasTransaction()) {
      synchronized (ABI_METHODS) {
        ABI_METHODS.put(TransactionUtils.getTransactionHash(extention.getTransaction()), method);
      }
    }
  }

  public static String getRequestABIMethod(String txid) {
    synchronized (ABI_METHODS) {
      return ABI_METHODS.get(txid);
    }
  }

  /**
   * Only the owner permission counts here; the transaction's permission_id and the account's
   * active permissions are ignored, although a real node uses them to choose which permission to
   * check.
   */
  private static boolean authorized(String ownerHex, Protocol.Account account, Set<String> signers) {
    if (account == null || account.getOwnerPermission().getKeysCount() == 0) {
      return signers.contains(ownerHex);
    }
    long weight = 0;
    for (Protocol.Key key : account.getOwnerPermission().getKeysList()) {
      if (signers.contains(ByteArray.toHexString(key.getAddress().toByteArray()))) {
        weight += key.getWeight();
      }
    }
    return weight >= Math.max(1, account.getOwnerPermission().getThreshold());
  }

  private static <T extends Message> T parameterOf(Transaction.Contract contract, Class<T> type) {
    try {
      return contract.getParameter().unpack(type);
    } catch (InvalidProtocolBufferException e) {
      return null;
    }
  }

  private static GrpcAPI.TransactionExtention built(Transaction tx) {
    return GrpcAPI.TransactionExtention.newBuilder()
        .setTransaction(tx)
        .setTxid(ByteString.copyFrom(TransactionUtils.getRawHash(tx)))
        .setResult(GrpcAPI.Return.newBuilder().setResult(true).setCode(response_code.SUCCESS))
        .build();
  }

  private static GrpcAPI.TransactionExtention failed(response_code code, String message) {
    return GrpcAPI.TransactionExtention.newBuilder().setResult(ret(code, message)).build();
  }

  private static GrpcAPI.Return ret(response_code code, String message) {
    return GrpcAPI.Return.newBuilder().setResult(false).setCode(code)
        .setMessage(ByteString.copyFrom(message, StandardCharsets.UTF_8)).build();
  }
}
