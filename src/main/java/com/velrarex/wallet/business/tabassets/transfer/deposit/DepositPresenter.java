/*
 * Fetches the withdrawal fee through the model and passes it to the view's setDappToMainFee. A
 * failure is silently dropped, so the view keeps its earlier fee. Each subscription is added to
 * mRxManager under the tag DepositPresenter_fee.
 */
package com.velrarex.wallet.business.tabassets.transfer.deposit;

import com.velrarex.tron_base.frame.net.ICallback;
import com.velrarex.tron_base.frame.net.IObserver;
import com.velrarex.wallet.bean.dapp.DappToMainFeeResponse;

import io.reactivex.disposables.Disposable;

public class DepositPresenter extends DepositContract.Presenter {

  @Override
  protected void onStart() {
  }

  @Override
  void getDappToMainFee() {
    mModel.getDappToMainFee().subscribe(new IObserver<>(new ICallback<DappToMainFeeResponse>() {
      @Override
      public void onResponse(String tag, DappToMainFeeResponse data) {
        mView.setDappToMainFee(data.getDappToMainFee());
      }

      @Override
      public void onFailure(String tag, String message) {
      }

      @Override
      public void onSubscribe(Disposable d) {
        mRxManager.add(d);
      }
    }, "DepositPresenter_fee"));
  }
}
