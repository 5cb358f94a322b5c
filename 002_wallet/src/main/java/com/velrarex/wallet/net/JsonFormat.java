package com.velrarex.wallet.net;

import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;

/**
 * Protobuf messages to JSON and back, handed on to protobuf-java-util.
 */
public class JsonFormat {
  /** The message as JSON, or null when it cannot be printed. */
  public static String printToString(Message message) {
    try {
      return com.google.protobuf.util.JsonFormat.printer().print(message);
    } catch (InvalidProtocolBufferException e) {
      e.printStackTrace();
      return null;
    }
  }

  public static void merge(String json, Message.Builder builder) throws InvalidProtocolBufferException {
    com.google.protobuf.util.JsonFormat.parser().ignoringUnknownFields().merge(json, builder);
  }
}
