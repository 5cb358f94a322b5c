/*
 * Groups the view, model and presenter types of the deposit screen. Presenter is tied to the Model
 * and View through BasePresenter, the Model supplies the fee as an
 * Observable<DappToMainFeeResponse>, and the View receives it as a long through setDappToMainFee.
 */
package com.velrarex.wallet.business.tabassets.transfer.deposit;

import com.velrarex.tron_base.frame.base.BaseModel;
import com.velrarex.tron_base.frame.base.BasePresenter;
import com.velrarex.tron_base.frame.base.BaseView;
import com.velrarex.wallet.bean.dapp.DappToMainFeeResponse;

import io.reactivex.Observable;

public interface DepositContract {
  public interface View extends BaseView{
    void setDappToMainFee(long fee);

  }

  interface Model extends BaseModel{
    Observable<DappToMainFeeResponse> getDappToMainFee();

  }

  abstract class Presenter extends BasePresenter<Model, View>{

    abstract void getDappToMainFee();
  }
}
