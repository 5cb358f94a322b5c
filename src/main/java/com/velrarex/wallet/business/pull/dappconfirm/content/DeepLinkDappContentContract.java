/*
 * Contract for the DApp project header. The presenter's getProjectInfo takes only a project id,
 * while the model's version also takes an address, which the presenter supplies. The view receives
 * the project bean together with a TRC20 flag.
 */
package com.velrarex.wallet.business.pull.dappconfirm.content;

import com.velrarex.tron_base.frame.base.BaseModel;
import com.velrarex.tron_base.frame.base.BasePresenter;
import com.velrarex.tron_base.frame.base.BaseView;
import com.velrarex.wallet.bean.dapp.DappProjectIOutput;
import com.velrarex.wallet.bean.dapp.DappProjectInfoBean;

import io.reactivex.Observable;

/**
 * The DAPP trade interface
 *
 */

public interface DeepLinkDappContentContract {

    interface View extends BaseView {

        void updateHeaderInfoForProject(DappProjectInfoBean dappProjectInfoBean,
            boolean isTrc20);
    }

    interface Model extends BaseModel {

        Observable<DappProjectIOutput> getProjectInfo(String projectId, String address);

    }

    abstract class Presenter extends BasePresenter<DeepLinkDappContentContract.Model, DeepLinkDappContentContract.View> {

        /**
         * Declared package-private and abstract, so only classes in this package can implement or
         * call it.
         */
        abstract void getProjectInfo(String projectId);
    }
}
