// Stand-in for the TRON wallet core's stored node settings: node address, test net flag,
// language and current chain, kept in the app's SharedPreferences.
package org.tron.net;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.velrarex.tron_base.frame.utils.AppContextUtil;
import com.velrarex.wallet.bean.ChainBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public enum SpAPI {
  THIS;

  public static final String PREFS = "tron_node_settings";
  /** The node this machine runs (the in-memory stand-in); "host:port". */
  public static final String DEFAULT_IP = "127.0.0.1:50051";

  private SharedPreferences prefs() {
    return AppContextUtil.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
  }

  /** The full node as "host:port". */
  public String getIP() {
    return prefs().getString("ip", DEFAULT_IP);
  }

  public boolean isShasta() {
    return prefs().getBoolean("shasta", false);
  }

  /** "2" for Chinese, "1" otherwise; the device's language until one is stored. */
  public String useLanguage() {
    return prefs().getString("language", "zh".equals(Locale.getDefault().getLanguage()) ? "2" : "1");
  }

  /** The stored chain, or the main chain on the stored node. */
  public ChainBean getCurrentChain() {
    String json = prefs().getString("chain", null);
    ChainBean chain = json == null ? null : new Gson().fromJson(json, ChainBean.class);
    if (chain == null) {
      chain = new ChainBean();
      chain.isMainChain = true;
      chain.fullNode = getIP();
    }
    return chain;
  }

  public void setCurrentChain(ChainBean chain) {
    prefs().edit().putString("chain", new Gson().toJson(chain)).apply();
  }

  /** The stored full (or solidity) nodes, "host:port" each; at first the current chain's node. */
  public List<String> getNodeList(boolean solidity) {
    String json = prefs().getString(solidity ? "solidity_nodes" : "full_nodes", null);
    List<String> nodes = new ArrayList<>();
    if (json != null) {
      nodes.addAll(Arrays.asList(new Gson().fromJson(json, String[].class)));
    } else {
      ChainBean chain = getCurrentChain();
      String node = solidity ? chain.solidityNode : chain.fullNode;
      if (node != null && !node.isEmpty()) {
        nodes.add(node);
      }
    }
    return nodes;
  }

  public void addNode(boolean solidity, String node) {
    List<String> nodes = getNodeList(solidity);
    nodes.add(node);
    prefs().edit().putString(solidity ? "solidity_nodes" : "full_nodes", new Gson().toJson(nodes)).apply();
  }
}
