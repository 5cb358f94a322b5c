/*
 * Lists, as name and address pairs, the wallets that can take part in a multi-sign transaction.
 * start puts the opening flow into the intent and adds a new-task flag when the context is not an
 * activity. processData reads every wallet, skips the watch-only ones and writes the rest into a
 * single text view.
 */
package com.velrarex.wallet.business.tabassets.mutil;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.velrarex.tron_base.frame.base.BaseActivity;
import com.velrarex.tron_base.frame.base.EmptyModel;
import com.velrarex.tron_base.frame.base.EmptyPresenter;
import com.velrarex.wallet.R;
import com.velrarex.wallet.business.tabassets.mutil.bean.MultiSourcePageEnum;

import org.tron.net.WalletUtils;
import org.tron.walletserver.Wallet;

/**
 * Choosing the address a multi-sign transaction is made for, listing the wallets that can take
 * part.
 */
public class MultiSelectAddressActivity extends BaseActivity<EmptyPresenter, EmptyModel> {
    static final String SOURCE = "source";

    public static void start(Context context, MultiSourcePageEnum source) {
        Intent intent = new Intent(context, MultiSelectAddressActivity.class);
        intent.putExtra(SOURCE, source);
        // Starting an activity from a context that is not an Activity, such as the application
        // context, requires FLAG_ACTIVITY_NEW_TASK, or Android throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void setLayout() {
        setView(R.layout.ac_multi_select_address, 1);
        setHeaderBar(getString(R.string.multisig));
    }

    @Override
    protected void onLeftButtonClick() {
        finish();
    }

    @Override
    protected void processData() {
        StringBuilder sb = new StringBuilder();
        for (Wallet wallet : WalletUtils.getAllWallets()) {
            // Watch-only wallets hold no private key and cannot sign, so they are left out.
            if (!wallet.isWatchOnly()) {
                // Each wallet gives a name line, an address line and a blank line. The trim below
                // drops the final blank line, and with no wallets the view ends up empty.
                sb.append(wallet.getWalletName()).append('\n').append(wallet.getAddress()).append("\n\n");
            }
        }
        ((TextView) findViewById(R.id.tv_addresses)).setText(sb.toString().trim());
    }
}
