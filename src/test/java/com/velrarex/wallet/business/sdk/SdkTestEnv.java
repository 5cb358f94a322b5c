package com.velrarex.wallet.business.sdk;


import com.velrarex.wallet.TronApplication;

import org.junit.rules.ExternalResource;

import java.io.File;

import okhttp3.mockwebserver.MockWebServer;
import stub.ApiServer;


/**
 * The wallets, node and backend stand-ins fed the SDK tests' data (src/test/resources/sdk): wallets
 * "main" and "second" with keys (passwords "pass-main", "pass-second") and a watch-only one; the
 * backend knows one app, APP.
 */
public class SdkTestEnv extends ExternalResource {
  static final String APP = "com.example.game";
  static final String MAIN = "TCLBgkbfVkJroVBJVqBEsxtPNQEQMTQCLQ";
  static final String SECOND = "TBvJUBXorwBPzqvV38vjDgegj5Eh6g2Tsq";
  private MockWebServer server;

  @Override
  protected void before() throws Exception {
    // Paths are resolved through the class loader, so the data is found from any working
    // directory.
    System.setProperty("stub.wallets", path("wallets.json"));
    System.setProperty("stub.chain", path("chain.json"));
    System.setProperty("stub.api", path("api.json"));
    // The SDK cache is static and would otherwise carry a verified app over into the next test.
    TronApplication.SDK_CACHE_MAPPING.clear();
    server = ApiServer.start();
  }

  @Override
  protected void after() {
    try {
      server.shutdown();
    } catch (Exception e) {
      // after() cannot throw checked exceptions, so a failed shutdown is rethrown unchecked.
      throw new IllegalStateException(e);
    }
  }

  private static String path(String name) throws Exception {
    return new File(SdkTestEnv.class.getResource("/sdk/" + name).toURI()).getPath();
  }
}
