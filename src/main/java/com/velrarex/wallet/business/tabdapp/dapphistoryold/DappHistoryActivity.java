/*
 * The presenter owns the list and its selection, while this activity supplies the views through
 * the contract. It reacts to two RxManager events: a new selection count, which relabels the
 * select-all and delete buttons, and a tapped entry, which goes to DappUtils to be opened. The
 * title's right button toggles edit mode, telling the presenter and showing the edit bar. address
 * is read once in processData and is used for every load, including the reload after a network
 * error.
 */
package com.velrarex.wallet.business.tabdapp.dapphistoryold;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velrarex.tron_base.frame.base.BaseActivity;
import com.velrarex.wallet.R;
import com.velrarex.wallet.business.tabdapp.DappUtils;
import com.velrarex.wallet.business.tabdapp.dapphistory.bean.DAppDataBean;
import com.velrarex.wallet.customview.NoNetView;
import com.velrarex.wallet.customview.ptr.PtrFrameLayout;

import org.tron.net.WalletUtils;

/**
 * The selected wallet's DApp history as the server keeps it, page by page; the title's right
 * button turns on selecting entries to delete, and a tapped entry opens its DApp.
 */
public class DappHistoryActivity extends BaseActivity<DappHistoryPresenter, DappHistoryModel>
        implements DappHistoryContract.View {
    private PtrFrameLayout rcFrame;
    private RecyclerView rcList;
    private View layoutEdit;
    private TextView btnSelect;
    private TextView btnDel;
    private NoNetView noNetView;
    private boolean isEditing;
    /**
     * Derived in updateDeleteView; it decides whether the select button selects everything or
     * clears the selection.
     */
    private boolean allSelected;
    private String address;
    private DappUtils dappUtils;

    @Override
    protected void setLayout() {
        setView(R.layout.activity_dapp_history, 1);
        setHeaderBar(getString(R.string.history_record), getString(R.string.history_edit), getResources().getColor(R.color.blue_13));
    }

    @Override
    protected void processData() {
        rcFrame = findViewById(R.id.rc_frame);
        rcList = findViewById(R.id.recycler_view);
        layoutEdit = findViewById(R.id.layout_edit);
        btnSelect = findViewById(R.id.btn_select);
        btnDel = findViewById(R.id.btn_del);
        noNetView = findViewById(R.id.net_error_view);
        findViewById(R.id.rc_holder_list).setVisibility(View.GONE);
        dappUtils = new DappUtils(this);
        mPresenter.mRxManager.on("dapp_select_num", num -> updateDeleteView((Integer) num));
        mPresenter.mRxManager.on("dappHIS_to_webview", item -> {
            DAppDataBean data = (DAppDataBean) item;
            // An entry whose isAnonymous is 2 opens without a wallet; any other value needs one.
            dappUtils.checkAccount(data.getName(), data.getHomeUrl(), data.getImageUrl(), data.getId(),
                    data.getClassifyId(), data.getIsAnonymous() == 2, data.getSlogan(), data.getIsWhite());
        });
        // The button does the opposite of the current state, so with everything selected it clears
        // the selection.
        btnSelect.setOnClickListener(v -> mPresenter.selectAllItem(!allSelected));
        btnDel.setOnClickListener(v -> mPresenter.deleteData());
        // Reload hides the error page and asks again with the same address.
        noNetView.setOnReloadClickListener(v -> {
            noNetView.setVisibility(View.GONE);
            mPresenter.getData(address);
        });
        // Null when no wallet is selected.
        address = WalletUtils.getSelectedWallet() == null ? null : WalletUtils.getSelectedWallet().getAddress();
        mPresenter.init();
        mPresenter.getData(address);
    }

    @Override
    protected void onLeftButtonClick() {
        finish();
    }

    @Override
    protected void onRightButtonClick() {
        // Edit mode flips on each press; the right button then reads cancel in a dark color, or
        // edit in blue.
        isEditing = !isEditing;
        setHeaderBar(getString(R.string.history_record), getString(isEditing ? R.string.cancel : R.string.history_edit),
                getResources().getColor(isEditing ? R.color.black_02 : R.color.blue_13));
        mPresenter.changeShowState(isEditing);
        reFreshBottom(isEditing);
    }

    @Override
    public PtrFrameLayout getRcFrame() {
        return rcFrame;
    }

    @Override
    public RecyclerView getRcList() {
        return rcList;
    }

    @Override
    public void showRightView(boolean show) {
        setRightTextShow(show);
    }

    @Override
    public void reFreshBottom(boolean show) {
        layoutEdit.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void updateDeleteView(int num) {
        // Everything counts as selected only when the count is above zero and equals the
        // presenter's item count. 3 of 3 gives cancel-select-all and a delete button reading (3).
        // A count of 0 gives select-all and a disabled delete button with no count.
        allSelected = num > 0 && num == mPresenter.getItemCount();
        btnSelect.setText(allSelected ? R.string.cancel_select_all : R.string.select_all);
        btnDel.setEnabled(num > 0);
        btnDel.setText(getString(R.string.histroy_delet) + (num > 0 ? "(" + num + ")" : ""));
    }

    /** A new first page holds nothing selected. */
    @Override
    public void refreshedData() {
        mPresenter.selectAllItem(false);
    }

    @Override
    public void showErrorPage() {
        noNetView.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        // Releases DappUtils' hold on this activity before the base teardown, after which any open
        // request through it does nothing.
        dappUtils.destory();
        super.onDestroy();
    }
}
