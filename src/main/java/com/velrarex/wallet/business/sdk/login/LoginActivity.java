/*
 * Shows a login confirmation screen for an external app whose package name arrives in the intent.
 * It lists the local wallets that are not watch-only, selects the first, and shows its TRX balance
 * and the app's icon from the SDK cache. The user can switch wallets through a popup. Login
 * returns the chosen wallet's address and name as JSON with RESULT_OK, while cancel returns
 * RESULT_CANCELED. The balance is fetched on a pool thread and posted to the main looper, and
 * account info for all addresses is loaded asynchronously for the popup.
 */
package com.velrarex.wallet.business.sdk.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.arasthel.asyncjob.AsyncJob;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.velrarex.tron_base.frame.base.BaseActivity;
import com.velrarex.tron_base.frame.base.EmptyModel;
import com.velrarex.tron_base.frame.base.EmptyPresenter;
import com.velrarex.tron_base.frame.net.ICallback;
import com.velrarex.tron_base.frame.net.IObserver;
import com.velrarex.tron_base.frame.net.IRequest;
import com.velrarex.tron_base.frame.net.RxSchedulers;
import com.velrarex.tron_base.frame.utils.ThreadPoolManager;
import com.velrarex.wallet.R;
import com.velrarex.wallet.TronApplication;
import com.velrarex.wallet.bean.dapp.DappOutput;
import com.velrarex.wallet.business.sdk.bean.AppInfo;
import com.velrarex.wallet.business.sdk.bean.SdkCache;
import com.velrarex.wallet.business.sdk.bean.Walllet;
import com.velrarex.wallet.customview.popupwindow.SelectLoginAccountWindow;
import com.velrarex.wallet.interfaces.OnSeleted2Listener;
import com.velrarex.wallet.net.HttpAPI;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.tron.net.IGrpcClient;
import org.tron.net.TronAPI;
import org.tron.net.WalletUtils;
import org.tron.walletserver.ConnectErrorException;
import org.tron.walletserver.StringTronUtil;
import org.tron.walletserver.Wallet;

public class LoginActivity extends BaseActivity<EmptyPresenter, EmptyModel> {

    @BindView(R.id.tv_walletname)
    TextView mWalletNameTv;
    @BindView(R.id.tv_balance)
    TextView mBalanceTv;
    @BindView(R.id.iv_icon)
    SimpleDraweeView mLogoIv;
    @BindView(R.id.rl_root)
    View root;
    /**
     * Filled once by getWallets and handed to the popup as the list of wallets to choose from.
     */
    private List<Wallet> mWalletLists = new ArrayList<>();
    /**
     * Stays null until the getAccountInfos response arrives and is left null if that request
     * fails.
     */
    private List<DappOutput> mDappList;
    /**
     * Non-null after processData gets past the empty-list check, which every later use relies on.
     */
    private Wallet mWallet;
    private SelectLoginAccountWindow selectedAccountWindow;

    private String mPackageName;
    /**
     * Null when the package has no cache entry, so each use checks it first.
     */
    private SdkCache mSdkCache;

    @Override
    protected void setLayout() {
        setView(R.layout.ac_login, 0);
    }

    @Override
    protected void processData() {
        mPackageName = getIntent().getStringExtra("intent_param_packagename");
        mSdkCache = TronApplication.SDK_CACHE_MAPPING.get(mPackageName); //缓存App

        // With no usable wallet the activity finishes without calling setResult, so the caller
        // receives Android's default RESULT_CANCELED.
        getWallets();
        if (mWalletLists.size() > 0) {
            mWallet = mWalletLists.get(0);
        } else {
            finish();
            return;
        }
        refreshSelectWallet();

        // gRPC setup is started in the background and not awaited, and the balance query is queued
        // right after it on a separate pool thread.
        AsyncJob.doInBackground(() -> {
            IGrpcClient.THIS.initGRpc();
        });
        refreshBalance();
        getAccountInfos();
        statisticsEvent();
    }

    private void statisticsEvent() {
        if(mSdkCache != null) {
            AppInfo appInfo = mSdkCache.appInfo;
        }
    }

    /**
     * Appends without clearing the list, and processData calls it once, so wallets are not
     * duplicated.
     */
    private void getWallets() {
        Set<String> walletList = WalletUtils.getWalletNames();
        for (String s : walletList) {
            Wallet wallet = WalletUtils.getWallet(s);
            if (wallet == null || wallet.isWatchOnly()) continue;
            mWalletLists.add(WalletUtils.getWallet(s));
        }
    }


    /**
     * On ConnectErrorException the error is only logged, and the balance text keeps whatever it
     * showed before.
     */
    private void refreshBalance() {
        ThreadPoolManager.newInstance().addExecuteTask(new Runnable() {
            @Override
            public void run() {
                try {
                    long balance = TronAPI.queryAccount(StringTronUtil.decodeFromBase58Check(mWallet.getAddress()), false).getBalance();
                    // balance is in sun, 1 TRX = 1,000,000 sun
                    double finalBalance = balance / 1E06;
                    // For example, a balance of 2,500,000 sun gives finalBalance 2.5. The TextView
                    // is touched only on the main looper.
                    Handler mainThread = new Handler(Looper.getMainLooper());
                    mainThread.post(new Runnable() {
                        @Override
                        public void run() {
                            String balanceFormat = getResources().getString(R.string.balance_placeholder);
                            mBalanceTv.setText(String.format(balanceFormat, finalBalance));
                        }
                    });
                } catch (ConnectErrorException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void refreshSelectWallet() {
        // The icon belongs to the calling app rather than the wallet, so switching wallets leaves
        // it unchanged, and with no icon URL the view keeps its current image.
        mWalletNameTv.setText(mWallet.getWalletName());

        if(mSdkCache != null) { //SDK缓存对象非空
            if(mSdkCache != null && mSdkCache.appInfo != null) { //内容必须填充
                if(!TextUtils.isEmpty(mSdkCache.appInfo.appIcon)) { //App图标不为空才进行设置
                    mLogoIv.setImageURI(mSdkCache.appInfo.appIcon);
                }
            }
        }
    }

    @OnClick(R.id.tv_walletname)
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.tv_walletname:
                showPopWindow();
                break;
        }
    }

    /**
     * The window is built once, on first open, with the list references current at that moment. A
     * mDappList assigned later is not passed to an existing window.
     */
    private void showPopWindow() {
        if (selectedAccountWindow == null) {
            selectedAccountWindow = new SelectLoginAccountWindow(this, new OnSeleted2Listener() {

                @Override
                public void onSeleted(Wallet wallet) {
                    // A selection updates the name, icon and balance for the new wallet before
                    // closing the popup.
                    mWallet = wallet;
                    refreshSelectWallet();
                    refreshBalance();
                    selectedAccountWindow.dismiss();
                }
            }, mWalletLists,mDappList);
        }
        selectedAccountWindow.show(root, mWallet.getWalletName());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes a still-open popup so the window does not outlive its activity.
        if (selectedAccountWindow != null && selectedAccountWindow.isShowing()) {
            selectedAccountWindow.dismiss();
        }
    }

    @OnClick({R.id.tv_cancel, R.id.tv_login})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                setResult(Activity.RESULT_CANCELED);
                finish();
                break;
            case R.id.tv_login:
                Intent intent = new Intent();
                // The result carries only the address and wallet name, serialized by Gson into a
                // JSON string.
                Walllet walllet = new Walllet();
                walllet.setAddress(mWallet.getAddress());
                walllet.setName(mWallet.getWalletName());
                intent.putExtra(INTENT_LOGIN_RESULT, new Gson().toJson(walllet));
                setResult(Activity.RESULT_OK, intent);
                finish();
                break;
        }
    }

    /**
     * Extra key under which the caller reads the JSON login result.
     */
    public static final String INTENT_LOGIN_RESULT = "intent_address_result";

    /**
     * Collects the distinct, non-empty addresses of wallets that are not watch-only. For example,
     * two wallets sharing one address produce a one-element JSON array.
     */
    public void getAccountInfos() {
        List<String> addresses = new ArrayList<>();
        List<Wallet> walletList = new ArrayList<>();

        for (String s : WalletUtils.getWalletNames()) {
            Wallet wallet = WalletUtils.getWallet(s);
            if (wallet == null || wallet.isWatchOnly()) continue;
            walletList.add(wallet);
            if (!TextUtils.isEmpty(wallet.getAddress()) && !addresses.contains(wallet.getAddress())) {
                addresses.add(wallet.getAddress());
            }
        }


        // With no addresses no request is sent, and mDappList stays null.
        if (addresses.size() == 0) {
            return;
        }
        String addressesStr = new Gson().toJson(addresses);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), addressesStr);

        // A successful response replaces mDappList, and failures are ignored.
        IRequest.getAPI(HttpAPI.class).getAccountInfos(body).compose(RxSchedulers.io_main()).subscribe(new IObserver<List<DappOutput>>(new ICallback<List<DappOutput>>() {
            @Override
            public void onResponse(String TAG, List<DappOutput> data) {
                mDappList = data;
            }

            @Override
            public void onFailure(String TAG, String err) {
            }

            @Override
            public void onSubscribe(Disposable disposable) {

            }
        }, "getAccountInfos"));
    }

}
