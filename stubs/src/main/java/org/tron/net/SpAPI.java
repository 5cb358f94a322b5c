// Stand-in for the TRON wallet core's stored node settings: node address, test net flag,
// language and current chain, kept in the app's SharedPreferences.
package org.tron.net;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.velrarex.tron_base.frame.utils.AppContextUtil;
import com.velrarex.wallet.bean.ChainBean;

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
}
