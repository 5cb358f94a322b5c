/*
 * Declares the three roles of the dapp list screen: a Model returning Observables for categories
 * and pages of dapps, a View, and a Presenter driving both. The same View is implemented by the
 * activity, which uses only the category call, and by each page fragment, which uses init, getData
 * and the list accessors.
 */
package com.velrarex.wallet.business.tabdapp.dapplist;

import androidx.recyclerview.widget.RecyclerView;

import com.velrarex.tron_base.frame.base.BaseModel;
import com.velrarex.tron_base.frame.base.BasePresenter;
import com.velrarex.tron_base.frame.base.BaseView;
import com.velrarex.wallet.bean.dapp.DappClassfyBean;
import com.velrarex.wallet.bean.dapp.DappListBean;
import com.velrarex.wallet.customview.ptr.PtrHTFrameLayoutV2;

import io.reactivex.Observable;

import java.util.List;

public interface DappListContract {


    interface Model extends BaseModel {
        Observable<DappListBean> getAllDappList();

        Observable<List<DappClassfyBean>> getDappClassify();

        /**
         * The presenter counts page from 1 and always asks for 20 items.
         */
        Observable<DappListBean> getDappList(int id, int page, int pageSize);


    }


    interface View extends BaseView {

        void getClassifySuccessful(List<DappClassfyBean> result);

        /**
         * nothingLoaded means nothing was loaded yet; with netError it chooses between the error
         * view and the content.
         */
        void updateUI(boolean nothingLoaded, boolean netError);

        PtrHTFrameLayoutV2 getRcFrame();


        String getAddress();

        int getPosition();

        RecyclerView getRcList();

    }

    /**
     * init must run before getData, because the response handlers use the adapter and the refresh
     * frame that init sets up.
     */
    abstract class Presenter extends BasePresenter<Model, View> {
        public abstract void getData(int id);

        public abstract void getClassify();

        public abstract void init();

        public abstract void onRefresh(String address);


    }
}
