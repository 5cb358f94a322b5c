package com.velrarex.wallet.business.walletmanager.pairwallet;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.velrarex.wallet.R;

/**
 * Tells the user that a cold wallet must be paired with this device before it can sign.
 */
public class PairColdWalletDialog {

    /**
     * The positive button has no listener, so it only dismisses the dialog. onDismiss runs however
     * the dialog is closed.
     */
    public static AlertDialog showUp(Context context, DialogInterface.OnDismissListener onDismiss) {
        return new AlertDialog.Builder(context)
                .setTitle(R.string.pair_cold_wallet_title)
                .setMessage(R.string.pair_cold_wallet_desc)
                .setPositiveButton(R.string.pair_cold_wallet_ok, null)
                .setOnDismissListener(onDismiss)
                .show();
    }
}
