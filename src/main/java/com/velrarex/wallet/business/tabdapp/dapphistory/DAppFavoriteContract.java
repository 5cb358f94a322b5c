/*
 * Declares the model, view and presenter roles for the favorite DApp list. The presenter pages
 * favorites in through the model's offset-based fetch and removes them with its batch delete, both
 * returned as Observables. It reports back through the view's callbacks for full updates,
 * load-more results, end of data, network failure and refresh completion.
 */
package com.velrarex.wallet.business.tabdapp.dapphistory;

import com.velrarex.tron_base.frame.base.BaseModel;
import com.velrarex.tron_base.frame.base.BasePresenter;
import com.velrarex.tron_base.frame.base.BaseView;
import com.velrarex.wallet.business.tabdapp.dapphistory.bean.DAppDataBean;

import io.reactivex.Observable;

import java.util.List;

public interface DAppFavoriteContract {

    interface Model extends BaseModel {

        /**
         * offset counts items already loaded, not pages; the presenter passes its current list
         * size.
         */
        Observable<List<DAppDataBean>> getDAppFavorites(String address, int offset, int pageSize);

        Observable<Boolean> deleteDAppFavorites(String address, List<DAppDataBean> list);
    }


    interface View extends BaseView {
        void updateData(List<DAppDataBean> list);

        void loadMoreComplete(List<DAppDataBean> list);

        void loadMoreFail();

        void loadMoreDone();

        void showNoNetView();

        void updateComplete(boolean success);

    }

    abstract class Presenter extends BasePresenter<Model, View> {
        abstract void getData();

        abstract void getMoreData();

        abstract void deleteData();
    }
}
