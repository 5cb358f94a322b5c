/*
 * Declares the model, view and presenter roles for the DApp history list, with the same view
 * callbacks and presenter operations as the favorites contract. The model differs by adding a
 * server fetch that returns a DappHistoryBean, alongside local fetch, save and delete, each
 * returned as an Observable.
 */
package com.velrarex.wallet.business.tabdapp.dapphistory;

import com.velrarex.tron_base.frame.base.BaseModel;
import com.velrarex.tron_base.frame.base.BasePresenter;
import com.velrarex.tron_base.frame.base.BaseView;
import com.velrarex.wallet.bean.dapp.DappHistoryBean;
import com.velrarex.wallet.business.tabdapp.dapphistory.bean.DAppDataBean;

import io.reactivex.Observable;

import java.util.List;

public interface DAppHistoryContract {

    interface Model extends BaseModel {
        Observable<DappHistoryBean> getDAppHistoryFromServer(String address, int offset, int count);

        Observable<List<DAppDataBean>> getDAppHistory(String address, int offset, int count);

        Observable<Boolean> saveDAppHistory(String address, List<DAppDataBean> list);

        Observable<Boolean> deleteDAppHistory(String address, List<DAppDataBean> list);
    }


    interface View extends BaseView {
        void updateData(List<DAppDataBean> list);

        void loadMoreComplete(List<DAppDataBean> list);

        void loadMoreFail();

        void loadMoreDone();

        void showNoNetView();

        void updateComplete(boolean success);

    }


    /**
     * Binds the presenter to this contract's Model and View types, so a history presenter cannot
     * be paired with the favorites model or view.
     */
    abstract class Presenter extends BasePresenter<DAppHistoryContract.Model, DAppHistoryContract.View> {

        abstract void getData();

        abstract void deleteData();

        abstract void getMoreData();

    }
}
