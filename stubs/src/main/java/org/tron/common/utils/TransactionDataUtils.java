// Stand-in for the TRON wallet core's contract reads (token balances, swap pool reserves,
// shielded contract scaling factor), asked of the node through TronAPI.
package org.tron.common.utils;

import org.tron.api.GrpcAPI;
import org.tron.common.utils.abi.EncodingException;
import org.tron.net.TronAPI;
import org.tron.net.input.TriggerContractRequest;
import org.tron.walletserver.StringTronUtil;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

public class TransactionDataUtils {
  private static final TransactionDataUtils INSTANCE = new TransactionDataUtils();

  public static TransactionDataUtils getInstance() {
    return INSTANCE;
  }

  /** The first word the contract answers to method(args), or null when the node has no answer. */
  private BigInteger call(String contract, String method, String args) throws EncodingException {
    TriggerContractRequest request = new TriggerContractRequest();
    request.setContractAddrStr(contract);
    request.setMethodStr(method);
    request.setArgsStr(args);
    GrpcAPI.TransactionExtention result = TronAPI.triggerConstantContract(request);
    if (!result.getResult().getResult() || result.getConstantResultCount() == 0) {
      return null;
    }
    return new BigInteger(1, result.getConstantResult(0).toByteArray());
  }

  /** The contract's balanceOf(address) for the given address, in its base units; null without an answer. */
  public String balanceOf(String contract, String address) throws EncodingException {
    BigInteger balance = call(contract, "balanceOf(address)", address);
    return balance == null ? null : balance.toString();
  }

  /**
   * A token/TRX pool's reserves in base units: the pool's TRX balance, then the pool's balance of
   * the token. Null when either cannot be read.
   */
  public List<String> getReserveValues(String token, String exchange, String address) {
    try {
      byte[] pool = StringTronUtil.decodeFromBase58Check(exchange);
      BigInteger tokens = call(token, "balanceOf(address)", exchange);
      if (pool == null || tokens == null) {
        return null;
      }
      List<String> values = new ArrayList<>();
      values.add(String.valueOf(TronAPI.queryAccount(pool, false).getBalance()));
      values.add(tokens.toString());
      return values;
    } catch (Exception e) {
      return null;
    }
  }

  /** The shielded token contract's scalingFactor(). */
  public Long getScalingFactor(String address) throws EncodingException {
    BigInteger factor = call(address, "scalingFactor()", "");
    if (factor == null) {
      throw new EncodingException("no scaling factor from " + address);
    }
    return factor.longValue();
  }
}
