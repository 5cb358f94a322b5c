/*
 * Requests a DApp's project info for a url and wallet address through HttpAPI and returns it
 * composed with RxSchedulers.io_main.
 */
package com.velrarex.wallet.business.tabdapp.jsbridge.dappconfirm.content;

import com.velrarex.tron_base.frame.net.IRequest;
import com.velrarex.tron_base.frame.net.RxSchedulers;
import com.velrarex.wallet.bean.dapp.DappProjectIOutput;
import com.velrarex.wallet.net.HttpAPI;

import io.reactivex.Observable;

public class DappConfirmContentModel implements DappContentContract.Model {

  @Override
  public Observable<DappProjectIOutput> getProjectInfo(String url,String address) {
    return IRequest.getAPI(HttpAPI.class).getProjectInfo(url,address).compose(RxSchedulers.io_main());
  }
}
