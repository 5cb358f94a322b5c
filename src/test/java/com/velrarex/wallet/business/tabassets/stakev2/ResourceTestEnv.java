package com.velrarex.wallet.business.tabassets.stakev2;

import java.io.IOException;

import okhttp3.mockwebserver.MockWebServer;
import stub.ApiServer;

/**
 * The wallets, node and backend stand-ins fed the resource tests' data (src/test/resources/resource):
 * wallet "main" has 500 TRX staked for energy and 51 for bandwidth (20 of it delegated), 25 TRX
 * free; "watch" is a watch-only wallet; the backend lists main's delegations two a page.
 */
public final class ResourceTestEnv {
    public static final String MAIN = "TPBkHycN1Hmr2bFcfjvp2fjkca1hfPbPka";

    private ResourceTestEnv() {
    }

    /**
     * The stub paths must be set before ApiServer.start(). They are JVM-wide system properties and
     * stay set after the server shuts down.
     */
    public static MockWebServer start() throws IOException {
        System.setProperty("stub.wallets", "src/test/resources/resource/wallets.json");
        System.setProperty("stub.chain", "src/test/resources/resource/chain.json");
        System.setProperty("stub.api", "src/test/resources/resource/api.json");
        return ApiServer.start();
    }
}
