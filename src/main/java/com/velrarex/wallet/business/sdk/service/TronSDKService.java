/*
 * Bound Android service that lets other apps on the device query TRON account data and build
 * transactions through the ITronSDKInterface binder. A client first calls verifySdk with its
 * package name and credentials. These are stored per calling uid and posted to a verification
 * endpoint, and a successful answer is cached by package in TronApplication.SDK_CACHE_MAPPING.
 * Every other binder call looks up the stored credentials for its uid and checks them with
 * VerifyException.adjustVerifyPermission. When that check throws, the call re-sends the
 * verification request and returns null or 0.0 instead of a result.
 */
package com.velrarex.wallet.business.sdk.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.os.RemoteException;

import com.facebook.common.util.Hex;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.velrarex.tron_base.frame.net.ICallback;
import com.velrarex.tron_base.frame.net.IObserver;
import com.velrarex.tron_base.frame.utils.LogUtils;
import com.velrarex.wallet.TronApplication;
import com.velrarex.wallet.business.sdk.bean.Param;
import com.velrarex.wallet.business.sdk.bean.SdkCache;
import com.velrarex.wallet.business.sdk.bean.VerifySdkInput;
import com.velrarex.wallet.business.sdk.bean.VerifySdkOutput;
import com.velrarex.wallet.business.sdk.exception.VerifyException;
import com.velrarex.wallet.business.sdk.model.VerifySdkModel;
import com.velrarex.wallet.db.bean.AssetIssueContractDao;
import com.velrarex.wallet.db.dao.DaoUtils;
import com.velrarex.wallet.net.JsonFormat;

import io.reactivex.disposables.Disposable;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.tron.api.GrpcAPI;
import org.tron.common.utils.TransactionUtils;
import org.tron.net.TronAPI;
import org.tron.net.WalletUtils;
import org.tron.net.input.TriggerContractRequest;
import org.tron.protos.Protocol;
import org.tron.walletserver.ConnectErrorException;
import org.tron.walletserver.StringTronUtil;

public class TronSDKService extends Service {
    private static final String TAG = "TronSDKService";
    /**
     * Keyed by Binder.getCallingUid() so each client app's credentials stay separate. A concurrent
     * map is used because binder calls can arrive on several binder threads at once. Entries are
     * written before the server answers, so a rejected app still has an entry.
     */
    private final Map<Integer, VerifySdkInput> mVerifyInputs = new ConcurrentHashMap<>();// by calling uid
    /**
     * A single stub serves every client. Callers are told apart only by the uid of each incoming
     * call, which is why callerInput is read at the start of each method on the binder thread.
     */
    ITronSDKInterface.Stub mStub = new ITronSDKInterface.Stub() {
        @Override
        public void verifySdk(String packageName, String secret, String appid, String sign) throws RemoteException {
            // The claimed package must be one the system assigns to the calling uid. Otherwise the
            // call returns silently and nothing is stored, so credentials cannot be registered
            // under another uid's package name.
            String[] packages = TronSDKService.this.getPackageManager().getPackagesForUid(Binder.getCallingUid());
            if (packages != null && Arrays.asList(packages).contains(packageName)) {
                TronSDKService.this.requestVerifySdk(packageName, secret, appid, sign);
            }
        }

        @Override
        public String getResourceMessageJsonStr(String address, boolean visible) throws RemoteException {
            VerifySdkInput caller = TronSDKService.this.callerInput();
            try {
                // A throw means the stored credentials did not pass. Verification is re-sent with
                // those same values and the caller gets null, so the caller may call again once
                // verification has completed.
                VerifyException.adjustVerifyPermission(caller.packName, caller.appID, caller.sign, caller.secret);
            } catch (Exception e) {
                e.printStackTrace();
                TronSDKService.this.requestVerifySdk(caller.packName, caller.secret, caller.appID, caller.sign);
                return null;
            }
            byte[] addressBytes;
            // When visible is true the address is a Base58Check string; when false it is the hex
            // form of the address bytes.
            if (visible) {
                addressBytes = StringTronUtil.decodeFromBase58Check(address);
            } else {
                addressBytes = Hex.decodeHex(address);
            }
            return JsonFormat.printToString(TronAPI.getAccountRes(addressBytes));
        }

        @Override
        public double getBalanceTrx(String address, boolean visible) throws RemoteException {
            VerifySdkInput caller = TronSDKService.this.callerInput();
            try {
                VerifyException.adjustVerifyPermission(caller.packName, caller.appID, caller.sign, caller.secret);
            } catch (Exception e) {
                e.printStackTrace();
                TronSDKService.this.requestVerifySdk(caller.packName, caller.secret, caller.appID, caller.sign);
                return 0.0;
            }
            byte[] addressBytes;
            if (visible) {
                addressBytes = StringTronUtil.decodeFromBase58Check(address);
            } else {
                addressBytes = Hex.decodeHex(address);
            }
            try {
                // For example, a balance of 2,500,000 sun yields 2.5. A connection failure below
                // also returns 0.0, the same value as a failed permission check.
                return TronAPI.queryAccount(addressBytes, false).getBalance() / 1E06;// sun to TRX
            } catch (ConnectErrorException e) {
                e.printStackTrace();
                return 0.0;
            }
        }

        @Override
        public String getAccountJsonStr(String address, boolean visible) throws RemoteException {
            String json;
            VerifySdkInput caller = TronSDKService.this.callerInput();
            try {
                VerifyException.adjustVerifyPermission(caller.packName, caller.appID, caller.sign, caller.secret);
            } catch (Exception e) {
                e.printStackTrace();
                TronSDKService.this.requestVerifySdk(caller.packName, caller.secret, caller.appID, caller.sign);
                return null;
            }
            byte[] addressBytes;
            if (visible) {
                addressBytes = StringTronUtil.decodeFromBase58Check(address);
            } else {
                addressBytes = Hex.decodeHex(address);
            }
            try {
                // A connection error yields null, the same result as a failed permission check.
                json = JsonFormat.printToString(TronAPI.queryAccount(addressBytes, false));
            } catch (ConnectErrorException e) {
                e.printStackTrace();
                json = null;
            }
            return json;
        }

        @Override
        public byte[] createTrxTransaction(String fromAddress, String toAddress, double amount) throws RemoteException {
            // Type 0 is passed with no decimals, asset name or contract. A null from
            // createTransaction after failed verification passes through transactionToBytes as
            // null.
            return transactionToBytes(createTransaction(0, fromAddress, toAddress, amount, 0, "", ""));
        }

        @Override
        public byte[] createTrc10Transaction(String fromAddress, String toAddress, double amount, String assetName) throws RemoteException {
            // Type 1: assetName carries the token id, and the decimals value of 0 passed here is
            // replaced by the stored precision.
            return transactionToBytes(createTransaction(1, fromAddress, toAddress, amount, 0, assetName, ""));
        }

        @Override
        public byte[] createTrc20Transaction(String fromAddress, String toAddress, double amount, int decimals, String contractAddress) throws RemoteException {
            // Type 2 uses the caller's decimals and contract address as given.
            return transactionToBytes(createTransaction(2, fromAddress, toAddress, amount, decimals, "", contractAddress));
        }

        @Override
        public String createTrxTransactionJson(String fromAddress, String toAddress, double amount) throws RemoteException {
            // Builds the same transaction as the byte variant, but prints it with
            // WalletUtils.printTransaction instead of serializing it.
            return transactionToJson(createTransaction(0, fromAddress, toAddress, amount, 0, "", ""));
        }

        @Override
        public String createTrc10TransactionJson(String fromAddress, String toAddress, double amount, String assetName) throws RemoteException {
            return transactionToJson(createTransaction(1, fromAddress, toAddress, amount, 0, assetName, ""));
        }

        @Override
        public String createTrc20TransactionJson(String fromAddress, String toAddress, double amount, int decimals, String contractAddress) throws RemoteException {
            return transactionToJson(createTransaction(2, fromAddress, toAddress, amount, decimals, "", contractAddress));
        }

        @Override
        public byte[] hashOperation(String hash) throws RemoteException {
            VerifySdkInput caller = TronSDKService.this.callerInput();
            try {
                VerifyException.adjustVerifyPermission(caller.packName, caller.appID, caller.sign, caller.secret);
            } catch (Exception e) {
                e.printStackTrace();
                TronSDKService.this.requestVerifySdk(caller.packName, caller.secret, caller.appID, caller.sign);
                return null;
            }
            // Treats hash as a Base58Check string and returns its decoded bytes.
            return StringTronUtil.decodeFromBase58Check(hash);
        }

        @Override
        public byte[] triggerContract(String fromAddress, String contractAddress, String method, String params, String feeLimit) throws RemoteException {
            VerifySdkInput caller = TronSDKService.this.callerInput();
            try {
                VerifyException.adjustVerifyPermission(caller.packName, caller.appID, caller.sign, caller.secret);
            } catch (Exception e) {
                e.printStackTrace();
                TronSDKService.this.requestVerifySdk(caller.packName, caller.secret, caller.appID, caller.sign);
                return null;
            }
            LogUtils.d(TronSDKService.TAG, "contractAddresss:" + contractAddress);
            // params is a JSON array of Param objects. A null or empty list leaves both joined
            // strings empty.
            List<Param> paramList = new Gson().fromJson(params, new TypeToken<List<Param>>() {
            }.getType());
            String methodTypes = "";
            String valueList = "";
            if (paramList != null && paramList.size() > 0) {
                // The loop joins types and values with commas and adds none after the last item.
                // For example, types address and uint256 with values A and 5 give methodTypes
                // "address,uint256" and valueList "A,5".
                for (int i = 0; i < paramList.size(); i++) {
                    Param param = paramList.get(i);
                    methodTypes = methodTypes + param.getParamType().value;
                    valueList = valueList + param.getParamValue();
                    if (i != paramList.size() - 1) {
                        methodTypes = methodTypes + ",";
                        valueList = valueList + ",";
                    }
                }
            }
            // Only the closing parenthesis is appended, so method must already end with the
            // opening one. "transfer(" plus the types above gives "transfer(address,uint256)", and
            // with no params "transfer(" becomes "transfer()".
            String methodSignature = method + (methodTypes + ")");
            GrpcAPI.TransactionExtention transactionExtention = null;
            // Any failure in this block, including a feeLimit that is not a decimal long, is
            // logged and leaves transactionExtention null, so the call returns null.
            try {
                TriggerContractRequest request = new TriggerContractRequest();
                request.setMethodStr(methodSignature);
                request.setArgsStr(valueList);
                request.setFeeLimit(Long.parseLong(feeLimit));
                request.setContractAddrStr(contractAddress);
                request.setHex(false);
                request.setTokenCallValue(0L);
                request.setOwer(StringTronUtil.decodeFromBase58Check(fromAddress));
                transactionExtention = TronAPI.triggerContract2(request);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Bytes are returned only when the response has its result field set. Otherwise the
            // call returns null, just as a failed check does.
            if (transactionExtention != null && transactionExtention.hasResult()) {
                return transactionExtention.getTransaction().toByteArray();
            }
            return null;
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        LogUtils.d(TAG, "onBind()");
        return this.mStub;
    }

    /**
     * type selects the transfer kind as the entry points pass it: 0 for the Trx calls, 1 for Trc10
     * and 2 for Trc20. Verification is checked first, so an unverified caller gets null before any
     * token lookup.
     */
    private Protocol.Transaction createTransaction(int type, String fromAddress, String toAddress, double amount, int decimals, String assetName, String contractAddress) throws RemoteException {
        VerifySdkInput caller = callerInput();
        try {
            VerifyException.adjustVerifyPermission(caller.packName, caller.appID, caller.sign, caller.secret);
        } catch (Exception e) {
            requestVerifySdk(caller.packName, caller.secret, caller.appID, caller.sign);
            e.printStackTrace();
            return null;
        }
        if (type == 1) {
            // assetName must be a decimal id string because it is parsed as a long. An id with no
            // stored contract makes the method return null.
            AssetIssueContractDao contract = (AssetIssueContractDao) DaoUtils.getDicInstance().QueryById(Long.parseLong(assetName), AssetIssueContractDao.class);
            if (contract == null) {
                return null;
            }
            decimals = contract.getPrecision();
        }
        // For type 1, an asset stored with precision 6 makes decimals 6, whatever value the caller
        // passed.
        return TransactionUtils.buildTransaction(type, fromAddress, toAddress, amount, decimals, assetName, contractAddress);
    }

    /** What the calling app last asked to be verified with; empty when it never asked. */
    private VerifySdkInput callerInput() {
        // Binder.getCallingUid identifies the client only on the binder thread serving its call,
        // so this must be read before any thread hop.
        VerifySdkInput input = mVerifyInputs.get(Binder.getCallingUid());
        return input != null ? input : new VerifySdkInput();
    }

    /**
     * A null transaction from failed verification or a missing asset passes through unchanged, and
     * AIDL hands the client a null array.
     */
    private byte[] transactionToBytes(Protocol.Transaction transaction) {
        if (transaction != null) {
            return transaction.toByteArray();
        }
        return null;
    }

    private String transactionToJson(Protocol.Transaction transaction) {
        if (transaction != null) {
            return WalletUtils.printTransaction(transaction);
        }
        return null;
    }

    /**
     * Records the credentials under the calling uid, then posts them as JSON to the verification
     * endpoint. The map is updated before the response arrives, so later calls use these values
     * whether or not the server accepts them. The uid belongs to the client only when this runs on
     * its binder thread.
     */
    private void requestVerifySdk(final String packageName, String secret, String appid, String sign) {
        VerifySdkInput verifySdkInput = new VerifySdkInput();
        verifySdkInput.secret = secret;
        verifySdkInput.appID = appid;
        verifySdkInput.sign = sign;
        verifySdkInput.packName = packageName;
        mVerifyInputs.put(Binder.getCallingUid(), verifySdkInput);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(verifySdkInput));
        new VerifySdkModel().requestVerifySdk(requestBody).subscribe(new IObserver(new ICallback<VerifySdkOutput>() {
            @Override
            public void onResponse(String requestDesc, VerifySdkOutput data) {
                // Only code 0 counts as accepted. An existing cache entry for the package is
                // reused and overwritten with the new app info and credentials, so the latest
                // accepted values win.
                if (data != null && data.code == 0) {
                    SdkCache cache = TronApplication.SDK_CACHE_MAPPING.get(packageName);
                    if (cache == null) {
                        cache = new SdkCache();
                    }
                    cache.appInfo = data.data;
                    cache.appid = appid;
                    cache.secret = secret;
                    cache.sign = sign;
                    TronApplication.SDK_CACHE_MAPPING.put(packageName, cache);
                }
            }

            @Override
            public void onFailure(String requestDesc, String message) {
            }

            @Override
            public void onSubscribe(Disposable d) {
            }
        }, "requestVerifySdk"));
    }

    @Override
    public boolean onUnbind(Intent intent) {
        LogUtils.d(TAG, "onUnbind");
        return super.onUnbind(intent);
    }
}
