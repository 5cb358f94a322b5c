package com.velrarex.wallet.net;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.util.JsonFormat.TypeRegistry;

import java.util.Map;

import org.tron.protos.Protocol;

/**
 * Protobuf messages to JSON and back, handed on to protobuf-java-util. A contract's parameter (an
 * Any) is written out by its type from the chain's protocol, its type under "type_url" (JSON
 * readers such as fastjson take the usual "@type" for a class name).
 */
public class JsonFormat {
  /**
   * Holds every message type of the chain's protocol, so an Any inside a contract can be printed
   * and parsed by its type.
   */
  private static final TypeRegistry REGISTRY = TypeRegistry.newBuilder()
      .add(Protocol.getDescriptor().getMessageTypes()).build();

  /** The message as JSON, or null when it cannot be printed. */
  public static String printToString(Message message) {
    try {
      String json = com.google.protobuf.util.JsonFormat.printer().usingTypeRegistry(REGISTRY).print(message);
      // protobuf-java-util writes an Any's type under "@type"; it is renamed at every depth so
      // readers see "type_url".
      return renameKey(JsonParser.parseString(json), "@type", "type_url").toString();
    } catch (InvalidProtocolBufferException e) {
      e.printStackTrace();
      // Callers get null when printing fails, e.g. for an Any whose type is not in the registry,
      // and must check for it.
      return null;
    }
  }

  public static void merge(String json, Message.Builder builder) throws InvalidProtocolBufferException {
    // Renamed back first, since the parser looks for "@type" to resolve an Any.
    String in = renameKey(JsonParser.parseString(json), "type_url", "@type").toString();
    // Fields the message does not know are skipped rather than failing the merge.
    com.google.protobuf.util.JsonFormat.parser().usingTypeRegistry(REGISTRY).ignoringUnknownFields().merge(in, builder);
  }

  /**
   * Renames the key in place at every depth and returns the same element; primitives and JSON null
   * pass through.
   */
  private static JsonElement renameKey(JsonElement element, String from, String to) {
    if (element.isJsonArray()) {
      element.getAsJsonArray().forEach(e -> renameKey(e, from, to));
    } else if (element.isJsonObject()) {
      JsonObject object = element.getAsJsonObject();
      // Taken out before the loop and put back after it, because adding a key while iterating
      // entrySet would break the iteration; the renamed key ends up last.
      JsonElement type = object.remove(from);
      for (Map.Entry<String, JsonElement> entry : object.entrySet()) {
        renameKey(entry.getValue(), from, to);
      }
      if (type != null) {
        object.add(to, type);
      }
    }
    return element;
  }
}
