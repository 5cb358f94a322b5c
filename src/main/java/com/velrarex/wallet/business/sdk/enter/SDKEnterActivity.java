/*
 * Entry point for other apps using the wallet SDK. It checks the caller's package, app id, sign
 * and secret, trying a local check first and asking the server when that check throws. It then
 * routes to wallet creation, login or transaction signing depending on the requested action.
 * Verified app data is kept per package in TronApplication.SDK_CACHE_MAPPING, which also supplies
 * the confirm mode, saved password and white-list flag for payments. Child screens report back
 * through onActivityResult, which forwards their result to the caller and finishes; the white-list
 * path instead signs, broadcasts and sets the result itself.
 */
package com.velrarex.wallet.business.sdk.enter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.google.protobuf.InvalidProtocolBufferException;
import com.velrarex.tron_base.frame.net.ICallback;
import com.velrarex.tron_base.frame.net.IObserver;
import com.velrarex.tron_base.frame.utils.LogUtils;
import com.velrarex.tron_base.frame.utils.ThreadPoolManager;
import com.velrarex.wallet.TronApplication;
import com.velrarex.wallet.business.sdk.bean.SdkCache;
import com.velrarex.wallet.business.sdk.bean.VerifySdkInput;
import com.velrarex.wallet.business.sdk.bean.VerifySdkOutput;
import com.velrarex.wallet.business.sdk.bean.Walllet;
import com.velrarex.wallet.business.sdk.empty.EmptyWalletActivity;
import com.velrarex.wallet.business.sdk.exception.VerifyException;
import com.velrarex.wallet.business.sdk.login.LoginActivity;
import com.velrarex.wallet.business.sdk.model.VerifySdkModel;
import com.velrarex.wallet.business.sdk.pay.DappConfirmSDKActivity;
import com.velrarex.wallet.business.pull.dappconfirm.component.DeepLinkConfirmModel;
import com.velrarex.wallet.business.tabdapp.jsbridge.dappconfirm.messagesign.DappLocalActivity;
import com.velrarex.wallet.net.JsonFormat;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.Set;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.tron.common.utils.TransactionUtils;
import org.tron.net.CipherException;
import org.tron.net.TronAPI;
import org.tron.net.WalletUtils;
import org.tron.protos.Protocol.Transaction;
import org.tron.walletserver.ConnectErrorException;
import org.tron.walletserver.StringTronUtil;
import org.tron.walletserver.Wallet;

public class SDKEnterActivity extends Activity {
    /**
     * Request codes tell onActivityResult which child returned: login uses 10001, pay 10002,
     * pay_json 10003 and pay_json_return_json 10004.
     */
    public static final int INTENT_LOGIN_REQUESTCODE = 10001;
    public static final int INTENT_PAY_REQUESTCODE = 10002;
    public static final int INTENT_PAY_JSON_REQUESTCODE = 10003;
    public static final int INTENT_PAY_JSON_RETURN_JSON_REQUESTCODE = 10004;
    /**
     * Extra read from the DappLocalActivity result and copied into PAY_RESULT.
     */
    public static final String INTENT_SIGN_KEY_RESULT = "sign_key";
    /**
     * Set to true on results that carry signed text rather than a transaction.
     */
    public static final String INTENT_PAY_IS_NOT_TRANSACTION_RESULT = "pay_is_not_transaction_result";
    public static final String INTENT_PARAM_PACKAGENAME = "intent_param_packagename";
    private static final String INTENT_PARAM_SECRET = "intent_param_secret";
    private static final String INTENT_PARAM_SIGN = "intent_param_sign";
    private static final String INTENT_PARAM_APPID = "intent_param_appid";
    private static final String INTENT_PARAM_WALLETNAME = "intent_param_wallet_name";
    private static final String INTENT_PARAM_TRANSACTION_BYTES = "intent_transaction_byte";
    private static final String INTENT_PARAM_TRANSACTION_JSON = "intent_transaction_json";
    public static final String INTENT_ACTION = "intent_action";
    public static final String INTENT_ACTION_LOGIN = "intent_action_login";
    public static final String INTENT_ACTION_PAY = "intent_action_pay";
    public static final String INTENT_ACTION_PAY_JSON = "intent_action_pay_json";
    public static final String INTENT_ACTION_PAY_JSON_RETURN_JSON = "intent_action_pay_json_return_json";
    private static final String TAG = "SDKEnterActivity";
    private String mPackageName, mSign, mAppid, mSecret;
    /**
     * Login is the default when the caller sends no action extra.
     */
    private String mAction = INTENT_ACTION_LOGIN;
    private SdkCache mSdkCache;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getCallingPackage returns null unless this activity was started with
        // startActivityForResult. So plain startActivity callers are rejected, as are callers
        // claiming another package. On rejection no result is set, so the caller gets
        // RESULT_CANCELED.
        if (getIntent() == null || getIntent().getStringExtra(INTENT_PARAM_PACKAGENAME) == null //
                || getIntent().getStringExtra(INTENT_PARAM_SECRET) == null || getIntent().getStringExtra(INTENT_PARAM_SIGN) == null//
                || getIntent().getStringExtra(INTENT_PARAM_APPID) == null//
                || !getIntent().getStringExtra(INTENT_PARAM_PACKAGENAME).equals(getCallingPackage())) {
            finish();
            return;
        }
        mPackageName = getIntent().getStringExtra(INTENT_PARAM_PACKAGENAME);
        mSign = getIntent().getStringExtra(INTENT_PARAM_SIGN);
        mAppid = getIntent().getStringExtra(INTENT_PARAM_APPID);
        mSecret = getIntent().getStringExtra(INTENT_PARAM_SECRET);
        // Any exception from the local check leads to server verification instead of rejection;
        // the server path repeats the same check before routing.
        try {
            VerifyException.adjustVerifyPermission(mPackageName, mAppid, mSign, mSecret);
            handleJump();
        } catch (Exception e) {
            requestVerfiySDK(mPackageName, mSecret, mAppid, mSign);
        }

    }

    private void handleJump() {
        // May be null; the payment defaults below then apply.
        mSdkCache = TronApplication.SDK_CACHE_MAPPING.get(mPackageName);
        if (getIntent().getStringExtra(INTENT_ACTION) != null) {
            mAction = getIntent().getStringExtra(INTENT_ACTION);
        }
        // With no stored wallet at all, every action goes to the empty screen with type 0, and
        // that helper finishes this activity.
        if (WalletUtils.getWalletNames() == null || WalletUtils.getWalletNames().size() <= 0) {
            goToEmptyWalletActivity(0);// 无钱包创建或导入/有钱包观察钱包
            return;
        }

        if (getIntent() != null && getIntent().getExtras() != null) {//有传参
            if (INTENT_ACTION_LOGIN.equals(mAction)) {
                boolean isAllWatchOnly = true;
                Set<String> walletNames = WalletUtils.getWalletNames();
                // One wallet with its own key is enough for login. For example, wallets A
                // (watch-only) and B (own key) give isAllWatchOnly false and open LoginActivity,
                // while A alone opens the empty screen with type 1. A wallet that fails to load
                // counts as watch-only.
                for (String walletName : walletNames) {
                    Wallet wallet = WalletUtils.getWallet(walletName);
                    if (wallet != null && !wallet.isWatchOnly()) {//发现自己的钱包
                        isAllWatchOnly = false;
                    }
                }
                if (isAllWatchOnly) {//都是观察钱包，需要去新建或导入
                    goToEmptyWalletActivity(1);// 无钱包创建或导入/有钱包观察钱包
                } else {//有自己的钱包直接登录
                    goToLoginActivity();
                }
            } else {
                String walletName = getIntent().getStringExtra(INTENT_PARAM_WALLETNAME);
                boolean isSelectedModel = false, hasPassword = false;
                // Defaults used when the package has no cache entry: SAFE mode, no saved password,
                // white-list flag 0.
                DeepLinkConfirmModel confirmModel = DeepLinkConfirmModel.SAFE;
                String password = null;
                int isSupportWhiteList = 0;
                if (mSdkCache != null) {
                    isSelectedModel = mSdkCache.isSelectedModel;
                    confirmModel = mSdkCache.currentModel;
                    hasPassword = mSdkCache.hasPassword;
                    password = mSdkCache.password;
                    if (mSdkCache.appInfo != null) {
                        isSupportWhiteList = mSdkCache.appInfo.isSupportWhiteList;
                    }
                }
                if (INTENT_ACTION_PAY.equals(mAction)) {
                    Transaction transaction = null;
                    try {
                        // A parse error, or a null byte array caught as NullPointerException,
                        // leaves transaction null.
                        transaction = Transaction.parseFrom(getIntent().getByteArrayExtra(INTENT_PARAM_TRANSACTION_BYTES));
                    } catch (InvalidProtocolBufferException | NullPointerException e) {
                        e.printStackTrace();
                    }
                    // A missing transaction or one with no contracts is answered with RESULT_OK
                    // and PAY_RESULT false, so the caller gets a definite failure rather than a
                    // cancel.
                    if (transaction == null || transaction.getRawData() == null || transaction.getRawData().getContractCount() == 0) {
                        Intent intent = new Intent();
                        intent.putExtra(DappConfirmSDKActivity.PAY_RESULT, false);
                        setResult(RESULT_OK, intent);
                        finish();
                        return;
                    }
                    payForTransaction(transaction, walletName, isSelectedModel, confirmModel, hasPassword, password, INTENT_PAY_REQUESTCODE, isSupportWhiteList, false);
                } else if (INTENT_ACTION_PAY_JSON.equals(mAction) || INTENT_ACTION_PAY_JSON_RETURN_JSON.equals(mAction)) {
                    String transactionJson = getIntent().getStringExtra(INTENT_PARAM_TRANSACTION_JSON);
                    // A null result means the JSON is not a transaction. Non-empty text is handed
                    // to DappLocalActivity as raw data, and its result returns under
                    // DappLocalActivity.REQUEST_CODE. Empty text is rejected like a bad
                    // transaction.
                    Transaction transaction = WalletUtils.packTransaction(transactionJson);
                    if (transaction == null) {
                        if (!StringTronUtil.isEmpty(transactionJson)) {// 不是有效的交易，按原始数据处理
                            DappLocalActivity.start(this, null, transactionJson, walletName);
                            return;
                        } else {
                            Intent intent = new Intent();
                            intent.putExtra(DappConfirmSDKActivity.PAY_RESULT, false);
                            setResult(RESULT_OK, intent);
                            finish();
                            return;
                        }
                    }
                    boolean isReturnSign = false;
                    int requestCode = INTENT_PAY_JSON_REQUESTCODE;
                    // Only the return-json action asks the confirm screen to return the signature;
                    // it also gets request code 10004 instead of 10003.
                    if (INTENT_ACTION_PAY_JSON_RETURN_JSON.equals(mAction)) {
                        isReturnSign = true;
                        requestCode = INTENT_PAY_JSON_RETURN_JSON_REQUESTCODE;
                    }
                    payForTransaction(transaction, walletName, isSelectedModel, confirmModel, hasPassword, password, requestCode, isSupportWhiteList, isReturnSign);
                }

            }
        }
    }

    /***
     * 判定支付方式
     * @param transaction
     * @param walletName
     * @param isSelectedModel
     * @param confirmModel
     * @param hasPassword
     * @param password
     * @param requestCode
     * @param isSupportWhiteList
     * @param isReturnSign
     */
    private void payForTransaction(Transaction transaction, String walletName, boolean isSelectedModel, DeepLinkConfirmModel confirmModel, boolean hasPassword, String password, int requestCode, int isSupportWhiteList, boolean isReturnSign) {
        // White-list mode with a saved password skips confirmation and signs here. Every other
        // case opens DappConfirmSDKActivity with all settings, including white-list mode without a
        // password. That screen returns through onActivityResult under the given requestCode.
        if (mSdkCache != null && mSdkCache.currentModel == DeepLinkConfirmModel.WHITE && !TextUtils.isEmpty(mSdkCache.password)) {//用白名单
            if (!StringTronUtil.isEmpty(mSdkCache.password)) {//有密码可以直接签名并广播
                try {
                    // Failures while opening the wallet or signing give PAY_RESULT false at once;
                    // broadcast failures are reported later from the worker.
                    signAndBroadcast(transaction, walletName, mSdkCache.password);//签名并且广播
                } catch (IOException | CipherException | RuntimeException e) {
                    e.printStackTrace();
                    Intent intent = new Intent();
                    intent.putExtra(DappConfirmSDKActivity.PAY_RESULT, false);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        } else {//去确认页
            DappConfirmSDKActivity.start(this, transaction, isSelectedModel, walletName, confirmModel, hasPassword, password, isSupportWhiteList, requestCode, mPackageName, isReturnSign);
        }
    }


    private void goToLoginActivity() {
        Bundle bundle = new Bundle();
        bundle.putString(INTENT_PARAM_PACKAGENAME, mPackageName);
        goForResult(LoginActivity.class, INTENT_LOGIN_REQUESTCODE, bundle);

    }

    /***
     * 去空钱包页面
     */
    private void goToEmptyWalletActivity(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt(EmptyWalletActivity.INTENT_TYPE, type);
        bundle.putString(INTENT_PARAM_PACKAGENAME, mPackageName);
        go(EmptyWalletActivity.class, bundle);
        finish();
    }

    private void signAndBroadcast(Transaction transaction, String walletName, String password) throws IOException, CipherException {

        // The transaction is round-tripped through JSON into a new builder, then timestamped and
        // signed with the wallet's key. The declared IOException and CipherException reach
        // payForTransaction, which reports failure.
        JSONObject json = JSONObject.parseObject(JsonFormat.printToString(transaction));
        Transaction.Builder transactionBuilder = Transaction.newBuilder();
        JsonFormat.merge(json.toJSONString(), transactionBuilder);
        Wallet wallet = WalletUtils.getWallet(walletName, password);
        final Transaction signedTransaction = TransactionUtils.sign(TransactionUtils.setTimestamp(transactionBuilder.build()), wallet.getECKey());
        // Broadcasting runs on a pool thread; when it returns, that thread sets the result and
        // finishes. A ConnectErrorException leaves result false.
        ThreadPoolManager.newInstance().addExecuteTask(new Runnable() {
            @Override
            public void run() {
                boolean result = false;
                try {
                    result = TronAPI.broadcastTransaction(signedTransaction);
                } catch (ConnectErrorException e) {
                    e.printStackTrace();
                }
                Intent it = new Intent();
                it.putExtra(DappConfirmSDKActivity.PAY_RESULT, result);
                setResult(RESULT_OK, it);
                finish();
            }
        });


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (INTENT_LOGIN_REQUESTCODE == requestCode) {//登录跳过来的
            // The login JSON is parsed only for RESULT_OK with a login result. In every case the
            // login result intent is forwarded to the caller unchanged.
            if (resultCode == RESULT_OK && data != null && data.getStringExtra(LoginActivity.INTENT_LOGIN_RESULT) != null) {
                Gson gson = new Gson();
                Walllet walllet = gson.fromJson(data.getStringExtra(LoginActivity.INTENT_LOGIN_RESULT), Walllet.class);
                if (walllet != null && !TextUtils.isEmpty(walllet.getName())) {//登录钱包存在
                    SdkCache sdk = TronApplication.SDK_CACHE_MAPPING.get(mPackageName);
                    // The cache entry is kept when nothing is cached or the wallet is unchanged. A
                    // different wallet drops the package's entry, so its stored wallet name,
                    // confirm mode and password are not reused for the new wallet.
                    if (sdk == null || walllet.getName().equals(sdk.walletName)) {//不存在和没换过钱包，直接登录
                    } else {//登录的钱包和原钱包不一致

                        TronApplication.SDK_CACHE_MAPPING.remove(mPackageName);
                    }
                }
            }
            setResult(resultCode, data);
        } else if (INTENT_PAY_REQUESTCODE == requestCode && data != null) {
            setResult(resultCode, data);
        } else if (INTENT_PAY_JSON_REQUESTCODE == requestCode && data != null) {
            setResult(resultCode, data);
        } else if (INTENT_PAY_JSON_RETURN_JSON_REQUESTCODE == requestCode && data != null) {
            setResult(resultCode, data);
        } else if (requestCode == DappLocalActivity.REQUEST_CODE) {//调用诸如签名但是不签名转文本
            if (data != null) {
                // The text under sign_key is copied into PAY_RESULT, which is null when the intent
                // has no extras. The extra flag marks the result as not being a transaction.
                data.putExtra(DappConfirmSDKActivity.PAY_RESULT, data.getExtras() != null ? data.getStringExtra(INTENT_SIGN_KEY_RESULT) : null);
                data.putExtra(INTENT_PAY_IS_NOT_TRANSACTION_RESULT, true);
            }
            setResult(resultCode, data);
        }
        // Every returning child ends this activity, so one SDK request yields one result.
        finish();
    }


    /**
     * Start helpers for this plain Activity; each builds an Intent for the class and adds any
     * given extras.
     */
    public void go(Class c) {
        Intent it = new Intent(this, c);
        startActivity(it);
    }

    public void go(Class c, Bundle bundle) {
        Intent it = new Intent(this, c);
        it.putExtras(bundle);
        startActivity(it);
    }

    public void go(Intent intent) {
        startActivity(intent);
    }

    public void goForResult(Class c, int code) {
        Intent it = new Intent(this, c);
        startActivityForResult(it, code);
    }

    public void goForResult(Class c, int code, Bundle bundle) {
        Intent it = new Intent(this, c);
        it.putExtras(bundle);
        startActivityForResult(it, code, bundle);
    }

    /**
     * Posts the four credentials as a UTF-8 JSON body through VerifySdkModel; only a response code
     * of 0 counts as verified.
     */
    private void requestVerfiySDK(String packageName, String secret, String appId, String sign) {
        VerifySdkInput input = new VerifySdkInput();
        input.secret = secret;
        input.appID = appId;
        input.sign = sign;
        input.packName = packageName;
        Gson gson = new Gson();
        String json = gson.toJson(input);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        new VerifySdkModel().requestVerifySdk(body).subscribe(new IObserver<VerifySdkOutput>(new ICallback<VerifySdkOutput>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onResponse(String url, VerifySdkOutput result) {
                // On success the server's app info and the caller's credentials are stored in the
                // package's cache entry. An existing entry is reused, so its wallet settings stay.
                // The local check runs again before routing, and any exception just finishes
                // without a result.
                if (result != null && result.code == 0) {
                    SdkCache sdk = TronApplication.SDK_CACHE_MAPPING.get(packageName);
                    if (sdk == null) {
                        sdk = new SdkCache();
                    }
                    sdk.appInfo = result.data;
                    sdk.sign = mSign;
                    sdk.appid = mAppid;
                    sdk.secret = mSecret;
                    TronApplication.SDK_CACHE_MAPPING.put(packageName, sdk);
                    try {
                        VerifyException.adjustVerifyPermission(packageName, mAppid, mSign, mSecret);//二次验证
                        handleJump();
                    } catch (Exception e) {
                        e.printStackTrace();
                        finish();
                    }
                } else {// 未通过验证
                    finish();
                }
            }

            @Override
            public void onFailure(String url, String msg) {
                // Network failures finish without setting a result, so the caller sees
                // RESULT_CANCELED.
                LogUtils.e(TAG, url + msg);
                finish();
            }
        }, "requestVerifySdk"));
    }


}
