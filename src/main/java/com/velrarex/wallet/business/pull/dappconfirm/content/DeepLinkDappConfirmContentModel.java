/*
 * Requests DApp project info for a project id and wallet address through HttpAPI, applying the
 * RxSchedulers.io_main transformer to the returned Observable before handing it to the presenter.
 */
package com.velrarex.wallet.business.pull.dappconfirm.content;

import com.velrarex.tron_base.frame.net.IRequest;
import com.velrarex.tron_base.frame.net.RxSchedulers;
import com.velrarex.wallet.bean.dapp.DappProjectIOutput;
import com.velrarex.wallet.net.HttpAPI;

import io.reactivex.Observable;

/**
 * The logic data of DAPP trading party details
 *
 */
public class DeepLinkDappConfirmContentModel implements DeepLinkDappContentContract.Model {
    @Override
    public Observable<DappProjectIOutput> getProjectInfo(String projectId, String address) {
        return IRequest.getAPI(HttpAPI.class).getProjectInfo(projectId, address).compose(RxSchedulers.io_main());
    }
}
