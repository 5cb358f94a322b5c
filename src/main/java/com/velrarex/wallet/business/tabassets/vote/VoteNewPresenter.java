/*
 * Presenter for the vote screen that holds the selected address and loads its on-chain account.
 * onStart takes the selected wallet's address, or shows a timeout toast and exits when there is
 * none. It also subscribes to "BroadcastSuccess" to reload. getData queries the account on a
 * background thread and hands it to the view on the UI thread. onActivityResult switches the
 * address and reloads, while isFirstEnter uses a SharedPreferences flag to report the first visit.
 */
package com.velrarex.wallet.business.tabassets.vote;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.velrarex.wallet.R;
import com.velrarex.wallet.utils.SentryUtil;

import org.tron.net.TronAPI;
import org.tron.net.WalletUtils;
import org.tron.protos.Protocol;
import org.tron.walletserver.StringTronUtil;
import org.tron.walletserver.Wallet;

public class VoteNewPresenter extends VoteNewContract.Presenter {

    private Wallet mWallet;
    private String selectAddress;
    private static final String KEY_SP = "vote_first_enter";
    private static final String KEY_FIRST_ENTER = "key_first_enter";
    private Protocol.Account mAccount;
    private Context context;

    @Override
    protected void onStart() {
        context = mView.getIContext();
        mWallet = WalletUtils.getSelectedWallet();

        if (mWallet == null || mWallet.getAddress() == null) {
            mView.toast(mView.getIContext().getString(R.string.time_out));
            mView.exit();
        } else {
            this.selectAddress = mWallet.getAddress();
        }
        // A vote or a claim broadcast from here is shown once its result page is done.
        mRxManager.on("BroadcastSuccess", o -> getData());
    }

    @Override
    public boolean isFirstEnter() {
        // Before onStart sets context there are no preferences to read, so this reports false and
        // leaves the stored flag untouched.
        if (context == null) {
            return false;
        }
        SharedPreferences prefs = context.getSharedPreferences(KEY_SP, Context.MODE_PRIVATE);
        // A missing key defaults to true, so the first read after the flag is cleared counts as a
        // first entry.
        boolean isFirst = prefs.getBoolean(KEY_FIRST_ENTER, true);
        if (isFirst) {
            // The flag is flipped as soon as it is read, so this returns true once and false on
            // every later call; apply writes it asynchronously.
            prefs.edit().putBoolean(KEY_FIRST_ENTER, false).apply();
        }
        return isFirst;

    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 3001: result code returned after switching the wallet address
        if (resultCode == 3001 && data != null) {
            String changedAddress = data.getStringExtra("change_address_new");
            if (!StringTronUtil.isEmpty(changedAddress)) {
                selectAddress = changedAddress;
                mView.onRefreshAddressChanged(selectAddress);
                getData();
            }

        }
    }

    @Override
    public void getData() {

        // The account query is a blocking network call, so it runs on a worker thread and results
        // go back through runOnUIThread; an answer for an address left since is dropped.
        String address = selectAddress;
        mView.runOnBackgroundThread(()->{
           try{

               // An address that fails Base58Check decoding or the query throws into the catch
               // below, where the view only hides its refresh indicator.
               byte[] addressByte = StringTronUtil.decodeFromBase58Check(address);
               Protocol.Account account = TronAPI.queryAccount(addressByte,false);
                mView.runOnUIThread(()->{
                    if (address.equals(selectAddress)) {
                        mAccount = account;
                        mView.onGetAccount(account);
                    }
                });
           }catch(Exception e){
               e.printStackTrace();
                SentryUtil.captureException(e);
               // On failure mAccount keeps its previous value and onGetAccount is not called.
               mView.runOnUIThread(()->mView.hideRefresh());
           }
        });

    }

    @Override
    public void init() {
        // Initial loading is just a fetch for the current selectAddress.
        getData();
    }

    @Override
    public String getCurrentAddress() {
        return selectAddress;
    }
}
