/*
 * Declares the model, view and presenter roles for loading a DApp's project info. The presenter's
 * getProjectInfo calls Model.getProjectInfo and passes the data, or null, to
 * View.updateHeaderInfoForProject.
 */
package com.velrarex.wallet.business.tabdapp.jsbridge.dappconfirm.content;

import com.velrarex.tron_base.frame.base.BaseModel;
import com.velrarex.tron_base.frame.base.BasePresenter;
import com.velrarex.tron_base.frame.base.BaseView;
import com.velrarex.wallet.bean.dapp.DappProjectIOutput;
import com.velrarex.wallet.bean.dapp.DappProjectInfoBean;

import io.reactivex.Observable;

public interface DappContentContract {

  interface Model extends BaseModel {
    Observable<DappProjectIOutput> getProjectInfo(String url, String address);
  }

  interface View extends BaseView {

    /**
     * result may be null when loading failed. DappContentPresenter always passes false for
     * byTransfer.
     */
    void updateHeaderInfoForProject(DappProjectInfoBean result, boolean byTransfer);
  }

  /**
   * Subclasses get mModel and mView through BasePresenter and implement getProjectInfo.
   */
  abstract class  Presenter extends BasePresenter<Model, View> {
    abstract void getProjectInfo(String url);
  }
}
