package com.velrarex.wallet.business.tabmy.message;

import androidx.fragment.app.FragmentManager;

import com.velrarex.tron_base.frame.base.BaseModel;
import com.velrarex.tron_base.frame.base.BasePresenter;
import com.velrarex.tron_base.frame.base.BaseView;

/**
 * The message centre: four message tabs of one wallet, shown one at a time.
 */
public interface MessageContract {
    interface View extends BaseView {
        String getWalletName();
    }

    interface Model extends BaseModel {
    }

    abstract class Presenter extends BasePresenter<Model, View> {
        protected abstract void setUp(FragmentManager fragmentManager);

        /**
         * postion runs from 0 to 3 in the order of the tabs, and setUp must come first.
         */
        protected abstract void onTabClick(int postion);
    }
}
