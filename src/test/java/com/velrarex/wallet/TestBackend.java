package com.velrarex.wallet;

import android.os.Looper;

import org.junit.rules.ExternalResource;

import java.io.File;
import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.MockWebServer;
import stub.ApiServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the backend stand-in (stub.ApiServer) for each test on a data file from src/test/resources,
 * as the start command does, and lets the main looper take the app's answers in.
 */
public class TestBackend extends ExternalResource {
  private final String dataFile;
  private MockWebServer server;

  public TestBackend(String dataFile) {
    this.dataFile = dataFile;
  }

  @Override
  protected void before() throws Exception {
    // stub.api is where ApiServer reads its answers, as under the start command; the data file
    // must be on the test classpath.
    System.setProperty("stub.api", new File(TestBackend.class.getResource(dataFile).toURI()).getPath());
    // Port 0 takes any free port.
    start(0);
  }

  @Override
  protected void after() {
    stop();
  }

  public void start(int port) throws IOException {
    // Passing the port from stop() brings the backend back where requests were already going.
    server = ApiServer.start(port);
  }

  /** Stops the server and returns its port; requests fail there until start(port). */
  public int stop() {
    // -1 when no server is running, so a second stop() is harmless.
    int port = server == null ? -1 : server.getPort();
    try {
      if (server != null) {
        server.shutdown();
      }
    } catch (IOException e) {
      throw new IllegalStateException(e);
    }
    server = null;
    return port;
  }

  /** Runs the main looper, its clock too, until the condition holds; fails after 10 s. */
  public static void await(BooleanSupplier condition) throws InterruptedException {
    // idleFor also moves the looper clock 100 ms per round, so delayed tasks run; the 10 s limit
    // is wall time, checked before each round.
    for (long end = System.currentTimeMillis() + 10_000; !condition.getAsBoolean(); Thread.sleep(10)) {
      assertTrue("timed out", System.currentTimeMillis() < end);
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }
  }
}
