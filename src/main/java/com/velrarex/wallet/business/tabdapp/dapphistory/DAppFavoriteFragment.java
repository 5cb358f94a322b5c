/*
 * Shows the wallet's favorite DApps in a pull-to-refresh list with load-more paging and a
 * multi-select delete mode. processData builds the adapter and refresh handler, then asks the
 * presenter for the first page. The presenter answers through the contract's view methods, which
 * switch between the list, the empty hint, the no-network view and the placeholder image. Edit
 * mode is toggled from the parent activity's header button, and handleRightTextButton keeps that
 * button, the edit bar and the adapter's checkboxes in step with the item count. Checked counts
 * flow back from the adapter into updateDeleteView.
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
import com.velrarex.wallet.business.tabdapp.dapphistory.adapter.DAppFavoriteAdapter;
import com.velrarex.wallet.business.tabdapp.dapphistory.bean.DAppDataBean;
import com.velrarex.wallet.customview.NoNetView;
import com.velrarex.wallet.customview.ptr.PtrDefaultHandler;
import com.velrarex.wallet.customview.ptr.PtrFrameLayout;
import com.velrarex.wallet.customview.ptr.PtrHTFrameLayout;
import com.velrarex.wallet.customview.ptr.PtrHandler;
import com.velrarex.wallet.utils.SentryUtil;

import java.util.List;

public class DAppFavoriteFragment extends BaseFragment<DAppFavoritePresenter, DAppFavoriteModel> implements
        DAppFavoriteContract.View, DAppMyActivity.OnTapListener {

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
    @BindView(R.id.no_data_text)
    TextView noDataText;

    private DAppFavoriteAdapter adapter;

    /**
     * Flipped only by the parent's header button and not reset when the list empties, so edit mode
     * comes back once data returns.
     */
    private boolean isEditing = false;
    /**
     * Mirrors whether every item is checked; both the select-all button and updateDeleteView keep
     * it in step.
     */
    private boolean allSelected = false;
    private DappUtils dappUtils;

    @Override
    protected int setLayout() {
        return R.layout.activity_dapp_history;
    }

    public static DAppFavoriteFragment newInstance() {
        return new DAppFavoriteFragment();
    }

    @Override
    protected void processData() {
        getParentActivity().setRightTextShow(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getIContext(), LinearLayoutManager.VERTICAL, false));
        adapter = new DAppFavoriteAdapter(new DAppFavoriteAdapter.OnItemSelect() {
            @Override
            public void onItemSelect(int count) {
                updateDeleteView(count);
            }

            @Override
            public void onItemClicked(DAppDataBean data) {
                Bundle bundle = new Bundle();
                bundle.putString("name",data.getName() );
                FirebaseAnalytics.getInstance(getIContext()).logEvent("Click_Favorite_item", bundle);
                // An isAnonymous value of 2 is passed on as true; any other value is passed as
                // false.
                dappUtils.checkAccount(data.getName(), data.getHomeUrl(), data.getImageUrl(), data.getId(), data.getClassifyId(), data.getIsAnonymous() == 2, data.getSlogan(), data.getIsWhite());
            }
        });
        adapter.setOnLoadMoreListener(() -> {
            if (mPresenter != null) {
                mPresenter.getMoreData();
            }
        }, recyclerView);
        recyclerView.setAdapter(adapter);
        SimpleItemAnimator animator = (SimpleItemAnimator) recyclerView.getItemAnimator();
        animator.setSupportsChangeAnimations(false);
        recyclerView.setAdapter(adapter);
        rcFrame.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(final PtrFrameLayout frame) {
                mPresenter.getData();
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, recyclerView, header);
            }
        });


        noNetView.setOnReloadClickListener(v -> mPresenter.getData());

        // Must exist before any item click, because onItemClicked calls it.
        dappUtils = new DappUtils(getActivity());

        // The placeholder stays visible until the first result or a network failure hides it.
        holderView.setVisibility(View.VISIBLE);
        // A failure while starting the first load is sent to Sentry instead of aborting setup, so
        // the hint text below is still set.
        try {
            mPresenter.getData();
        } catch (Exception e) {
            SentryUtil.captureException(e);
        }
        noDataText.setText(getResources().getString(R.string.dapp_hint));
    }

    @OnClick({R.id.btn_select, R.id.btn_del})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_select:
                allSelected = !allSelected;
                if (allSelected) {
                    btnSelect.setText(getString(R.string.cancel_select_all));
                } else {
                    btnSelect.setText(getString(R.string.select_all));
                }
                adapter.selectAllItem(allSelected);
                break;
            case R.id.btn_del:
                // The presenter takes the checked beans out of its own list and then refreshes
                // this view through updateData.
                mPresenter.deleteData();
                break;
            default:
                break;
        }
    }

    /**
     * Takes the adapter's checked count. With 3 of 3 checked the button reads delete(3) and
     * select-all flips to cancel. With 2 of 3 it reads delete(2) and select all. With 0 the delete
     * button is disabled and shows no count.
     */
    public void updateDeleteView(int count) {
        if (count == 0) {
            btnDel.setEnabled(false);
            btnDel.setText(getResources().getString(R.string.histroy_delet));
            allSelected = false;
            btnSelect.setText(getString(R.string.select_all));
        } else {
            btnDel.setEnabled(true);
            btnDel.setText(getResources().getString(R.string.histroy_delet) + "(" + count + ")");
            if (count == adapter.getDataCount()) {
                allSelected = true;
                btnSelect.setText(getString(R.string.cancel_select_all));
            } else {
                allSelected = false;
                btnSelect.setText(getString(R.string.select_all));
            }
        }
    }

    @Override
    public void updateData(List<DAppDataBean> list) {
        // A null or empty list shows the empty hint without calling the adapter, so its old items
        // stay behind the hidden frame.
        if (list == null || list.size() == 0) {
            noDataView.setVisibility(View.VISIBLE);
            noNetView.setVisibility(View.GONE);
            holderView.setVisibility(View.GONE);
            rcFrame.setVisibility(View.GONE);
        } else {
            noDataView.setVisibility(View.GONE);
            noNetView.setVisibility(View.GONE);
            holderView.setVisibility(View.GONE);
            rcFrame.setVisibility(View.VISIBLE);
            adapter.notify(list);
        }
        // Runs on both branches so the header button and edit bar follow the new item count.
        handleRightTextButton();
    }


    @Override
    public void showNoNetView() {
        noNetView.setVisibility(View.VISIBLE);
        holderView.setVisibility(View.GONE);
        rcFrame.setVisibility(View.GONE);
        // The edit bar is hidden too, since no list is left on screen to act on.
        layoutEdit.setVisibility(View.GONE);
        noDataView.setVisibility(View.GONE);
    }


    @Override
    public void updateComplete(boolean success) {
        rcFrame.refreshComplete();
        // A failed refresh toasts only when items are already shown; with 0 items no toast
        // appears.
        if (!success && adapter.getDataCount() > 0) {

            toast(getResources().getString(R.string.time_out));
        }

    }

    @Override
    public void onDestroyView() {
        // Null when the view is destroyed before processData created the helper.
        if (dappUtils != null) {
            dappUtils.destory();
        }
        super.onDestroyView();
    }

    @Override
    public void onEditButtonClick() {
        isEditing = !isEditing;
        handleRightTextButton();
    }

    /**
     * Three states. Data while editing shows cancel, the edit bar and checkboxes. Data while not
     * editing shows the edit button. No data hides the right header action and the edit bar
     * whatever isEditing holds.
     */
    private void handleRightTextButton() {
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

    @Override
    public void onFragmentSelected() {
        // Re-applies the header state whenever the parent activity reports this fragment as
        // selected.
        handleRightTextButton();
    }

    @Override
    public void loadMoreComplete(List<DAppDataBean> list) {
        adapter.loadMoreComplete();
        // The adapter shows the presenter's list, which already holds the new page.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void loadMoreFail() {
        adapter.loadMoreFail();
    }

    @Override
    public void loadMoreDone() {
        // Five items or fewer passes true to loadMoreEnd, more than five passes false: 3 items
        // gives true, 25 gives false.
        if (adapter.getDataCount() <= 5) {
            adapter.loadMoreEnd(true);
        } else {
            adapter.loadMoreEnd(false);
        }
    }

    private DAppMyActivity getParentActivity() {
        // The cast requires a DAppMyActivity host; any other host throws ClassCastException, and a
        // detached fragment gets null.
        return (DAppMyActivity) getActivity();
    }
}
