package com.velrarex.tron_base.frame.net;

import com.velrarex.tron_base.frame.utils.AppContextUtil;
import com.velrarex.wallet.R;

import org.tron.net.WalletUtils;
import org.tron.walletserver.Wallet;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the app's backend services on the base URL that the setting api.base.url gives, else the
 * string resource api_base_url.
 */
public class IRequest {
  public enum NET_ENVIRONMENT {
    MAINNET, SHASTA
  }

  /**
   * Mutable and global. It selects only the explorer URLs, not the base URL used by getAPI().
   */
  public static NET_ENVIRONMENT ENVIRONMENT = NET_ENVIRONMENT.MAINNET;

  public static <T> T getAPI(Class<T> service) {
    // A set api.base.url wins over the resource. AppContextUtil must be initialised, because the
    // resource is read even when the property is set. Retrofit also requires the URL to end with
    // "/".
    String baseUrl = System.getProperty("api.base.url",
        AppContextUtil.getContext().getString(R.string.api_base_url));
    // A new Retrofit instance is built on every call.
    return new Retrofit.Builder()
        .baseUrl(baseUrl)
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build()
        .create(service);
  }

  /** The chain explorer's page of a contract, on the network in use. */
  public static String getContractUrl(String contractAddress) {
    // The address follows the explorer base and "#/contract/", so the explorer string must end
    // where a "#" fragment can follow.
    return explorer() + "#/contract/" + contractAddress;
  }

  /** The chain explorer's page of a TRC10 token (by its id). */
  public static String getTRC10Url(String tokenName) {
    return explorer() + "#/token/" + tokenName;
  }

  private static String explorer() {
    return AppContextUtil.getContext().getString(ENVIRONMENT == NET_ENVIRONMENT.SHASTA
        ? R.string.explorer_url_shasta : R.string.explorer_url);
  }

  /**
   * The address whose resource message is asked for when the caller has none: the resource
   * message's network-wide figures are the same for every account, so the selected wallet serves.
   */
  public static String getQueryAccountResMessageAddress() {
    Wallet wallet = WalletUtils.getSelectedWallet();
    // Returns an empty string when no wallet is selected.
    return wallet == null ? "" : wallet.getAddress();
  }
}
