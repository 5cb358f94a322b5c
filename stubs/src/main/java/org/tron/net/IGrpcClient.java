// Stand-in for the TRON node client's channel. The node is a plain in-memory chain on this
// machine: its accounts, their resources, its tokens and the contract-read answers come from the
// JSON file that the system property stub.chain names (see README); no property means an empty chain.
package org.tron.net;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.protobuf.ByteString;
import com.velrarex.tron_base.frame.utils.AppContextUtil;

import org.tron.api.GrpcAPI;
import org.tron.common.utils.ByteArray;
import org.tron.protos.Protocol;
import org.tron.walletserver.ConnectErrorException;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public enum IGrpcClient {
  THIS;

  final Map<String, Protocol.Account> accounts = new HashMap<>();
  final Map<String, GrpcAPI.AccountResourceMessage> resources = new HashMap<>();
  final List<JsonObject> reads = new ArrayList<>();
  final Map<String, Protocol.AssetIssueContract> assets = new HashMap<>();
  final Set<String> txids = new HashSet<>();
  private String target;
  private String error;

  /** Connects to the node that the settings name, loading the chain on the first call. */
  public synchronized void initGRpc() {
    String node = SpAPI.THIS.getIP();
    String file = System.getProperty("stub.chain");
    // One chain per app process: a new application (as each test makes) starts from the file.
    String key = node + "|" + file + "|" + System.identityHashCode(AppContextUtil.getContext());
    if (key.equals(target)) {
      return;
    }
    target = key;
    error = null;
    accounts.clear();
    resources.clear();
    reads.clear();
    assets.clear();
    txids.clear();
    if (file == null || file.isEmpty()) {
      return;
    }
    try {
      JsonObject chain = JsonParser.parseString(
          new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8)).getAsJsonObject();
      JsonArray list = chain.has("accounts") ? chain.getAsJsonArray("accounts") : new JsonArray();
      for (JsonElement e : list) {
        Protocol.Account.Builder account = Protocol.Account.newBuilder();
        TronJson.merge(e, account);
        String address = ByteArray.toHexString(account.getAddress().toByteArray());
        accounts.put(address, account.build());
        JsonObject res = e.getAsJsonObject().getAsJsonObject("resource");
        if (res != null) {
          GrpcAPI.AccountResourceMessage.Builder r = GrpcAPI.AccountResourceMessage.newBuilder();
          TronJson.merge(res, r);
          resources.put(address, r.build());
        }
      }
      for (JsonElement e : chain.has("reads") ? chain.getAsJsonArray("reads") : new JsonArray()) {
        reads.add(e.getAsJsonObject());
      }
      for (JsonElement e : chain.has("assets") ? chain.getAsJsonArray("assets") : new JsonArray()) {
        JsonObject asset = e.getAsJsonObject();
        assets.put(asset.get("id").getAsString(), Protocol.AssetIssueContract.newBuilder()
            .setId(asset.get("id").getAsString()).setPrecision(asset.get("precision").getAsInt())
            .setName(ByteString.copyFromUtf8(asset.get("name").getAsString())).build());
      }
    } catch (IOException | RuntimeException e) {
      error = "node " + node + " unreachable: " + e.getMessage();
    }
  }

  /** The connected node; connects first when needed. */
  synchronized IGrpcClient connected() throws ConnectErrorException {
    initGRpc();
    if (error != null) {
      throw new ConnectErrorException(error);
    }
    return this;
  }

  /** Whether the node has accepted the transaction with this id (hex hash of its raw data). */
  public synchronized boolean hasTransaction(String txid) {
    return txids.contains(txid);
  }
}
