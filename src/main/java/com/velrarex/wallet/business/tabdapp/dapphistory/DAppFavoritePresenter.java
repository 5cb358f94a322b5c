/*
 * Holds the favorite list in memory and pages it in through the model, 20 items at a time, using
 * the list size as the next offset. getData resets to the first page and replaces the list, and
 * getMoreData appends to it. deleteData removes checked items locally before asking the model to
 * delete them, and reloads if that fails. Event-bus handlers registered in onStart reload when a
 * favorite is added and drop an item when one is removed elsewhere. updateData always receives
 * this same list object.
 */
package com.velrarex.wallet.business.tabdapp.dapphistory;

import com.velrarex.tron_base.frame.net.ICallback;
import com.velrarex.tron_base.frame.net.IObserver;
import com.velrarex.wallet.business.tabdapp.dapphistory.bean.DAppDataBean;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.tron.net.WalletUtils;
import org.tron.walletserver.Wallet;

public class DAppFavoritePresenter extends DAppFavoriteContract.Presenter {

    private final int PAGE_SIZE = 20;
    private String address;
    /**
     * Starts at 0; getData sets it to 1 and each getMoreData adds one, so page 1 inside a
     * load-more result means no refresh ran first.
     */
    private int page = 0;
    private List<DAppDataBean> list;

    public DAppFavoritePresenter() {
        list = new ArrayList<>();
    }

    @Override
    protected void onStart() {
        // Read once here; with no selected wallet the address stays null and is passed to the
        // model as null.
        Wallet wallet = WalletUtils.getSelectedWallet();
        if (wallet != null) {
            address = wallet.getAddress();
        }
        mRxManager.on("dappSetFavorite", object -> {
            if (object != null && object instanceof DAppDataBean) {
                getData();
            }
        });

        mRxManager.on("dappRemoveFavorite", object -> {
            if (object != null && object instanceof DAppDataBean) {
                DAppDataBean item = (DAppDataBean) object;
                // Matching goes through the bean's equals; a removed bean that is not among the
                // loaded pages causes no update.
                if (list.contains(item)) {
                    list.remove(item);
                    mView.updateData(list);
                }
            }

        });
    }


    @Override
    public void getData() {
        // Reset before the request so the failure branch can tell whether a load-more has started
        // since.
        page = 1;
        mModel.getDAppFavorites(address, 0, PAGE_SIZE)
                .subscribe(new IObserver<>(new ICallback<List<DAppDataBean>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        mRxManager.add(disposable);
                    }

                    @Override
                    public void onResponse(String method, List<DAppDataBean> dataBeans) {
                        // A refresh replaces the list (an empty result clears it), even when a
                        // load-more has moved page on since; a failed one keeps the old list.
                        mView.updateComplete(true);
                        if (dataBeans == null || dataBeans.size() == 0) {
                            list.clear();
                            mView.updateData(list);
                        } else {
                            if (dataBeans != null && dataBeans.size() != 0) {
                                list.clear();
                                list.addAll(dataBeans);
                                mView.updateData(list);
                            }
                        }

                    }

                    @Override
                    public void onFailure(String method, String error) {
                        mView.updateComplete(false);
                        if (page == 1) {
                            mView.updateData(list);
                        }
                    }

                }, "getDAppFavoriteData"));

    }

    @Override
    public void getMoreData() {
        page++;
        // The offset is the number of items held, so after one full page of 20 this requests items
        // 20 to 39.
        mModel.getDAppFavorites(address, list.size(), PAGE_SIZE)
                .subscribe(new IObserver<>(new ICallback<List<DAppDataBean>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        mRxManager.add(disposable);
                    }

                    @Override
                    public void onResponse(String method, List<DAppDataBean> dataBeans) {
                        // An empty result at page 1 happens only when getMoreData ran before any
                        // getData; the list is then shown empty and paging ends.
                        if ((dataBeans == null || dataBeans.size() == 0) && page == 1) {
                            list.clear();
                            mView.updateData(list);
                            mView.loadMoreComplete(null);
                            mView.loadMoreDone();
                        } else {
                            if (dataBeans != null && dataBeans.size() != 0) {

                                list.addAll(dataBeans);
                                mView.loadMoreComplete(dataBeans);
                                // A short page, such as 7 of 20, marks the end; a full page leaves
                                // load-more active.
                                if(dataBeans.size() < PAGE_SIZE) {
                                    mView.loadMoreDone();
                                }
                            } else {
                                mView.loadMoreDone();
                            }
                        }
                    }

                    @Override
                    public void onFailure(String method, String error) {
                        mView.loadMoreFail();
                        // Failure on the very first page leaves nothing to show, so the no-network
                        // view replaces the list.
                        if (page == 1) {
                            mView.showNoNetView();
                        }
                    }
                }, "getMoreData"));

    }

    @Override
    void deleteData() {
        // The iterator removes checked beans during the single pass; removing through the list
        // inside the loop would throw ConcurrentModificationException.
        List<DAppDataBean> deleteList = new ArrayList<>();
        Iterator<DAppDataBean> iterator = list.iterator();
        while (iterator.hasNext()) {
            DAppDataBean dataBean = iterator.next();
            if (dataBean.isSelected()) {
                deleteList.add(dataBean);
                iterator.remove();
            }
        }
        // The view updates before the model answers; if deletion fails, getData reloads the stored
        // favorites and the items reappear.
        mView.updateData(list);
        mModel.deleteDAppFavorites(address, deleteList)
                .subscribe(new IObserver<>(new ICallback<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        mRxManager.add(disposable);
                    }

                    @Override
                    public void onResponse(String method, Boolean aBoolean) {
                        // 删除成功后不用处理
                    }

                    @Override
                    public void onFailure(String method, String error) {
                        getData();
                    }
                }, "deleteData"));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after the base teardown and clears the checked flag on every bean still in the
        // list.
        for (DAppDataBean dAppDataBean : list) {
            dAppDataBean.setSelected(false);
        }

    }

}
