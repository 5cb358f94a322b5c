/*
 * Shows the main screen and also checks the intent that started it. This happens both at first
 * creation and when a running instance receives a new intent. If the intent is an open-DApp
 * hand-off, the web page for its url is started.
 */
package com.velrarex.wallet.business.maintab;

import android.content.Intent;

import com.velrarex.tron_base.frame.base.BaseActivity;
import com.velrarex.tron_base.frame.base.EmptyModel;
import com.velrarex.tron_base.frame.base.EmptyPresenter;
import com.velrarex.wallet.R;
import com.velrarex.wallet.business.pull.PullAction;
import com.velrarex.wallet.business.tabassets.web.CommonWebActivityV3;

/**
 * The app's main screen. Handed a deep link's "open DApp" (action "pull.activity", extras "action"
 * and "url"), it opens the DApp's page.
 */
public class MainTabActivity extends BaseActivity<EmptyPresenter, EmptyModel> {

    @Override
    protected void setLayout() {
        setView(R.layout.ac_main_tab, 1);
    }

    @Override
    protected void processData() {
        setHeaderBar(getString(R.string.app_name));
        // This is checked at creation, and onNewIntent covers the case where the activity already
        // exists.
        handlePull(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handlePull(intent);
    }

    private void handlePull(Intent intent) {
        String url = intent.getStringExtra("url");
        // All three conditions must hold: the action string, a non-null url, and an action extra
        // equal to openDApp. Anything else is ignored, and only the main screen shows.
        if ("pull.activity".equals(intent.getAction()) && url != null
                && PullAction.ACTION_OPEN_DAPP.getAction().equals(intent.getStringExtra("action"))) {
            // The same url fills both string arguments.
            CommonWebActivityV3.start(this, url, url, -1, false);
        }
    }
}
