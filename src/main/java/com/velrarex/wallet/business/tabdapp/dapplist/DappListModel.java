/*
 * Turns the three Model calls into requests on the HttpAPI service obtained from IRequest. Each
 * request is composed with RxSchedulers.io_main() before it is returned to the presenter.
 */
package com.velrarex.wallet.business.tabdapp.dapplist;

import com.velrarex.tron_base.frame.net.IRequest;
import com.velrarex.tron_base.frame.net.RxSchedulers;
import com.velrarex.wallet.bean.dapp.DappClassfyBean;
import com.velrarex.wallet.bean.dapp.DappListBean;
import com.velrarex.wallet.net.HttpAPI;

import io.reactivex.Observable;

import java.util.List;

public class DappListModel implements DappListContract.Model {

  @Override
  public Observable<List<DappClassfyBean>> getDappClassify() {
    return IRequest.getAPI(HttpAPI.class)
        .getDappClassify()
        .compose(RxSchedulers.io_main());
  }


  @Override
  public Observable<DappListBean> getDappList(int id, int page, int pageSize) {
    // The HTTP method takes page first and id second, so the arguments are reordered here.
    return IRequest.getAPI(HttpAPI.class)
        .getDappList(page, id, pageSize)
        .compose(RxSchedulers.io_main());
  }

  @Override
  public Observable<DappListBean> getAllDappList() {
    return IRequest.getAPI(HttpAPI.class)
        .getAllDappList().compose(RxSchedulers.io_main());
  }
}
