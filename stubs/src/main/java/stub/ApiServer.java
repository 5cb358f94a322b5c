// Stand-in for the app's backend (the server behind HttpAPI): an HTTP server on 127.0.0.1 that answers each path
// from the JSON data file that the system property stub.api names, filtered and paged as the request asks.
package stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.net.InetAddress;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BiFunction;

import org.tron.net.IGrpcClient;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

public class ApiServer {
  /** Each HttpAPI path and how its answer is made from the data file and the request. */
  static final Map<String, BiFunction<JsonObject, RecordedRequest, JsonElement>> PATHS = new HashMap<>();

  static {
    PATHS.put("/api/dapp/classify", (data, request) -> data.get("dapp_classify"));
    PATHS.put("/api/dapp/list", (data, request) -> {
      String category = request.getRequestUrl().queryParameter("classify_id");
      JsonArray dapps = data.getAsJsonArray("dapps");
      return withData(page("-1".equals(category) ? dapps : where(dapps, "classify_id", category), request));
    });
    PATHS.put("/api/dapp/all", (data, request) -> withData(data.get("dapps")));
    PATHS.put("/api/swap/whitelist", (data, request) -> withData(data.get("swap_tokens")));
    PATHS.put("/api/dapp/project", (data, request) -> {
      JsonArray found = where(data.getAsJsonArray("dapps"), "home_url", request.getRequestUrl().queryParameter("url"));
      return withData(found.size() == 0 ? null : found.get(0));
    });
    PATHS.put("/api/vote/witness", (data, request) -> withData(data.get("witnesses")));
    PATHS.put("/api/vote/reward", (data, request) -> {
      JsonArray rows = where(data.getAsJsonArray("rewards"), "address", request.getRequestUrl().queryParameter("address"));
      JsonObject answer = new JsonObject();
      answer.addProperty("reward", rows.size() > 0 && rows.get(0).getAsJsonObject().get("reward").getAsBoolean());
      return answer;
    });
    PATHS.put("/mooncats/1345", (data, request) -> data.get("nft_metadata"));
    PATHS.put("/api/transaction-info", (data, request) -> {
      // A transaction the node stand-in accepted is confirmed; others are looked up in the data.
      String hash = request.getRequestUrl().queryParameter("hash");
      if (IGrpcClient.THIS.hasTransaction(hash)) {
        JsonObject answer = new JsonObject();
        answer.addProperty("hash", hash);
        answer.addProperty("confirmed", true);
        answer.addProperty("contractRet", "SUCCESS");
        return answer;
      }
      JsonArray rows = where(data.getAsJsonArray("transactions"), "hash", hash);
      return rows.size() > 0 ? rows.get(0) : null;
    });
    PATHS.put("/api/stake/delegate/other", (data, request) -> {
      // Rows of the owner and resource type, by timestamp (newest first when reverse), after the
      // timestamp asked, "delegate_page_size" at a time; total counts all of them.
      JsonArray rows = where(where(data.getAsJsonArray("delegations"), "ownerAddress",
          request.getRequestUrl().queryParameter("address")), "type", request.getRequestUrl().queryParameter("type"));
      boolean reverse = Boolean.parseBoolean(request.getRequestUrl().queryParameter("reverse"));
      long after = Long.parseLong(request.getRequestUrl().queryParameter("timestamp"));
      java.util.List<JsonElement> sorted = new java.util.ArrayList<>();
      rows.forEach(sorted::add);
      sorted.sort(java.util.Comparator.comparingLong(r -> (reverse ? -1 : 1) * r.getAsJsonObject().get("timestamp").getAsLong()));
      int size = data.has("delegate_page_size") ? data.get("delegate_page_size").getAsInt() : 20;
      JsonArray page = new JsonArray();
      for (JsonElement row : sorted) {
        long t = row.getAsJsonObject().get("timestamp").getAsLong();
        if (page.size() < size && (after == 0 || (reverse ? t < after : t > after))) {
          page.add(row);
        }
      }
      JsonObject answer = withData(page);
      answer.addProperty("total", rows.size());
      return answer;
    });
    PATHS.put("/api/stake/delegate/me", (data, request) -> withData(where(where(where(data.getAsJsonArray("delegations"),
        "receiverAddress", request.getRequestUrl().queryParameter("address")), "type",
        request.getRequestUrl().queryParameter("type")), "stakeType", request.getRequestUrl().queryParameter("stake_type"))));
    PATHS.put("/api/sidechain/fee", (data, request) -> data.get("sidechain_fee"));
    PATHS.put("/api/sdk/verify", (data, request) -> {
      JsonObject input = JsonParser.parseString(request.getBody().readUtf8()).getAsJsonObject();
      JsonObject answer = new JsonObject();
      for (JsonElement row : data.getAsJsonArray("sdk_apps")) {
        JsonObject app = row.getAsJsonObject();
        boolean same = true;
        for (String field : new String[] {"packName", "appID", "secret", "sign"}) {
          same &= input.has(field) && app.get(field).equals(input.get(field));
        }
        if (same) {
          JsonObject info = app.deepCopy();
          info.addProperty("isVerify", true);
          answer.addProperty("code", 0);
          answer.add("data", info);
          return answer;
        }
      }
      answer.addProperty("code", 1);
      answer.addProperty("message", "app not registered");
      return answer;
    });
    PATHS.put("/api/dapp/history", (data, request) -> withData(page(where(data.getAsJsonArray("dapp_history"), "address",
        request.getRequestUrl().queryParameter("address")), request)));
    PATHS.put("/api/dapp/history/delete", (data, request) -> {
      // The rows go from the loaded data, so later pages no longer hold them.
      JsonObject input = JsonParser.parseString(request.getBody().readUtf8()).getAsJsonObject();
      JsonArray ids = new JsonArray();
      for (String id : input.get("dapp_ids").getAsString().split(",")) {
        ids.add(id.trim());
      }
      JsonArray rows = data.getAsJsonArray("dapp_history");
      for (JsonElement row : where(rows, "address", input.get("address").getAsString())) {
        if (ids.contains(new JsonPrimitive(row.getAsJsonObject().get("id").getAsString()))) {
          rows.remove(row);
        }
      }
      JsonObject answer = new JsonObject();
      answer.addProperty("code", 0);
      return answer;
    });
    PATHS.put("/api/dapp/recommend", (data, request) -> {
      // check is "0" until the owner's seeing this recommendation is recorded.
      JsonArray rows = where(data.getAsJsonArray("dapp_recommend"), "language", request.getRequestUrl().queryParameter("language"));
      JsonObject answer = new JsonObject();
      answer.addProperty("ret", 0);
      if (rows.size() > 0) {
        JsonObject row = rows.get(0).getAsJsonObject().deepCopy();
        String seen = request.getRequestUrl().queryParameter("owner") + "/" + row.get("id").getAsString();
        row.addProperty("check", seenRecommendations(data).contains(new JsonPrimitive(seen)) ? "1" : "0");
        answer.add("data", row);
      }
      return answer;
    });
    PATHS.put("/api/dapp/recommend/state", (data, request) -> {
      seenRecommendations(data).add(request.getRequestUrl().queryParameter("owner") + "/" + request.getRequestUrl().queryParameter("id"));
      JsonObject answer = new JsonObject();
      answer.addProperty("ret", 0);
      return answer;
    });
    PATHS.put("/api/dapp/hot", (data, request) -> withData(data.get("dapp_hot")));
    PATHS.put("/api/dapp/record", (data, request) -> new JsonObject());
    PATHS.put("/api/address/risk", (data, request) -> {
      JsonObject answer = new JsonObject();
      answer.addProperty("risk", where(data.getAsJsonArray("risk_addresses"), "address",
          request.getRequestUrl().queryParameter("address")).size() > 0);
      return withData(answer);
    });
    PATHS.put("/api/nft/collection_info", (data, request) -> {
      JsonArray rows = where(where(data.getAsJsonArray("nft_items"), "contract",
          request.getRequestUrl().queryParameter("contract")), "asset_id", request.getRequestUrl().queryParameter("asset_id"));
      return withData(rows.size() > 0 ? rows.get(0) : null);
    });
    PATHS.put("/api/wallet/account_infos", (data, request) -> {
      JsonArray addresses = JsonParser.parseString(request.getBody().readUtf8()).getAsJsonArray();
      JsonArray out = new JsonArray();
      for (JsonElement row : data.getAsJsonArray("account_infos")) {
        if (addresses.contains(row.getAsJsonObject().get("address"))) {
          out.add(row);
        }
      }
      return out;
    });
  }

  /** Starts on a free port. */
  public static MockWebServer start() throws IOException {
    return start(0);
  }

  /** Starts on the port, reading the data file that stub.api names, and points api.base.url and nft.metadata.host at it. */
  public static MockWebServer start(int port) throws IOException {
    JsonObject data;
    try (Reader reader = new FileReader(System.getProperty("stub.api"))) {
      data = JsonParser.parseReader(reader).getAsJsonObject();
    }
    MockWebServer server = new MockWebServer();
    server.setDispatcher(new Dispatcher() {
      @Override
      public MockResponse dispatch(RecordedRequest request) {
        BiFunction<JsonObject, RecordedRequest, JsonElement> handler = PATHS.get(request.getRequestUrl().encodedPath());
        JsonElement answer = handler == null ? null : handler.apply(data, request);
        if (answer == null) {
          return new MockResponse().setResponseCode(404);
        }
        return new MockResponse().setHeader("Content-Type", "application/json").setBody(answer.toString());
      }
    });
    server.start(InetAddress.getByName("127.0.0.1"), port);
    System.setProperty("api.base.url", "http://127.0.0.1:" + server.getPort() + "/");
    System.setProperty("nft.metadata.host", "http://127.0.0.1:" + server.getPort());
    return server;
  }

  /** The rows whose field has the value (none when the data has no such rows). */
  static JsonArray where(JsonArray rows, String field, String value) {
    JsonArray out = new JsonArray();
    if (rows == null) {
      return out;
    }
    for (JsonElement row : rows) {
      JsonElement cell = row.getAsJsonObject().get(field);
      if (cell != null && cell.getAsString().equals(value)) {
        out.add(row);
      }
    }
    return out;
  }

  /** Page "page" (from 1) of "page_size" rows; without them, all rows. */
  static JsonArray page(JsonArray rows, RecordedRequest request) {
    String page = request.getRequestUrl().queryParameter("page");
    String size = request.getRequestUrl().queryParameter("page_size");
    if (page == null || size == null) {
      return rows;
    }
    int from = (Integer.parseInt(page) - 1) * Integer.parseInt(size);
    JsonArray out = new JsonArray();
    for (int i = Math.max(from, 0); i < Math.min(from + Integer.parseInt(size), rows.size()); i++) {
      out.add(rows.get(i));
    }
    return out;
  }

  /** The owner/id pairs of the recommendations seen since the server started. */
  static JsonArray seenRecommendations(JsonObject data) {
    if (!data.has("dapp_recommend_seen")) {
      data.add("dapp_recommend_seen", new JsonArray());
    }
    return data.getAsJsonArray("dapp_recommend_seen");
  }

  static JsonObject withData(JsonElement rows) {
    JsonObject object = new JsonObject();
    object.add("data", rows);
    return object;
  }
}
