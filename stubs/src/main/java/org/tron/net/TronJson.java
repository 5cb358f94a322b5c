// Stand-in helper of the TRON wallet core: protobuf messages as the chain's JSON (through
// protobuf-java-util), with bytes as hex (a Base58Check address is also read) and a contract
// parameter as {"type_url", "value"}.
package org.tron.net;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.google.protobuf.Any;
import com.google.protobuf.Descriptors.Descriptor;
import com.google.protobuf.Descriptors.FieldDescriptor;
import com.google.protobuf.DynamicMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.util.JsonFormat;

import org.tron.common.utils.ByteArray;
import org.tron.protos.Protocol;
import org.tron.walletserver.StringTronUtil;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;

public final class TronJson {
  public static final JsonFormat.TypeRegistry REGISTRY =
      JsonFormat.TypeRegistry.newBuilder().add(Protocol.getDescriptor().getMessageTypes()).build();

  private TronJson() {
  }

  public static JsonObject toJson(MessageOrBuilder message) throws InvalidProtocolBufferException {
    String json = JsonFormat.printer().usingTypeRegistry(REGISTRY).preservingProtoFieldNames().print(message);
    return convert(JsonParser.parseString(json), message.getDescriptorForType(), true).getAsJsonObject();
  }

  public static String print(MessageOrBuilder message) throws InvalidProtocolBufferException {
    return toJson(message).toString();
  }

  public static void merge(JsonElement json, Message.Builder builder) throws InvalidProtocolBufferException {
    try {
      JsonElement in = convert(json.deepCopy(), builder.getDescriptorForType(), false);
      JsonFormat.parser().usingTypeRegistry(REGISTRY).ignoringUnknownFields().merge(in.toString(), builder);
    } catch (RuntimeException e) {
      throw new InvalidProtocolBufferException(e.getMessage());
    }
  }

  public static void merge(String json, Message.Builder builder) throws InvalidProtocolBufferException {
    try {
      merge(JsonParser.parseString(json), builder);
    } catch (RuntimeException e) {
      throw new InvalidProtocolBufferException(e.getMessage());
    }
  }

  /** The message packed in a contract parameter, or null when its type is not known. */
  public static Message unpack(Any any) {
    try {
      Descriptor d = descriptor(any.getTypeUrl());
      return d == null ? null : DynamicMessage.parseFrom(d, any.getValue());
    } catch (InvalidProtocolBufferException e) {
      return null;
    }
  }

  private static Descriptor descriptor(String typeUrl) {
    return REGISTRY.find(typeUrl.substring(typeUrl.lastIndexOf('/') + 1));
  }

  private static JsonElement convert(JsonElement e, Descriptor d, boolean out) throws InvalidProtocolBufferException {
    if (!e.isJsonObject()) {
      return e;
    }
    JsonObject o = e.getAsJsonObject();
    if (d.getFullName().equals(Any.getDescriptor().getFullName())) {
      JsonElement url = o.remove(out ? "@type" : "type_url");
      Descriptor inner = url == null ? null : descriptor(url.getAsString());
      if (inner == null) {
        return o;
      }
      JsonElement value = out ? o : o.get("value");
      JsonObject r = value != null && value.isJsonObject()
          ? convert(value, inner, out).getAsJsonObject() : new JsonObject();
      if (out) {
        JsonObject any = new JsonObject();
        any.add("type_url", url);
        any.add("value", r);
        return any;
      }
      r.add("@type", url);
      return r;
    }
    for (String key : new ArrayList<>(o.keySet())) {
      FieldDescriptor f = d.findFieldByName(key);
      for (FieldDescriptor g : d.getFields()) {
        f = f == null && g.getJsonName().equals(key) ? g : f;
      }
      if (f == null) {
        continue;
      }
      JsonElement v = o.get(key);
      if (v.isJsonArray()) {
        JsonArray a = new JsonArray();
        for (JsonElement item : v.getAsJsonArray()) {
          a.add(convertValue(item, f, out));
        }
        o.add(key, a);
      } else {
        o.add(key, convertValue(v, f, out));
      }
    }
    return o;
  }

  private static JsonElement convertValue(JsonElement v, FieldDescriptor f, boolean out) throws InvalidProtocolBufferException {
    if (f.getType() == FieldDescriptor.Type.MESSAGE) {
      return convert(v, f.getMessageType(), out);
    }
    if (out && f.getJavaType() == FieldDescriptor.JavaType.LONG && v.isJsonPrimitive()) {
      return new JsonPrimitive(new BigInteger(v.getAsString()));
    }
    if (f.getType() != FieldDescriptor.Type.BYTES || !v.isJsonPrimitive()) {
      return v;
    }
    String s = v.getAsString();
    if (out) {
      return new JsonPrimitive(ByteArray.toHexString(Base64.getDecoder().decode(s)));
    }
    byte[] bytes = StringTronUtil.decodeFromBase58Check(s);
    if (bytes == null) {
      String hex = s.startsWith("0x") ? s.substring(2) : s;
      bytes = hex.matches("([0-9a-fA-F]{2})*") ? ByteArray.fromHexString(hex) : s.getBytes(StandardCharsets.UTF_8);
    }
    return new JsonPrimitive(Base64.getEncoder().encodeToString(bytes));
  }
}
