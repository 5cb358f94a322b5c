// Stand-in for the TRON wallet core's wallet store: the wallets, the selected one and their
// cached account data, kept in the app's SharedPreferences and first filled from the JSON file
// that the system property stub.wallets names (see README); also transactions to and from JSON
// and QR codes (zxing).
package org.tron.net;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.protobuf.Message;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.velrarex.tron_base.frame.utils.AppContextUtil;

import org.tron.api.GrpcAPI;
import org.tron.common.crypto.ECKey;
import org.tron.common.crypto.Hash;
import org.tron.common.utils.ByteArray;
import org.tron.common.utils.TransactionUtils;
import org.tron.protos.Protocol;
import org.tron.walletserver.StringTronUtil;
import org.tron.walletserver.Wallet;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class WalletUtils {
  public static final String PREFS = "tron_wallet_store";

  private static SharedPreferences prefs(Context context) {
    return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
  }

  /** The stored wallet records, filled from the stub.wallets file the first time. */
  private static synchronized JsonArray records(Context context) {
    SharedPreferences sp = prefs(context);
    String stored = sp.getString("wallets", null);
    if (stored != null) {
      return JsonParser.parseString(stored).getAsJsonArray();
    }
    JsonArray wallets = new JsonArray();
    String selected = null;
    String file = System.getProperty("stub.wallets");
    if (file != null && !file.isEmpty()) {
      try {
        JsonObject seed = JsonParser.parseString(
            new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8)).getAsJsonObject();
        for (JsonElement e : seed.getAsJsonArray("wallets")) {
          JsonObject w = e.getAsJsonObject();
          if (w.has("privateKey")) {
            w.addProperty("address", StringTronUtil.encode58Check(
                new ECKey(ByteArray.fromHexString(w.get("privateKey").getAsString())).getAddress()));
          }
          if (w.has("password")) {
            w.addProperty("pwdHash", passwordHash(w.remove("password").getAsString()));
          }
          wallets.add(w);
        }
        selected = seed.has("selected") ? seed.get("selected").getAsString() : null;
      } catch (IOException | RuntimeException e) {
        e.printStackTrace();
      }
    }
    sp.edit().putString("wallets", wallets.toString()).putString("selected", selected).commit();
    return wallets;
  }

  private static String passwordHash(String password) {
    return ByteArray.toHexString(Hash.sha256(password.getBytes(StandardCharsets.UTF_8)));
  }

  private static JsonObject record(Context context, String name) {
    for (JsonElement e : records(context)) {
      if (e.getAsJsonObject().get("name").getAsString().equals(name)) {
        return e.getAsJsonObject();
      }
    }
    return null;
  }

  private static boolean flag(JsonObject r, String key) {
    return r.has(key) && r.get(key).getAsBoolean();
  }

  private static Wallet toWallet(JsonObject r, ECKey key) {
    return new Wallet(r.get("name").getAsString(), r.has("address") ? r.get("address").getAsString() : null,
        key, flag(r, "watchOnly") || !r.has("privateKey"), flag(r, "watchNotPaired"), flag(r, "shielded"),
        flag(r, "backUp"), r.has("createType") ? r.get("createType").getAsInt() : 0,
        r.has("createTime") ? r.get("createTime").getAsLong() : 0L);
  }

  public static Set<String> getWalletNames() {
    Set<String> names = new LinkedHashSet<>();
    for (JsonElement e : records(AppContextUtil.getContext())) {
      names.add(e.getAsJsonObject().get("name").getAsString());
    }
    return names;
  }

  public static List<Wallet> getAllWallets() {
    List<Wallet> wallets = new ArrayList<>();
    for (JsonElement e : records(AppContextUtil.getContext())) {
      wallets.add(toWallet(e.getAsJsonObject(), null));
    }
    return wallets;
  }

  /** The wallet by name, without its key; null when there is none. */
  public static Wallet getWallet(String name) {
    JsonObject r = record(AppContextUtil.getContext(), name);
    return r == null ? null : toWallet(r, null);
  }

  /** The wallet by name with its key, once the password matches. */
  public static Wallet getWallet(String name, String password) throws CipherException {
    JsonObject r = record(AppContextUtil.getContext(), name);
    if (r == null || !r.has("privateKey")) {
      throw new CipherException(r == null ? "no wallet named " + name : "wallet " + name + " holds no key");
    }
    if (password == null || !passwordHash(password).equals(r.has("pwdHash") ? r.get("pwdHash").getAsString() : null)) {
      throw new CipherException("Invalid password");
    }
    return toWallet(r, new ECKey(ByteArray.fromHexString(r.get("privateKey").getAsString())));
  }

  public static Wallet getWalletForAddress(String address) {
    for (Wallet w : getAllWallets()) {
      if (w.getAddress() != null && w.getAddress().equals(address)) {
        return w;
      }
    }
    return null;
  }

  /** The selected wallet (the first one until one is selected); null when there are none. */
  public static Wallet getSelectedWallet() {
    Context context = AppContextUtil.getContext();
    JsonArray all = records(context);
    JsonObject r = record(context, prefs(context).getString("selected", null));
    return r != null ? toWallet(r, null) : all.size() > 0 ? toWallet(all.get(0).getAsJsonObject(), null) : null;
  }

  /** The selected wallet when it is a public (not shielded) one, else null. */
  public static Wallet getSelectedPublicWallet() {
    Wallet w = getSelectedWallet();
    return w == null || w.isShieldedWallet() ? null : w;
  }

  /** The wallet's stored copy of its account, or null. */
  public static Protocol.Account getAccount(Context context, String walletName) {
    Protocol.Account.Builder b = Protocol.Account.newBuilder();
    return cached(context, walletName, "account", b) ? b.build() : null;
  }

  /** The wallet's stored copy of its account resources, or null. */
  public static GrpcAPI.AccountResourceMessage getAccountRes(Context context, String walletName) {
    GrpcAPI.AccountResourceMessage.Builder b = GrpcAPI.AccountResourceMessage.newBuilder();
    return cached(context, walletName, "resource", b) ? b.build() : null;
  }

  private static boolean cached(Context context, String walletName, String key, Message.Builder builder) {
    JsonObject r = record(context, walletName);
    try {
      if (r != null && r.has(key)) {
        TronJson.merge(r.get(key), builder);
        return true;
      }
    } catch (IOException e) {
      e.printStackTrace();
    }
    return false;
  }

  /**
   * Whether address alone may sign for an account with this owner permission: its key weight
   * reaches the threshold. A permission with no keys is the account's own key alone.
   */
  public static boolean checkHaveOwnerPermissions(String address, Protocol.Permission permission) {
    if (permission == null || permission.getKeysCount() == 0) {
      return true;
    }
    byte[] bytes = StringTronUtil.decodeFromBase58Check(address);
    for (Protocol.Key key : permission.getKeysList()) {
      if (Arrays.equals(key.getAddress().toByteArray(), bytes)) {
        return key.getWeight() >= permission.getThreshold();
      }
    }
    return false;
  }

  /** A transaction from the chain's JSON form; null when it is not one (no contract). */
  public static Protocol.Transaction packTransaction(String json) {
    if (StringTronUtil.isEmpty(json)) {
      return null;
    }
    try {
      Protocol.Transaction.Builder b = Protocol.Transaction.newBuilder();
      TronJson.merge(json, b);
      return b.getRawData().getContractCount() == 0 ? null : b.build();
    } catch (IOException e) {
      return null;
    }
  }

  /** The chain's JSON form of a transaction, with its txID and raw_data_hex; null if it cannot be printed. */
  public static String printTransaction(Protocol.Transaction transaction) {
    try {
      JsonObject json = TronJson.toJson(transaction);
      json.addProperty("txID", TransactionUtils.getTransactionHash(transaction));
      json.addProperty("raw_data_hex", ByteArray.toHexString(transaction.getRawData().toByteArray()));
      return json.toString();
    } catch (IOException e) {
      return null;
    }
  }

  /** The first contract's parameter value as a JSON object ("{}" when there is none). */
  public static String printContract(Protocol.Transaction transaction) {
    try {
      JsonObject raw = TronJson.toJson(transaction).getAsJsonObject("raw_data");
      JsonArray contracts = raw == null ? null : raw.getAsJsonArray("contract");
      JsonObject parameter = contracts == null || contracts.size() == 0 ? null
          : contracts.get(0).getAsJsonObject().getAsJsonObject("parameter");
      JsonElement value = parameter == null ? null : parameter.get("value");
      return value != null && value.isJsonObject() ? value.toString() : "{}";
    } catch (IOException e) {
      return "{}";
    }
  }

  /**
   * The text (UTF-8) as a black-on-white QR code of the given size, with the logo in its middle if
   * given.
   */
  public static Bitmap strToQR(String text, int width, int height, Bitmap logo) {
    try {
      BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, width, height,
          Collections.singletonMap(EncodeHintType.CHARACTER_SET, "UTF-8"));
      int[] pixels = new int[width * height];
      for (int y = 0; y < height; y++) {
        for (int x = 0; x < width; x++) {
          pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
        }
      }
      Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
      bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
      if (logo != null) {
        int w = width / 5;
        int h = height / 5;
        Rect dst = new Rect((width - w) / 2, (height - h) / 2, (width + w) / 2, (height + h) / 2);
        new Canvas(bitmap).drawBitmap(logo, null, dst, null);
      }
      return bitmap;
    } catch (WriterException | IllegalArgumentException e) {
      return null;
    }
  }
}
