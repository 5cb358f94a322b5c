/*
 * Defines the binder calls another app can make to this wallet's SDK service: verifySdk, lookups
 * keyed by an address, transaction builders that return bytes or JSON, hashOperation and
 * triggerContract. Stub is the service side. asInterface gives a caller the local object when it
 * lives in the same process, and a Proxy over the remote binder otherwise. Each method is a
 * numbered transaction. Proxy writes its arguments and onTransact reads them back in exactly the
 * same order and types, so the two sides must change together.
 */
package com.velrarex.wallet.business.sdk.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The binder interface that TronSDKService offers other apps, written in the form the AIDL tool
 * gives: the interface, its Stub (the service side, reading calls from parcels) and the Stub's
 * Proxy (the caller's side, writing them).
 */
public interface ITronSDKInterface extends IInterface {
  /**
   * A remote call can throw RemoteException; through Proxy, an exception the service wrote into
   * the reply is rethrown by readException.
   */
  void verifySdk(String packageName, String secret, String appid, String sign) throws RemoteException;

  /**
   * visible crosses the binder as an int, 1 for true and 0 for false.
   */
  String getResourceMessageJsonStr(String address, boolean visible) throws RemoteException;

  double getBalanceTrx(String address, boolean visible) throws RemoteException;

  String getAccountJsonStr(String address, boolean visible) throws RemoteException;

  /**
   * amount crosses the binder as a double, and decimals as an int.
   */
  byte[] createTrxTransaction(String fromAddress, String toAddress, double amount) throws RemoteException;

  byte[] createTrc10Transaction(String fromAddress, String toAddress, double amount, String assetName) throws RemoteException;

  byte[] createTrc20Transaction(String fromAddress, String toAddress, double amount, int decimals, String contractAddress) throws RemoteException;

  String createTrxTransactionJson(String fromAddress, String toAddress, double amount) throws RemoteException;

  String createTrc10TransactionJson(String fromAddress, String toAddress, double amount, String assetName) throws RemoteException;

  String createTrc20TransactionJson(String fromAddress, String toAddress, double amount, int decimals, String contractAddress) throws RemoteException;

  byte[] hashOperation(String hash) throws RemoteException;

  byte[] triggerContract(String fromAddress, String contractAddress, String method, String params, String feeLimit) throws RemoteException;

  abstract class Stub extends Binder implements ITronSDKInterface {
    /**
     * Written as the interface token on every proxy call and checked by enforceInterface, so both
     * sides must use the same string.
     */
    private static final String DESCRIPTOR = "com.velrarex.wallet.business.sdk.service.ITronSDKInterface";
    /**
     * Codes run consecutively, so verifySdk is FIRST_CALL_TRANSACTION and triggerContract is
     * FIRST_CALL_TRANSACTION + 11; onTransact's range check depends on this order.
     */
    static final int TRANSACTION_verifySdk = IBinder.FIRST_CALL_TRANSACTION;
    static final int TRANSACTION_getResourceMessageJsonStr = IBinder.FIRST_CALL_TRANSACTION + 1;
    static final int TRANSACTION_getBalanceTrx = IBinder.FIRST_CALL_TRANSACTION + 2;
    static final int TRANSACTION_getAccountJsonStr = IBinder.FIRST_CALL_TRANSACTION + 3;
    static final int TRANSACTION_createTrxTransaction = IBinder.FIRST_CALL_TRANSACTION + 4;
    static final int TRANSACTION_createTrc10Transaction = IBinder.FIRST_CALL_TRANSACTION + 5;
    static final int TRANSACTION_createTrc20Transaction = IBinder.FIRST_CALL_TRANSACTION + 6;
    static final int TRANSACTION_createTrxTransactionJson = IBinder.FIRST_CALL_TRANSACTION + 7;
    static final int TRANSACTION_createTrc10TransactionJson = IBinder.FIRST_CALL_TRANSACTION + 8;
    static final int TRANSACTION_createTrc20TransactionJson = IBinder.FIRST_CALL_TRANSACTION + 9;
    static final int TRANSACTION_hashOperation = IBinder.FIRST_CALL_TRANSACTION + 10;
    static final int TRANSACTION_triggerContract = IBinder.FIRST_CALL_TRANSACTION + 11;

    /**
     * Registers this object under DESCRIPTOR, so queryLocalInterface in the same process finds it.
     */
    public Stub() {
      attachInterface(this, DESCRIPTOR);
    }

    /**
     * A null binder gives null. A binder from this process returns the Stub itself, so calls stay
     * direct; any other binder is wrapped in a Proxy that marshals through parcels.
     */
    public static ITronSDKInterface asInterface(IBinder obj) {
      if (obj == null) {
        return null;
      }
      IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      if (iin instanceof ITronSDKInterface) {
        return (ITronSDKInterface) iin;
      }
      return new Proxy(obj);
    }

    @Override
    public IBinder asBinder() {
      return this;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
      // INTERFACE_TRANSACTION asks for the descriptor and is answered before any token check.
      if (code == INTERFACE_TRANSACTION) {
        reply.writeString(DESCRIPTOR);
        return true;
      }
      // Codes outside the twelve defined here fall through to Binder's own handling.
      if (code < TRANSACTION_verifySdk || code > TRANSACTION_triggerContract) {
        return super.onTransact(code, data, reply, flags);
      }
      // Rejects a parcel whose interface token is not DESCRIPTOR before any argument is read.
      data.enforceInterface(DESCRIPTOR);
      switch (code) {
        case TRANSACTION_verifySdk:
          // Arguments are read in the order Proxy wrote them, and writeNoException comes first so
          // that readException on the other side finds the status before any result.
          verifySdk(data.readString(), data.readString(), data.readString(), data.readString());
          reply.writeNoException();
          return true;
        case TRANSACTION_getResourceMessageJsonStr: {
          // A boolean arrives as an int, and any non-zero value counts as true.
          String result = getResourceMessageJsonStr(data.readString(), data.readInt() != 0);
          reply.writeNoException();
          reply.writeString(result);
          return true;
        }
        case TRANSACTION_getBalanceTrx: {
          double result = getBalanceTrx(data.readString(), data.readInt() != 0);
          reply.writeNoException();
          reply.writeDouble(result);
          return true;
        }
        case TRANSACTION_getAccountJsonStr: {
          String result = getAccountJsonStr(data.readString(), data.readInt() != 0);
          reply.writeNoException();
          reply.writeString(result);
          return true;
        }
        case TRANSACTION_createTrxTransaction: {
          byte[] result = createTrxTransaction(data.readString(), data.readString(), data.readDouble());
          reply.writeNoException();
          reply.writeByteArray(result);
          return true;
        }
        case TRANSACTION_createTrc10Transaction: {
          byte[] result = createTrc10Transaction(data.readString(), data.readString(), data.readDouble(), data.readString());
          reply.writeNoException();
          reply.writeByteArray(result);
          return true;
        }
        case TRANSACTION_createTrc20Transaction: {
          byte[] result = createTrc20Transaction(data.readString(), data.readString(), data.readDouble(), data.readInt(), data.readString());
          reply.writeNoException();
          reply.writeByteArray(result);
          return true;
        }
        case TRANSACTION_createTrxTransactionJson: {
          String result = createTrxTransactionJson(data.readString(), data.readString(), data.readDouble());
          reply.writeNoException();
          reply.writeString(result);
          return true;
        }
        case TRANSACTION_createTrc10TransactionJson: {
          String result = createTrc10TransactionJson(data.readString(), data.readString(), data.readDouble(), data.readString());
          reply.writeNoException();
          reply.writeString(result);
          return true;
        }
        case TRANSACTION_createTrc20TransactionJson: {
          String result = createTrc20TransactionJson(data.readString(), data.readString(), data.readDouble(), data.readInt(), data.readString());
          reply.writeNoException();
          reply.writeString(result);
          return true;
        }
        case TRANSACTION_hashOperation: {
          byte[] result = hashOperation(data.readString());
          reply.writeNoException();
          reply.writeByteArray(result);
          return true;
        }
        // After the range check only triggerContract's code is left, so the default case handles
        // it.
        default: {
          byte[] result = triggerContract(data.readString(), data.readString(), data.readString(), data.readString(), data.readString());
          reply.writeNoException();
          reply.writeByteArray(result);
          return true;
        }
      }
    }

    /**
     * Caller side: each method writes its arguments, then reads the result type that the matching
     * Stub case writes.
     */
    private static class Proxy implements ITronSDKInterface {
      private final IBinder mRemote;

      Proxy(IBinder remote) {
        mRemote = remote;
      }

      @Override
      public IBinder asBinder() {
        return mRemote;
      }

      /** Writes the arguments (String, Boolean, Double or Integer) and returns the reply to read. */
      private Parcel call(int code, Parcel reply, Object... args) throws RemoteException {
        // The caller owns reply and must recycle it, while data is recycled here. Anything not
        // Boolean, Double or Integer, null included, is written as a String; for example (address,
        // true) writes a string and then 1.
        Parcel data = Parcel.obtain();
        try {
          data.writeInterfaceToken(DESCRIPTOR);
          for (Object arg : args) {
            if (arg instanceof Boolean) {
              data.writeInt((Boolean) arg ? 1 : 0);
            } else if (arg instanceof Double) {
              data.writeDouble((Double) arg);
            } else if (arg instanceof Integer) {
              data.writeInt((Integer) arg);
            } else {
              data.writeString((String) arg);
            }
          }
          // Flags 0 make the call synchronous, so reply is filled when transact returns.
          mRemote.transact(code, data, reply, 0);
          reply.readException();
          return reply;
        } finally {
          data.recycle();
        }
      }

      /**
       * Reads the string result and recycles the reply even if the call throws.
       */
      private String callString(int code, Object... args) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
          return call(code, reply, args).readString();
        } finally {
          reply.recycle();
        }
      }

      /**
       * Reads the byte-array result and recycles the reply even if the call throws.
       */
      private byte[] callBytes(int code, Object... args) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
          return call(code, reply, args).createByteArray();
        } finally {
          reply.recycle();
        }
      }

      /**
       * Has no result to read, but the reply is still needed to carry any exception from the
       * service.
       */
      @Override
      public void verifySdk(String packageName, String secret, String appid, String sign) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
          call(TRANSACTION_verifySdk, reply, packageName, secret, appid, sign);
        } finally {
          reply.recycle();
        }
      }

      @Override
      public String getResourceMessageJsonStr(String address, boolean visible) throws RemoteException {
        return callString(TRANSACTION_getResourceMessageJsonStr, address, visible);
      }

      @Override
      public double getBalanceTrx(String address, boolean visible) throws RemoteException {
        // Reads the double directly, since neither helper handles that result type.
        Parcel reply = Parcel.obtain();
        try {
          return call(TRANSACTION_getBalanceTrx, reply, address, visible).readDouble();
        } finally {
          reply.recycle();
        }
      }

      @Override
      public String getAccountJsonStr(String address, boolean visible) throws RemoteException {
        return callString(TRANSACTION_getAccountJsonStr, address, visible);
      }

      @Override
      public byte[] createTrxTransaction(String fromAddress, String toAddress, double amount) throws RemoteException {
        return callBytes(TRANSACTION_createTrxTransaction, fromAddress, toAddress, amount);
      }

      @Override
      public byte[] createTrc10Transaction(String fromAddress, String toAddress, double amount, String assetName) throws RemoteException {
        return callBytes(TRANSACTION_createTrc10Transaction, fromAddress, toAddress, amount, assetName);
      }

      @Override
      public byte[] createTrc20Transaction(String fromAddress, String toAddress, double amount, int decimals, String contractAddress) throws RemoteException {
        return callBytes(TRANSACTION_createTrc20Transaction, fromAddress, toAddress, amount, decimals, contractAddress);
      }

      @Override
      public String createTrxTransactionJson(String fromAddress, String toAddress, double amount) throws RemoteException {
        return callString(TRANSACTION_createTrxTransactionJson, fromAddress, toAddress, amount);
      }

      @Override
      public String createTrc10TransactionJson(String fromAddress, String toAddress, double amount, String assetName) throws RemoteException {
        return callString(TRANSACTION_createTrc10TransactionJson, fromAddress, toAddress, amount, assetName);
      }

      @Override
      public String createTrc20TransactionJson(String fromAddress, String toAddress, double amount, int decimals, String contractAddress) throws RemoteException {
        return callString(TRANSACTION_createTrc20TransactionJson, fromAddress, toAddress, amount, decimals, contractAddress);
      }

      @Override
      public byte[] hashOperation(String hash) throws RemoteException {
        return callBytes(TRANSACTION_hashOperation, hash);
      }

      @Override
      public byte[] triggerContract(String fromAddress, String contractAddress, String method, String params, String feeLimit) throws RemoteException {
        return callBytes(TRANSACTION_triggerContract, fromAddress, contractAddress, method, params, feeLimit);
      }
    }
  }
}
