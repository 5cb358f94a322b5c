/*
 * Declares the contract for the DApp history screen. The model fetches paged history and deletes
 * entries for an address, and the view exposes the pull-to-refresh frame and the list and reacts
 * to selection and data changes. The presenter ties the two together.
 */
package com.velrarex.wallet.business.tabdapp.dapphistoryold;

import androidx.recyclerview.widget.RecyclerView;

import com.velrarex.tron_base.frame.base.BaseModel;
import com.velrarex.tron_base.frame.base.BasePresenter;
import com.velrarex.tron_base.frame.base.BaseView;
import com.velrarex.wallet.bean.dapp.DappHistoryBean;
import com.velrarex.wallet.bean.dapp.DeletHistoryResponse;
import com.velrarex.wallet.customview.ptr.PtrFrameLayout;

import io.reactivex.Observable;

import java.util.List;

public interface DappHistoryContract {

    interface Model extends BaseModel {

        /**
         * The presenter counts page from 1 and always requests a pageSize of 20.
         */
        Observable<DappHistoryBean> getDappHistory(String address, int page, int pageSize);

        Observable<DeletHistoryResponse> deletDappHistory(String address, List<String> id);
    }

    interface View extends BaseView {

        PtrFrameLayout getRcFrame();

        RecyclerView getRcList();

        void showRightView(boolean show);//控制右上角点击按钮展示

        void reFreshBottom(boolean show);

        void updateDeleteView(int num);

        /**
         * The presenter calls this after a first page with data has replaced the list.
         */
        void refreshedData();
    }

    abstract class Presenter extends BasePresenter<Model, View> {

        abstract void init();

        abstract void getData(String address);

        abstract  void deleteData();

        abstract void changeShowState(boolean isShow);

        abstract void selectAllItem(boolean isSelect);

        abstract int getItemCount();

        abstract void selectItem(int position);

    }


}
