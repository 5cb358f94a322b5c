package com.velrarex.wallet.business.tabdapp;

import android.app.Activity;

import com.velrarex.wallet.business.tabassets.web.CommonWebActivityV3;

/**
 * Opens a DApp for the user.
 */
public class DappUtils {
    private Activity activity;

    public DappUtils(Activity activity) {
        this.activity = activity;
    }

    /**
     * Opens the DApp at {@code homeUrl} in the web screen.
     */
    public void checkAccount(String name, String homeUrl, String imageUrl, long id, int classifyId, boolean isAnonymous,
                             String slogan, int isWhite) {
        if (activity == null) {
            return;
        }
        CommonWebActivityV3.start(activity, homeUrl, name, classifyId, isAnonymous);
    }

    public void destory() {
        activity = null;
    }
}
