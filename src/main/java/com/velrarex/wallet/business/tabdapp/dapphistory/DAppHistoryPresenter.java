/*
 * Loads DApp history for the selected wallet's address, keeps loaded items in list, and handles
 * paging and deletion. getData chooses the source: when the controller asks for it, one server
 * page of 30 is fetched, saved locally and then read back locally; otherwise the local store is
 * read directly. Local reads go by item offset in steps of PAGE_SIZE, with the first read
 * replacing list and load-more reads appending to it. onStart must run before any load so that
 * address is set.
 */
package com.velrarex.wallet.business.tabdapp.dapphistory;

import com.velrarex.tron_base.frame.net.ICallback;
import com.velrarex.tron_base.frame.net.IObserver;
import com.velrarex.wallet.bean.dapp.DappHistoryBean;
import com.velrarex.wallet.business.tabdapp.dapphistory.bean.DAppDataBean;
import com.velrarex.wallet.business.tabdapp.dapphistory.repository.DAppHistoryController;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.tron.net.WalletUtils;
import org.tron.walletserver.Wallet;

public class DAppHistoryPresenter extends DAppHistoryContract.Presenter {

  /**
   * The number of items per local page, also the threshold below which a page counts as the last.
   */
  private final int PAGE_SIZE = 20;
  /**
   * Set to 1 by each first-page load and increased by each load-more request.
   */
  private int page = 0;
  /**
   * The adapter displays this instance, so each change here shows once the fragment notifies the
   * adapter.
   */
  private List<DAppDataBean> list = new ArrayList<>();
  /**
   * Stays null when no wallet is selected at onStart.
   */
  private String address;

  @Override
  protected void onStart() {
    Wallet wallet = WalletUtils.getSelectedWallet();
    if (wallet != null) {
      address = wallet.getAddress();
    }
  }

  @Override
  public void getData() {
    // The controller's flag decides whether the server import runs or only local data is read.
    if(DAppHistoryController.getInstance().shouldGetOldHistoryFromServer()) {
      getDataFromServer();
    } else {
      getLocalData();
    }
  }

  public void getLocalData() {
    // The first page replaces `list` instead of being appended to it, even if a load-more has
    // moved page on meanwhile.
    page = 1;
    mModel.getDAppHistory(address, 0, PAGE_SIZE)
        .subscribe(
            new IObserver<>(new ICallback<List<DAppDataBean>>() {
              @Override
              public void onResponse(String code, List<DAppDataBean> result) {
                // The refresh indicator stops before the list changes, including for an empty
                // result.
                mView.updateComplete(true);
                if (result == null || result.size() == 0) {
                  list.clear();
                  mView.updateData(list);
                  return;
                }

                // The list is cleared first, so a refresh replaces the rows instead of duplicating
                // them.
                list.clear();

                list.addAll(result);
                mView.updateData(list);

              }

              @Override
              public void onFailure(String code, String msg) {
                mView.updateComplete(false);
                // On failure the current list is shown again, which gives the empty view when it
                // holds nothing.
                if (page == 1) {
                  mView.updateData(list);
                }
              }

              @Override
              public void onSubscribe(Disposable d) {
                mRxManager.add(d);
              }

            }, "getDAppHistoryList")
        );
  }

  /**
   * The parameter shadows the field; the server items are saved, and local data is then reloaded
   * whether the save succeeds or fails.
   */
  private void setDAppDataFromServer(List<DAppDataBean> list){
    mModel.saveDAppHistory(address, list)
        .subscribe(
            new IObserver<>(new ICallback<Boolean>() {
              @Override
              public void onResponse(String code, Boolean result) {
                getLocalData();
              }

              @Override
              public void onFailure(String code, String msg) {
                getLocalData();
              }

              @Override
              public void onSubscribe(Disposable d) {
                mRxManager.add(d);
              }

            }, "setDAppDataFromServer")
        );
  }

  private void getDataFromServer() {
    // Always asks for server page 1 with 30 items, independent of PAGE_SIZE.
    mModel.getDAppHistoryFromServer(address, 1, 30)
        .subscribe(
            new IObserver<>(new ICallback<DappHistoryBean>() {
              @Override
              public void onResponse(String code, DappHistoryBean result) {
                // The controller is marked on any server response, including an empty one, before
                // the data is checked.
                DAppHistoryController.getInstance().setHasGotOldHistoryFromServer();
                if (result == null || result.getData() == null || result.getData().size() <= 0 ) {
                  getLocalData();
                  return;
                }
                setDAppDataFromServer(result.getData());
              }

              @Override
              public void onFailure(String code, String msg) {
                getLocalData();
              }

              @Override
              public void onSubscribe(Disposable d) {
                mRxManager.add(d);
              }

            }, "getDataFromServer")
        );
  }

  @Override
  public void getMoreData() {
    // page is increased before the request is sent, and a failed request does not decrease it.
    page++;
    // The offset is the number of items already loaded, so after 20 items the request starts at
    // index 20.
    mModel.getDAppHistory(address, list.size(), PAGE_SIZE)
        .subscribe(
            new IObserver<>(new ICallback<List<DAppDataBean>>() {
              @Override
              public void onResponse(String code, List<DAppDataBean> result) {
                if (result == null || result.size() == 0) {
                  if (page == 1) {
                    list.clear();
                    mView.updateData(list);
                    mView.loadMoreComplete(null);
                    mView.loadMoreDone();
                  } else {
                    mView.loadMoreDone();
                  }
                  return;
                }

                list.addAll(result);
                mView.loadMoreComplete(result);
                // A short page ends paging: 7 items, fewer than 20, call loadMoreDone, while a
                // full 20 leaves load-more open until a later empty page.
                if (result.size() < PAGE_SIZE) {
                  mView.loadMoreDone();
                }
              }

              @Override
              public void onFailure(String code, String msg) {
                mView.loadMoreFail();
              }

              @Override
              public void onSubscribe(Disposable d) {
                mRxManager.add(d);
              }

            }, "getMoreData")
        );
  }

  @Override
  void deleteData() {
    List<DAppDataBean> deleteList = new ArrayList<>();
    // The iterator allows removal during the loop, so selected beans move to deleteList in a
    // single pass.
    Iterator<DAppDataBean> iterator = list.iterator();
    while (iterator.hasNext()) {
      DAppDataBean bean = iterator.next();
      if (bean.isSelected()) {
        deleteList.add(bean);
        iterator.remove();
      }
    }
    // The list updates on screen before storage is changed; the server result is not awaited.
    mView.updateData(list);

    mModel.deleteDAppHistory(address, deleteList).subscribe(
        new IObserver<>(new ICallback<Boolean>() {
          @Override
          public void onResponse(String code, Boolean result) {

          }

          @Override
          public void onFailure(String code, String msg) {
            // If the delete fails, the list is reloaded from its source so that it matches storage
            // again.
            getData();
          }

          @Override
          public void onSubscribe(Disposable d) {
            mRxManager.add(d);
          }

        }, "deleteList")
    );
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Selection flags on the loaded beans are cleared when the presenter is destroyed.
    for (DAppDataBean bean : list) {
      bean.setSelected(false);
    }
  }

}
