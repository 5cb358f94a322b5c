/*
 * processData hands the fragment manager to the presenter, gives each tab a listener with its
 * index and opens tab 0. selectTab marks the tapped tab and passes its index to the presenter. The
 * presenter reads the wallet back through getWalletName.
 */
package com.velrarex.wallet.business.tabmy.message;

import android.view.View;
import android.widget.TextView;

import com.velrarex.tron_base.frame.base.BaseActivity;
import com.velrarex.wallet.R;

/**
 * Hosts the message centre: a row of four tabs over R.id.content, where the presenter shows the
 * chosen tab's message list. The wallet comes as the extra WALLET_NAME.
 */
public class MessageActivity extends BaseActivity<MessagePresenter, MessageModel>
        implements MessageContract.View {
    public static final String WALLET_NAME = "WALLET_NAME";
    /**
     * The order fixes the index passed to the presenter: 0 is tab_all and 3 is tab_other.
     */
    private static final int[] TABS = {R.id.tab_all, R.id.tab_transfer, R.id.tab_re, R.id.tab_other};

    @Override
    protected void setLayout() {
        setView(R.layout.ac_message, 1);
        setHeaderBar(getString(R.string.message_centre));
    }

    @Override
    protected void processData() {
        // Must run before selectTab(0), which asks the presenter to show a tab.
        mPresenter.setUp(getSupportFragmentManager());
        for (int i = 0; i < TABS.length; i++) {
            // A per-iteration copy, so each lambda keeps its own index.
            final int position = i;
            findViewById(TABS[i]).setOnClickListener(v -> selectTab(position));
        }
        selectTab(0);
    }

    private void selectTab(int position) {
        for (int i = 0; i < TABS.length; i++) {
            TextView tab = findViewById(TABS[i]);
            tab.setSelected(i == position);
        }
        mPresenter.onTabClick(position);
    }

    @Override
    public String getWalletName() {
        return getIntent().getStringExtra(WALLET_NAME);
    }

    @Override
    protected void onLeftButtonClick() {
        finish();
    }
}
