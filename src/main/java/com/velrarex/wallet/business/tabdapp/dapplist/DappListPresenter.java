/*
 * Drives one category page. init wires the refresh frame, RecyclerView and load-more adapter;
 * getData fetches a page of 20 dapps for the stored category, and its callbacks merge the page
 * into dappList and update the view. page is shared by refresh, load-more and retry: refresh
 * resets it to 1, load-more increments it, and a failed later page decrements it. getClassify
 * serves the activity instead. All subscriptions go into mRxManager.
 */
package com.velrarex.wallet.business.tabdapp.dapplist;

import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.velrarex.tron_base.frame.net.ICallback;
import com.velrarex.tron_base.frame.net.IObserver;
import com.velrarex.wallet.adapter.dapp.DappListAdapter;
import com.velrarex.wallet.bean.dapp.DappClassfyBean;
import com.velrarex.wallet.bean.dapp.DappListBean;
import com.velrarex.wallet.customview.CustomLoadMoreView;
import com.velrarex.wallet.customview.ptr.PtrDefaultHandler;
import com.velrarex.wallet.customview.ptr.PtrFrameLayout;
import com.velrarex.wallet.customview.ptr.PtrHandler;
import com.velrarex.wallet.customview.ptr.PtrUIHandler;
import com.velrarex.wallet.customview.ptr.indicator.PtrIndicator;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class DappListPresenter extends DappListContract.Presenter {
  /**
   * Items shown by the adapter. A page-1 response replaces this list; later pages append to it.
   */
  private List<DappListBean.DataBean> dappList = new ArrayList<>();
  private List<DappClassfyBean> classfyBeanList = new ArrayList<>();
  private DappListAdapter adapter;
  private int page = 1;
  private String address;
  private int id;
  /**
   * Becomes true after the first successful response and stays true, so later errors keep the
   * content visible instead of showing the retry view.
   */
  private boolean loadSuccess = false;

  @Override
  public void getData(int id) {
    this.id = id;

    getData();


  }

  public void getData() {
    mModel.getDappList(id, page, 20
    )
        .subscribe(new IObserver(new ICallback<DappListBean>() {
      @Override
      public void onResponse(String method, DappListBean result) {
        Log.e("getDappList", "onResponse");
        loadSuccess = true;


        mView.getRcFrame().refreshComplete();
        // A null or empty list on page 1 shows the empty page; on later pages it just ends paging.
        if ((result.getData() == null || result.getData().isEmpty()) && page == 1) {
          mView.showNoDatasPage();
          return;
        }
        if (result.getData() == null || result.getData().isEmpty()) {
          // A later page came back empty. The flag passed is true only while the adapter holds
          // five or fewer items.
          adapter.loadMoreEnd(adapter.getData().size() > 5 ? false : true);

        } else {
          if (page == 1) {
             dappList.clear();
             // The reference is swapped for the response list, so later pages append to that list,
             // and notifyData hands it to the adapter.
             dappList = result.getData();

          } else {
            dappList.addAll(result.getData());
          }
          adapter.notifyData(dappList);

          adapter.loadMoreComplete();
          mView.updateUI(!loadSuccess, false);
          // A first page of five or fewer items is treated as complete and load-more is switched
          // off. Example: 4 items on page 1 ends paging, while 20 items leave it on.
          if (result.getData().size() <= 5 && page == 1) {
            adapter.loadMoreEnd(true);
            adapter.setEnableLoadMore(false);

          }

        }
      }

      @Override
      public void onFailure(String method, String message) {
        Log.e("getDappList", "onFailure");
        mView.getRcFrame().refreshComplete();
         mView.updateUI(!loadSuccess, true);
         adapter.loadMoreFail();
         // A failed later page is asked for again on the next load-more.
         if (page > 1) {
           page--;
         }
      }

      @Override
      public void onSubscribe(Disposable disposable) {
        mRxManager.add(disposable);
      }
    }, "getDapp"));
  }

  @Override
  public void getClassify() {


    mModel.getDappClassify().subscribe(new IObserver(new ICallback<List<DappClassfyBean>>() {
      @Override
      public void onResponse(String method, List<DappClassfyBean> result) {
        if (result != null) {
          classfyBeanList = result;
          mView.getClassifySuccessful(classfyBeanList);
          mView.updateUI(false, false);

        } else {
          // A null list is handled as a failure, which shows the retry view.
          onFailure(method, "");
        }

      }

      @Override
      public void onFailure(String method, String message) {
        mView.updateUI(true, true);

      }

      @Override
      public void onSubscribe(Disposable disposable) {
        mRxManager.add(disposable);
      }
    }, "getDappClassify"));
  }

  @Override
  public void init() {
    address = mView.getAddress();
    // Assumes the view's context is DappListActivity, whose ViewPager2 is handed to the refresh
    // frame.
    mView.getRcFrame().setViewPager(((DappListActivity) mView.getIContext()).getVpContent());

    mView.getRcFrame().setPtrHandler(new PtrHandler() {

      @Override
      public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // Refresh may start only when the RecyclerView itself can no longer scroll up; the check
        // is made on the RecyclerView rather than on the content view passed in.
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, mView.getRcList(), header);
      }

      @Override
      public void onRefreshBegin(final PtrFrameLayout frame) {
        onRefresh(address);

      }
    });
    mView.getRcList().setLayoutManager(new LinearLayoutManager(mView.getIContext(), LinearLayoutManager.VERTICAL, false));

    adapter = new DappListAdapter(mView.getIContext(), dappList);
    mView.getRcList().setAdapter(adapter);
    adapter.setLoadMoreView(new CustomLoadMoreView());
    // Load-more waits 1000 ms on the list's handler before requesting the next page.
    adapter.setOnLoadMoreListener(() -> mView.getRcList().postDelayed(() -> {
      // page grows before the request; a failure takes it back, so a retry asks for the same page.
      page++;
      getData();

    }, 1000), mView.getRcList());
    mView.getRcFrame().addPtrUIHandler(new PtrUIHandler() {
      @Override
      public void onUIReset(PtrFrameLayout frame) {
        ((DappListActivity) mView.getIContext()).getVpContent().setUserInputEnabled(true);
      }

      @Override
      public void onUIRefreshPrepare(PtrFrameLayout frame) {

      }

      @Override
      public void onUIRefreshBegin(PtrFrameLayout frame) {

      }

      @Override
      public void onUIRefreshComplete(PtrFrameLayout frame, boolean isComplete) {

      }

      @Override
      public void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch, byte status, PtrIndicator ptrIndicator) {
        // Once the header is pulled more than 5 down, horizontal swiping of the pager is turned
        // off so the drag stays with the refresh; onUIReset turns swiping back on.
        if (ptrIndicator.getCurrentPosY() > 5) {
          ((DappListActivity) mView.getIContext()).getVpContent().setUserInputEnabled(false);
        }
      }
    });

  }


  @Override
  public void onRefresh(String address) {
    // Refresh restarts at page 1, so the response replaces dappList instead of appending to it.
    page = 1;
    getData();

  }

  @Override
  protected void onStart() {
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // The adapter exists only after init has run, so a presenter serving the activity has no
    // adapter to release.
    if (adapter != null) {
      adapter.onDestroy();
    }
  }
}
