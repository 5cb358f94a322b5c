/*
 * Provides the deposit fee request: getDappToMainFee builds the HttpAPI call obtained from
 * IRequest and applies the RxSchedulers.io_main transformer before returning the Observable to its
 * subscriber.
 */
package com.velrarex.wallet.business.tabassets.transfer.deposit;

import com.velrarex.tron_base.frame.net.IRequest;
import com.velrarex.tron_base.frame.net.RxSchedulers;
import com.velrarex.wallet.bean.dapp.DappToMainFeeResponse;
import com.velrarex.wallet.net.HttpAPI;

import io.reactivex.Observable;

public class DepositModel implements DepositContract.Model {
  @Override
  public Observable<DappToMainFeeResponse> getDappToMainFee() {
   return IRequest.getAPI(HttpAPI.class).getDappToMainFee()
           .compose(RxSchedulers.io_main());
  }
}
