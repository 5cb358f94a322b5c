/*
 * Drives the DApp history list. init wires the RecyclerView, the adapter, pull-to-refresh and
 * load-more, and it must run before getData or any selection call because those use the adapter it
 * creates. Pages of 20 entries are fetched for the stored address; page is reset to 1 on refresh
 * and moved forward by one on load-more. The presenter and the adapter share one list object, so
 * the adapter's deletions and selection changes show up in getItemCount here. Deleting removes the
 * selected rows from the list first and then asks the model to delete their ids.
 */
package com.velrarex.wallet.business.tabdapp.dapphistoryold;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velrarex.tron_base.frame.net.ICallback;
import com.velrarex.tron_base.frame.net.IObserver;
import com.velrarex.wallet.bean.dapp.DappHistoryBean;
import com.velrarex.wallet.bean.dapp.DeletHistoryResponse;
import com.velrarex.wallet.business.tabdapp.dapphistory.bean.DAppDataBean;
import com.velrarex.wallet.customview.RecyclerViewUtil;
import com.velrarex.wallet.customview.ptr.PtrDefaultHandler;
import com.velrarex.wallet.customview.ptr.PtrFrameLayout;
import com.velrarex.wallet.customview.ptr.PtrHandler;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DappHistoryPresenter extends DappHistoryContract.Presenter {
    private DappHistoryAdapter adapter;
    private RecyclerViewUtil recyclerViewUtil;
    private boolean isShowSelect = false;
    private String address;
    private int page = 1;
    private List<DAppDataBean> list = new ArrayList<>();
    /**
     * These are the map keys returned by the adapter's deleteDapp: KEY_SELECTED_URL holds the
     * names of entries with a negative id, and KEY_SELECTED_DAPP holds the ids of the rest as
     * text.
     */
    public static final int KEY_SELECTED_URL = 0;
    public static final int KEY_SELECTED_DAPP = 1;

    @Override
    void init() {
        mView.getRcList().setLayoutManager(new LinearLayoutManager(mView.getIContext()
                , LinearLayoutManager.VERTICAL
                , false));

        adapter = new DappHistoryAdapter(list);
        mView.getRcList().setAdapter(adapter);
        adapter.setOnItemSelect(new DappHistoryAdapter.OnItemSelect() {
            @Override
            public void onItemSelect(int num) {
            }
        });
        mView.getRcFrame().setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, mView.getRcList(), header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A refresh reloads from the first page, which replaces the list in onResponse
                // instead of appending to it.
                page = 1;
                getData();
            }
        });
        recyclerViewUtil = new RecyclerViewUtil(mView.getRcList());
        recyclerViewUtil.setRecyclerViewLoadMoreListener(new RecyclerViewUtil.RecyclerViewLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Load-more is switched off until the request finishes, so scrolling can't start
                // another page request in the meantime. onResponse with data and onFailure switch
                // it back on.
                recyclerViewUtil.setLoadMoreEnable(false);
                page++;
                getData();
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            }
        });

    }


    @Override
    void selectItem(int num) {
    }

    /**
     * Stores the address for later refresh, load-more and delete requests, then loads the current
     * page.
     */
    @Override
    void getData(String address) {
        this.address = address;
        getData();
    }

    private void getData() {
        mModel.getDappHistory(address, page, 20)
                .subscribe(new IObserver(
                        new ICallback<DappHistoryBean>() {

                            @Override
                            public void onResponse(String type, DappHistoryBean response) {
                                mView.dismissLoadingPage();
                                mView.getRcFrame().refreshComplete();
                                // No data on the first page empties the list and hides the bottom
                                // area and the top-right button; empty data on a later page leaves
                                // everything unchanged, load-more included.
                                if (response.getData() == null && page == 1) {
                                    list.clear();
                                    adapter.notify(list);
                                    mView.reFreshBottom(false);
                                    mView.showRightView(false);
                                } else if (response.getData() == null) {
                                } else {
                                    // The first page becomes the new list object and later pages
                                    // are appended to it; for example, two full loads give 40
                                    // entries.
                                    if (page == 1) {
                                        // Clearing empties the old list object, which the adapter
                                        // still holds, before the field is pointed at the response
                                        // list.
                                        list.clear();
                                        list = response.getData();
                                        mView.refreshedData();
                                    } else {
                                        list.addAll(response.getData());
                                    }

                                    if (list.size() == 0) {
                                        mView.showRightView(false);
                                    } else {
                                        mView.showRightView(true);
                                    }
                                    // Handing the current list back to the adapter keeps both on
                                    // the same object after the first page has replaced it.
                                    adapter.notify(list);
                                    recyclerViewUtil.setLoadMoreEnable(true);

                                }
                            }

                            @Override
                            public void onFailure(String type, String msg) {
                                mView.dismissLoadingPage();
                                // A failure on any page shows the error page and ends the refresh,
                                // but leaves the loaded list as it is.
                                mView.showErrorPage();
                                recyclerViewUtil.setLoadMoreEnable(true);
                                mView.getRcFrame().refreshComplete();
                            }

                            @Override
                            public void onSubscribe(Disposable d) {
                                mRxManager.add(d);
                            }
                        }
                        , "getDappHistoryList"));
    }

    @Override
    void changeShowState(boolean isShow) {
        adapter.changeSelectState(isShow);
    }

    @Override
    void selectAllItem(boolean isSelect) {
        adapter.selectAllItem(isSelect);
    }

    @Override
    int getItemCount() {
        if (list == null) {
            return 0;
        } else {
            return list.size();
        }

    }

    @Override
    protected void onStart() {

    }

    /**
     * 删除
     */
    @Override
    void deleteData() {
        // The selected rows leave the adapter's list here, before the request is made. Only the id
        // list is sent, and neither callback changes the list afterwards.
        Map<Integer, List<String>> deleteId = adapter.deleteDapp();
        List<String> id = deleteId.get(KEY_SELECTED_DAPP);
        // Once every entry has been deleted, the bottom area is hidden.
        if (adapter.getListCount() == 0) {
            mView.reFreshBottom(false);
        }
        mModel.deletDappHistory(address, id).subscribe(new IObserver(
                new ICallback<DeletHistoryResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mRxManager.add(d);
                    }

                    @Override
                    public void onFailure(String type, String msg) {
                    }

                    @Override
                    public void onResponse(String type, DeletHistoryResponse response) {
                    }
                }
                , "deleteList"));

    }

    /**
     * Releases the adapter's RxManager after the base cleanup.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (adapter != null) {
            adapter.onDestory();
        }
    }
}
