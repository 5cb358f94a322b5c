package com.velrarex.wallet.net;

import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.util.JsonFormat.TypeRegistry;

import org.tron.protos.Protocol;

/**
 * Protobuf messages to JSON and back, handed on to protobuf-java-util; a contract's parameter
 * (an Any) is written out by its type from the chain's protocol.
 */
public class JsonFormat {
  private static final TypeRegistry REGISTRY = TypeRegistry.newBuilder()
      .add(Protocol.getDescriptor().getMessageTypes()).build();

  /** The message as JSON, or null when it cannot be printed. */
  public static String printToString(Message message) {
    try {
      return com.google.protobuf.util.JsonFormat.printer().usingTypeRegistry(REGISTRY).print(message);
    } catch (InvalidProtocolBufferException e) {
      e.printStackTrace();
      return null;
    }
  }

  public static void merge(String json, Message.Builder builder) throws InvalidProtocolBufferException {
    com.google.protobuf.util.JsonFormat.parser().usingTypeRegistry(REGISTRY).ignoringUnknownFields().merge(json, builder);
  }
}
