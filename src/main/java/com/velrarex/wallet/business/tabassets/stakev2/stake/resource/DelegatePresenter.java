/*
 * Closes the view each time a "BroadcastSuccess" event arrives through the manager, provided a
 * view is attached.
 */
package com.velrarex.wallet.business.tabassets.stakev2.stake.resource;

public class DelegatePresenter extends DelegateContract.Presenter {

  @Override
  protected void onStart() {
    mRxManager.on("BroadcastSuccess", o -> {
      if (mView != null) {
        mView.exit();
      }
    });
  }
}
