/*
 * Presenter for the dApp confirm screen. Its onStart does nothing, and setUp only reads the launch
 * intent from the view.
 */
package com.velrarex.wallet.business.sdk.pay;

public class DappConfirmSDKPresenter extends DappConfirmSDKContract.Presenter {
    @Override
    protected void onStart() {
    }

    @Override
    public void setUp() {
        this.mView.getLaunchIntent();
    }
}
