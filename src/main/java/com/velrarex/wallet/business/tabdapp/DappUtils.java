package com.velrarex.wallet.business.tabdapp;

import android.app.Activity;
import android.widget.Toast;

import com.velrarex.wallet.R;
import com.velrarex.wallet.business.tabassets.web.CommonWebActivityV3;
import com.velrarex.wallet.business.tabdapp.dapphistory.bean.DAppDataBean;

import org.tron.net.WalletUtils;

/**
 * Opens a DApp for the user.
 */
public class DappUtils {
    /**
     * Set to null by destory, after which checkAccount does nothing.
     */
    private Activity activity;

    public DappUtils(Activity activity) {
        this.activity = activity;
    }

    /**
     * Opens the DApp at {@code homeUrl} in the web screen; one that is not anonymous needs a wallet
     * to be there, else the user is asked to make one first. The web screen is handed the DApp.
     */
    public void checkAccount(String name, String homeUrl, String imageUrl, long id, int classifyId, boolean isAnonymous,
                             String slogan, int isWhite) {
        if (activity == null) {
            return;
        }
        if (!isAnonymous && WalletUtils.getSelectedWallet() == null) {
            Toast.makeText(activity, R.string.dapp_need_wallet, Toast.LENGTH_SHORT).show();
            return;
        }
        CommonWebActivityV3.start(activity, homeUrl, name, classifyId, isAnonymous,
                new DAppDataBean(id, name, homeUrl, imageUrl, classifyId, isAnonymous ? 2 : 0, slogan, isWhite));
    }

    public void destory() {
        activity = null;
    }
}
