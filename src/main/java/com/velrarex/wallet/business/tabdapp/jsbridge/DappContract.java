package com.velrarex.wallet.business.tabdapp.jsbridge;

import com.velrarex.tron_base.frame.base.BaseModel;
import com.velrarex.tron_base.frame.base.BasePresenter;
import com.velrarex.tron_base.frame.base.BaseView;
import com.velrarex.tron_base.frame.utils.RxManager;
import com.velrarex.wallet.bean.dapp.DappHotBean;
import com.velrarex.wallet.bean.dapp.DappRecommendOutput;

import io.reactivex.Observable;

/**
 * The DApp tab: its recommendation pop-up, the hot list it keeps, and the chain switch.
 */
public interface DappContract {

    interface Model extends BaseModel {
        /**
         * As the presenter sends them, language is "zh" or "en" and owner is the selected wallet's
         * address.
         */
        Observable<DappRecommendOutput> getRecommendData(String language, String owner);

        Observable<Object> updateRecommendState(String owner, String recommendId);

        /**
         * The presenter always passes 1 here.
         */
        Observable<DappHotBean> getDappHotList(int language);
    }

    interface View extends BaseView {
        /** Loads the tab's page again, as after a chain switch. */
        void reLoadUrl();

        /** Whether the tab is out of sight, when no pop-up is to show. */
        boolean isTabHidden();
    }

    abstract class Presenter extends BasePresenter<Model, View> {
        /**
         * DAPP posts reach the presenter only through the listener this registers.
         */
        abstract void setUp();

        abstract void getData();

        /**
         * Null until the first hot-list response arrives.
         */
        abstract DappHotBean getHotBean();

        /**
         * Also reopens the gate for the next recommendation request.
         */
        abstract void dismissDappDialog();

        /**
         * The manager the view posts "DAPP" through.
         */
        abstract RxManager rx();
    }
}
