/*
 * Supplies the presenter's data. One method fetches a history page from the server through
 * HttpAPI, and the other three wrap DAppHistoryController's local read, save and delete calls in
 * Observables. Every Observable is composed with RxSchedulers.io_main() before it is returned, so
 * callers only subscribe.
 */
package com.velrarex.wallet.business.tabdapp.dapphistory;

import com.velrarex.tron_base.frame.net.IRequest;
import com.velrarex.tron_base.frame.net.RxSchedulers;
import com.velrarex.wallet.bean.dapp.DappHistoryBean;
import com.velrarex.wallet.business.tabdapp.dapphistory.bean.DAppDataBean;
import com.velrarex.wallet.business.tabdapp.dapphistory.repository.DAppHistoryController;
import com.velrarex.wallet.net.HttpAPI;

import io.reactivex.Observable;

import java.util.List;

public class DAppHistoryModel implements DAppHistoryContract.Model {

  @Override
  public Observable<DappHistoryBean> getDAppHistoryFromServer(String address,
                                                    int pageNum, int pageSize) {
    // pageNum and pageSize go to the API unchanged; the presenter asks for page 1 with 30 items.
    return IRequest.getAPI(HttpAPI.class).getDappHistoryList(address,pageNum,pageSize).compose(RxSchedulers.io_main());
  }

  @Override
  public Observable<List<DAppDataBean>> getDAppHistory(String address, int startIndex, int pageSize) {
    // unsafeCreate skips dispose checks and error routing, so an exception from the controller is
    // caught here and delivered through onError.
    return Observable.<List<DAppDataBean>>unsafeCreate(subscriber -> {
      try {
        // startIndex is an item offset, not a page number: the presenter passes 0 for the first
        // page and list.size() for the pages after it.
        subscriber.onNext(DAppHistoryController.getInstance().getData(address, startIndex, pageSize));
        subscriber.onComplete();
      } catch (Exception e) {
        subscriber.onError(e);
      }
    }).compose(RxSchedulers.io_main());
  }

  @Override
  public Observable<Boolean> saveDAppHistory(String address, List<DAppDataBean> list) {
    return Observable.<Boolean>unsafeCreate(subscriber -> {
      try {
        // The Boolean that setOldData returns is emitted as is, but the presenter reloads local
        // data whatever that value is.
        subscriber.onNext(DAppHistoryController.getInstance().setOldData(address, list));
        subscriber.onComplete();
      } catch (Exception e) {
        subscriber.onError(e);
      }
    }).compose(RxSchedulers.io_main());
  }

  @Override
  public Observable<Boolean> deleteDAppHistory(String address, List<DAppDataBean> data) {
    return Observable.<Boolean>unsafeCreate(subscriber -> {
      try {
        DAppHistoryController.getInstance().removeData(address, data);
        // Emits true whenever removeData returns; a failure reaches subscribers only as an
        // exception routed to onError.
        subscriber.onNext(true);
        subscriber.onComplete();
      } catch (Exception e) {
        subscriber.onError(e);
      }
    }).compose(RxSchedulers.io_main());
  }
}
