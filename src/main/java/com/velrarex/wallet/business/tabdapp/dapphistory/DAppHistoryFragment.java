/*
 * Shows a paged DApp history list with pull-to-refresh, load-more and an edit mode for selecting
 * and deleting entries. The presenter loads data and calls back through the View methods
 * (updateData, showNoNetView, updateComplete and the loadMore calls). Each callback switches which
 * of the list frame, empty view, no-network view and placeholder image is visible. The parent
 * DAppMyActivity toggles edit mode through onEditButtonClick. handleRightTextButton then matches
 * the header button, the edit bar and the adapter's selection state to the current item count,
 * while selection counts from the adapter flow into updateDeleteView.
 */
package com.velrarex.wallet.business.tabdapp.dapphistory;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.velrarex.tron_base.frame.base.BaseFragment;
import com.velrarex.wallet.R;
import com.velrarex.wallet.business.tabdapp.DappUtils;
import com.velrarex.wallet.business.tabdapp.dapphistory.adapter.DAppHistoryAdapter;
import com.velrarex.wallet.business.tabdapp.dapphistory.bean.DAppDataBean;
import com.velrarex.wallet.customview.NoNetView;
import com.velrarex.wallet.customview.ptr.PtrDefaultHandler;
import com.velrarex.wallet.customview.ptr.PtrFrameLayout;
import com.velrarex.wallet.customview.ptr.PtrHTFrameLayout;
import com.velrarex.wallet.customview.ptr.PtrHandler;
import com.velrarex.wallet.utils.SentryUtil;

import java.util.List;

public class DAppHistoryFragment extends BaseFragment<DAppHistoryPresenter, DAppHistoryModel> implements
    DAppHistoryContract.View, DAppMyActivity.OnTapListener {

  @BindView(R.id.recycler_view)
  RecyclerView recyclerView;
  @BindView(R.id.btn_select)
  TextView btnSelect;
  @BindView(R.id.btn_del)
  TextView btnDel;
  @BindView(R.id.layout_edit)
  LinearLayout layoutEdit;
  @BindView(R.id.rc_frame)
  PtrHTFrameLayout rcFrame;
  @BindView(R.id.net_error_view)
  NoNetView noNetView;
  @BindView(R.id.rc_holder_list)
  ImageView holderView;
  @BindView(R.id.ll_no_data)
  View noDataView;

  private DAppHistoryAdapter adapter;
  /**
   * Flipped only by onEditButtonClick, and it only has an effect while the adapter holds at least
   * one item.
   */
  private boolean isEditing = false;
  private DappUtils dappUtils;

  public static DAppHistoryFragment newInstance() {
    return new DAppHistoryFragment();
  }

  /**
   * Tracks what the select-all button currently offers; btn_select flips it and updateDeleteView
   * recomputes it from the selected count.
   */
  private boolean allSelected = false;

  @Override
  protected int setLayout() {
    return R.layout.activity_dapp_history;
  }

  @Override
  protected void processData() {
    // The parent's right text stays hidden until data arrives, when handleRightTextButton decides
    // what the header shows.
    getParentActivity().setRightTextShow(false);
    recyclerView.setLayoutManager(new LinearLayoutManager(getIContext(), RecyclerView.VERTICAL, false));
    // onItemSelect receives the number of selected rows; onItemClicked logs an analytics event
    // with the item name and opens the DApp through dappUtils.
    adapter = new DAppHistoryAdapter(new DAppHistoryAdapter.OnItemSelect() {
      @Override
      public void onItemSelect(int size) {
        updateDeleteView(size);
      }

      @Override
      public void onItemClicked(DAppDataBean itemData) {
        Bundle bundle = new Bundle();
        bundle.putString("name", itemData.getName());
        FirebaseAnalytics.getInstance(getIContext())
            .logEvent("Click_History_item", bundle);
        // dappUtils is assigned later in processData, before any click can be dispatched. An
        // isAnonymous value of 2 becomes the true flag, and any other value becomes false.
        dappUtils.checkAccount(
            itemData.getName(),
            itemData.getHomeUrl(),
            itemData.getImageUrl(),
            itemData.getId(),
            itemData.getClassifyId(),
            itemData.getIsAnonymous() == 2,
            itemData.getSlogan(),
            itemData.getIsWhite());
      }
    });
    // Each load-more request asks the presenter for the next local page; the guard skips the
    // request if no presenter is attached.
    adapter.setOnLoadMoreListener(() -> {
      if (mPresenter != null) {
        mPresenter.getMoreData();
      }
    }, recyclerView);
    recyclerView.setAdapter(adapter);
    ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
    recyclerView.setAdapter(adapter);
    rcFrame.setPtrHandler(new PtrHandler() {
      @Override
      public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // A pull starts a refresh only when the list is scrolled to its top.
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, recyclerView, header);
      }

      @Override
      public void onRefreshBegin(final PtrFrameLayout frame) {
        // The refresh indicator is stopped later by updateComplete, on both success and failure.
        mPresenter.getData();
      }
    });
    noNetView.setOnReloadClickListener(v -> {
      mPresenter.getData();
    });

    // Released again in onDestroyView.
    dappUtils = new DappUtils(getActivity());
    // The placeholder image stays up until the first updateData or showNoNetView hides it.
    holderView.setVisibility(View.VISIBLE);
    // An exception from the first load is reported through SentryUtil so that the fragment still
    // opens.
    try {
      mPresenter.getData();
    } catch (Exception e) {
      SentryUtil.captureException(e);
    }
  }

  @OnClick({R.id.btn_select, R.id.btn_del})
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.btn_select:
        // From false to true, the button text changes to "cancel select all" and the adapter marks
        // every row selected; the next tap undoes both.
        allSelected = !allSelected;
        if (allSelected) {
          btnSelect.setText(getString(R.string.cancel_select_all));
        } else {
          btnSelect.setText(getString(R.string.select_all));
        }
        adapter.selectAllItem(allSelected);
        break;
      case R.id.btn_del:
        // The presenter removes the selected beans from its list and calls updateData before
        // storage is touched.
        mPresenter.deleteData();
        break;
    }
  }

  /**
   * A size equal to the item count sets the select-all toggle; any other size, 0 included,
   * resets it.
   */
  public void updateDeleteView(int size) {
    // With no rows selected, the delete button is disabled and its label has no count.
    if (size == 0) {
      btnDel.setEnabled(false);
      btnDel.setText(getResources().getString(R.string.histroy_delet));
      allSelected = false;
      btnSelect.setText(getString(R.string.select_all));
    } else {
      btnDel.setEnabled(true);
      // The label gets the count appended, so 3 selected rows give the delete text followed by
      // "(3)".
      btnDel.setText(getResources().getString(R.string.histroy_delet) + "(" + size + ")");
      // With 5 items, selecting all 5 switches the button to "cancel select all", while selecting
      // 3 switches it back to "select all".
      if (size == adapter.getDataCount()) {
        allSelected = true;
        btnSelect.setText(getString(R.string.cancel_select_all));
      } else {
        allSelected = false;
        btnSelect.setText(getString(R.string.select_all));
      }
    }

  }

  @Override
  public void updateData(List<DAppDataBean> beans) {
    // A null or empty result shows the empty view and hides the list frame, the no-network view
    // and the placeholder.
    if (beans == null || beans.size() == 0) {
      noDataView.setVisibility(View.VISIBLE);
      noNetView.setVisibility(View.GONE);
      holderView.setVisibility(View.GONE);
      rcFrame.setVisibility(View.GONE);
    } else {
      noDataView.setVisibility(View.GONE);
      noNetView.setVisibility(View.GONE);
      holderView.setVisibility(View.GONE);
      rcFrame.setVisibility(View.VISIBLE);
      // The adapter receives the presenter's list instance.
      adapter.notify(beans);
    }
    // Header and edit bar are recomputed after every data change, so deleting the last item also
    // hides the edit bar and the header button.
    handleRightTextButton();
  }

  @Override
  public void showNoNetView() {
    noNetView.setVisibility(View.VISIBLE);
    holderView.setVisibility(View.GONE);
    rcFrame.setVisibility(View.GONE);
    // The edit bar is hidden together with the list so that no delete controls remain without
    // rows.
    layoutEdit.setVisibility(View.GONE);
    noDataView.setVisibility(View.GONE);
  }

  @Override
  public void updateComplete(boolean isUpdateSuccess) {
    rcFrame.refreshComplete();
    // The timeout toast appears only while older items are still shown; when the list is empty,
    // the presenter's updateData shows the empty view instead.
    if (!isUpdateSuccess && adapter.getDataCount() > 0) {
      toast(getResources().getString(R.string.time_out));
    }
  }

  @Override
  public void onDestroyView() {
    if (dappUtils != null) {
      // Released before super.onDestroyView so the helper is gone before the view is torn down.
      dappUtils.destory();
    }
    super.onDestroyView();
  }

  @Override
  public void onEditButtonClick() {
    isEditing = !isEditing;
    handleRightTextButton();
  }

  private void handleRightTextButton() {
    // With items present, edit mode shows the cancel button, the edit bar and the selection boxes,
    // and normal mode shows the edit button. Without items, the header button, edit bar and
    // selection are all off.
    if (adapter.getDataCount() > 0) {
      if (isEditing) {
        getParentActivity().setHeaderBarRightCancel();
        layoutEdit.setVisibility(View.VISIBLE);
        adapter.changeSelectState(true);
      } else {
        getParentActivity().setHeaderBarRightEdit();
        layoutEdit.setVisibility(View.GONE);
        adapter.changeSelectState(false);
      }
    } else {
      getParentActivity().hideHeaderBarCommonRight();
      layoutEdit.setVisibility(View.GONE);
      adapter.changeSelectState(false);
    }
  }

  private DAppMyActivity getParentActivity() {
    // The cast throws ClassCastException if the host activity is not a DAppMyActivity.
    return (DAppMyActivity) getActivity();
  }

  @Override
  public void onFragmentSelected() {
    // Called when this tab becomes visible, so the shared header reflects this fragment's state.
    handleRightTextButton();
  }

  @Override
  public void loadMoreComplete(List<DAppDataBean> data) {
    // The adapter shows the presenter's list, which already holds the new page.
    adapter.loadMoreComplete();
    // Redraws the whole list, since the new page is already in the shared list.
    adapter.notifyDataSetChanged();
  }

  @Override
  public void loadMoreFail() {
    adapter.loadMoreFail();
  }

  @Override
  public void loadMoreDone() {
    // With 5 or fewer items the adapter is told loadMoreEnd(true), so 3 items pass true and 20
    // pass false.
    if (adapter.getDataCount() <= 5) {
      adapter.loadMoreEnd(true);
    } else {
      adapter.loadMoreEnd(false);
    }
  }
}
