/*
 * Declares the pieces of the dApp confirm screen: the view exposes the intent that launched it,
 * the model posts a dApp record and returns an Observable, and the presenter adds a setUp step.
 */
package com.velrarex.wallet.business.sdk.pay;

import android.content.Intent;

import com.velrarex.tron_base.frame.base.BaseModel;
import com.velrarex.tron_base.frame.base.BasePresenter;
import com.velrarex.tron_base.frame.base.BaseView;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public interface DappConfirmSDKContract {
    public interface View extends BaseView {
        Intent getLaunchIntent();
    }

    public interface Model extends BaseModel {
        Observable<Object> addDappRecord(RequestBody body);
    }

    public abstract class Presenter extends BasePresenter<Model, View> {
        abstract void setUp();
    }
}
