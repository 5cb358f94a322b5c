/*
 * Declares an empty presenter and view pair, with Presenter extending BasePresenter over
 * EmptyModel and this View.
 */
package com.velrarex.wallet.business.tabassets.stakev2.stake.resource;

import com.velrarex.tron_base.frame.base.BasePresenter;
import com.velrarex.tron_base.frame.base.BaseView;
import com.velrarex.tron_base.frame.base.EmptyModel;

public interface DelegateContract {

    abstract class Presenter extends BasePresenter<EmptyModel, View> {
    }

    interface View extends BaseView {
    }

}
