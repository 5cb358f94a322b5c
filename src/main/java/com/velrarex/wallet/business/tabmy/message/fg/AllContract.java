/*
 * The MVP contract for one tab of the message list. The view supplies the tab state, the wallet
 * name, the list and its pull-to-refresh frame. The model declares a paged message query that
 * returns an Observable. The presenter prepares the list once with setUp and then fills it with
 * getData.
 */
package com.velrarex.wallet.business.tabmy.message.fg;

import androidx.recyclerview.widget.RecyclerView;

import com.velrarex.tron_base.frame.base.BaseModel;
import com.velrarex.tron_base.frame.base.BasePresenter;
import com.velrarex.tron_base.frame.base.BaseView;
import com.velrarex.wallet.bean.MessageBean;
import com.velrarex.wallet.customview.ptr.PtrFrameLayout;

import io.reactivex.Observable;

public interface AllContract {
    interface View extends BaseView {

        int getState();

        String getAddress();

        RecyclerView getRcList();

        PtrFrameLayout getRcFrame();

        String getWalletName();

    }

    interface Model extends BaseModel {
        /**
         * start is the offset of the first message and limit is the page size; type and netType
         * are passed along with the address to filter the query.
         */
        Observable<MessageBean> getMessageList(String address, int start, int limit,int type,String netType);
    }

    abstract class Presenter extends BasePresenter<Model, View> {
        /**
         * Fills or refreshes the list for the given tab state; setUp must run first so the
         * adapter and handlers exist.
         */
        public abstract void getData(int state);

        /**
         * Installs the adapter, the refresh handler and the load-more listener for the given tab
         * state.
         */
        public abstract void setUp(int state);

    }
}
