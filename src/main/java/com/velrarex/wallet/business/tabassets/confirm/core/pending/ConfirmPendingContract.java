/*
 * Defines how a result page talks to its presenter. The page calls Presenter.initData. The
 * presenter reads the page's arguments through View.getIArguments, may poll
 * Model.getTransactionInfo, and finishes by calling either onSuccess or onFail on the view.
 */
package com.velrarex.wallet.business.tabassets.confirm.core.pending;

import android.os.Bundle;

import com.velrarex.tron_base.frame.base.BaseModel;
import com.velrarex.tron_base.frame.base.BasePresenter;
import com.velrarex.tron_base.frame.base.BaseView;
import com.velrarex.wallet.bean.token.TransactionInfoBean;
import com.velrarex.wallet.business.tabassets.confirm.parambuilder.bean.BaseParam;

import io.reactivex.Observable;

/**
 * The result page after a broadcast: it reads its Keys arguments and shows success or failure.
 */
public interface ConfirmPendingContract {
    interface Model extends BaseModel {
        Observable<TransactionInfoBean> getTransactionInfo(String hash);
    }

    interface View extends BaseView {
        void onSuccess(TransactionInfoBean transactionInfoBean, BaseParam baseParam);

        /**
         * unsuccessfulTransactions is the number of failed broadcasts; failMessage is the node's
         * response code name, a time-out text, the contract result or an exception message.
         */
        void onFail(BaseParam baseParam, int unsuccessfulTransactions, String failMessage);

        /**
         * Returns the Bundle built by the page's getInstance, keyed by the names in Keys.
         */
        Bundle getIArguments();
    }

    abstract class Presenter extends BasePresenter<Model, View> {
        public abstract void initData();
    }
}
