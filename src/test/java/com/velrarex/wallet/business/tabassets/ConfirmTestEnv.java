package com.velrarex.wallet.business.tabassets;

import android.os.Looper;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.MockWebServer;
import stub.ApiServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * The wallets, node and backend stand-ins fed the confirm tests' small data
 * (src/test/resources/confirm): wallet "main" (password "pass1234") holds the account that has
 * 100 TRX staked.
 */
public final class ConfirmTestEnv {
    public static final String PASSWORD = "pass1234";

    private ConfirmTestEnv() {
    }

    public static MockWebServer start() throws IOException {
        // These paths are relative to the working directory, so the tests must run from the module
        // root.
        System.setProperty("stub.wallets", "src/test/resources/confirm/wallets.json");
        System.setProperty("stub.chain", "src/test/resources/confirm/chain.json");
        System.setProperty("stub.api", "src/test/resources/confirm/api.json");
        return ApiServer.start();
    }

    /** Runs the main looper until the condition holds, while background work goes on. */
    public static void waitUntil(BooleanSupplier condition) {
        // At most 400 rounds with a 20 ms sleep each, about 8 seconds plus idling, before failing.
        for (int i = 0; i < 400; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Keeps the interrupt flag set. The loop still goes on until the condition holds
                // or the rounds run out.
                Thread.currentThread().interrupt();
            }
        }
        fail("condition not reached");
    }
}
