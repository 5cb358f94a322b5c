/*
 * Wraps the favorites controller's fetch and delete calls in Observables for the presenter. Each
 * controller call runs inside subscribe, so nothing happens until the presenter subscribes, and
 * the io_main composition decides which threads do the work and deliver the result.
 */
package com.velrarex.wallet.business.tabdapp.dapphistory;

import com.velrarex.tron_base.frame.net.RxSchedulers;
import com.velrarex.wallet.business.tabdapp.dapphistory.bean.DAppDataBean;
import com.velrarex.wallet.business.tabdapp.dapphistory.repository.DAppFavoriteController;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;

import java.util.List;

public class DAppFavoriteModel implements DAppFavoriteContract.Model {

    @Override
    public Observable<List<DAppDataBean>> getDAppFavorites(String address, int offset, int count) {
        // Each subscribe emits exactly one value and then completes; an error from the controller
        // goes to onError.
        return Observable.unsafeCreate(new ObservableSource<List<DAppDataBean>>() {
            @Override
            public void subscribe(Observer<? super List<DAppDataBean>> observer) {
                try {
                    // Offset and count pass through unchanged: the second page asks for offset 20,
                    // count 20.
                    List<DAppDataBean> list = DAppFavoriteController.getInstance().getData(address, offset, count);
                    observer.onNext(list);
                    observer.onComplete();
                } catch (Exception e) {
                    observer.onError(e);
                }
            }
        }).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<Boolean> deleteDAppFavorites(String address, List<DAppDataBean> list) {
        // A delete emits true once the controller call returns and then completes; a thrown
        // exception goes to onError, so false is never emitted.
        return Observable.unsafeCreate(new ObservableSource<Boolean>() {
            @Override
            public void subscribe(Observer<? super Boolean> observer) {
                try {
                    DAppFavoriteController.getInstance().removeData(address, list);
                    observer.onNext(true);
                    observer.onComplete();
                } catch (Exception e) {
                    observer.onError(e);
                }
            }
        }).compose(RxSchedulers.io_main());
    }


}
