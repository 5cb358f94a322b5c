/*
 * Loads project info for the selected wallet's address and ends every outcome by calling
 * updateHeaderInfoForProject with isTrc20 set to false. The view gets the response data on
 * success, and null when the response is null or the request fails, so it must handle a null bean.
 */
package com.velrarex.wallet.business.pull.dappconfirm.content;

import com.velrarex.tron_base.frame.net.ICallback;
import com.velrarex.tron_base.frame.net.IObserver;
import com.velrarex.tron_base.frame.utils.LogUtils;
import com.velrarex.wallet.bean.dapp.DappProjectIOutput;

import io.reactivex.disposables.Disposable;

import org.tron.net.WalletUtils;

/**
 * The DAPP trade data presenter
 *
 */
public class DeepLinkDappContentPresenter extends DeepLinkDappContentContract.Presenter {
    @Override
    protected void onStart() {

    }

    @Override
    void getProjectInfo(String projectId) {
        // mModel and mView come from BasePresenter and must already be set when this runs, and the
        // address is read from the selected public wallet at call time.
        mModel.getProjectInfo(projectId,WalletUtils.getSelectedPublicWallet().getAddress())
                .subscribe(new IObserver(new ICallback<DappProjectIOutput>() {
                    @Override
                    public void onResponse(String toTag, DappProjectIOutput t) {
                        LogUtils.e("getProjectInfo", String.valueOf(t != null ? t.getData() : null));
                        if (t != null) {
                            mView.updateHeaderInfoForProject(t.getData(), false);
                        } else {
                            mView.updateHeaderInfoForProject(null, false);
                        }
                    }

                    @Override
                    public void onFailure(String toTag, String error) {
                        mView.updateHeaderInfoForProject(null, false);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                }, "getProjectInfo"));
    }

}
