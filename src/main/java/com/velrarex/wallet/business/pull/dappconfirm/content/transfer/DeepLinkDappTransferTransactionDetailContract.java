package com.velrarex.wallet.business.pull.dappconfirm.content.transfer;

import com.velrarex.tron_base.frame.base.BasePresenter;
import com.velrarex.tron_base.frame.base.BaseView;
import com.velrarex.tron_base.frame.base.EmptyModel;

/**
 * The detail tab learns whether the receiver's account is activated (1) or not (0).
 */
public interface DeepLinkDappTransferTransactionDetailContract {

    interface View extends BaseView {
        /**
         * The fragment stores activeStatus on the param before it binds the resource view.
         */
        void bindDataToResourceUI(int activeStatus);
    }

    abstract class Presenter extends BasePresenter<EmptyModel, View> {
        /**
         * This is package-private, so only presenters in this package can implement it.
         */
        abstract void getAccount(String address);
    }
}
