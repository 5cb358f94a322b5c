/*
 * Fetches DApp recommendations, reports a recommendation's state and loads the hot DApp list
 * through HttpAPI calls obtained from IRequest. Each Observable is composed with
 * RxSchedulers.io_main before it is returned, so the presenter only has to subscribe.
 */
package com.velrarex.wallet.business.tabdapp.jsbridge;

import com.velrarex.tron_base.frame.net.IRequest;
import com.velrarex.tron_base.frame.net.RxSchedulers;
import com.velrarex.wallet.bean.dapp.DappHotBean;
import com.velrarex.wallet.bean.dapp.DappRecommendOutput;
import com.velrarex.wallet.net.HttpAPI;

import io.reactivex.Observable;

public class DappModel implements
    DappContract.Model {

  @Override
  public Observable<DappRecommendOutput> getRecommendData(String language, String owner) {
    return IRequest.getAPI(HttpAPI.class).getDappRecommend(language,owner)
        .compose(RxSchedulers.io_main());
  }

  @Override
  public Observable<Object> updateRecommendState(String owner, String recommendId) {
    return IRequest.getAPI(HttpAPI.class).updateRecommendState(owner,recommendId)
        .compose(RxSchedulers.io_main());
  }

  @Override
  public Observable<DappHotBean> getDappHotList(int language){
    // The language argument is not passed on, so the same hot-list request is made for every
    // value.
    return IRequest.getAPI(HttpAPI.class).getDappHotList()
        .compose(RxSchedulers.io_main());
  }
}
