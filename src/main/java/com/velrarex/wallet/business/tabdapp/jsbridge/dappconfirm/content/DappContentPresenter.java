/*
 * Loads project info for a DApp url, using the address of the currently selected public wallet
 * read at call time. The view is updated in every outcome: with the response's data on success, or
 * with null when the response is null or the request fails. byTransfer is always false.
 */
package com.velrarex.wallet.business.tabdapp.jsbridge.dappconfirm.content;

import com.velrarex.tron_base.frame.net.ICallback;
import com.velrarex.tron_base.frame.net.IObserver;
import com.velrarex.tron_base.frame.utils.LogUtils;
import com.velrarex.wallet.bean.dapp.DappProjectIOutput;

import io.reactivex.disposables.Disposable;

import org.tron.net.WalletUtils;

public class DappContentPresenter extends DappContentContract.Presenter {

  @Override
  protected void onStart() {

  }

  @Override
  void getProjectInfo(String url){
    mModel.getProjectInfo(url, WalletUtils.getSelectedPublicWallet().getAddress())
        .subscribe(new IObserver<>(new ICallback<DappProjectIOutput>() {
          @Override
          public void onSubscribe(Disposable disposable) {

          }

          @Override
          public void onResponse(String type, DappProjectIOutput result) {
            // Logs the data, or "null" when the response itself is null.
            LogUtils.e("getProjectInfo", String.valueOf(result == null ? null : result.getData()));
            if (result != null ){
              // A non-null response whose data is null also reaches the view as null.
              mView.updateHeaderInfoForProject(result.getData(),false);
            } else {
              mView.updateHeaderInfoForProject(null,false);

            }

          }

          @Override
          public void onFailure(String type, String message) {
            mView.updateHeaderInfoForProject(null,false);
          }
        },"getProjectInfo"));
  }
}
