/*
 * A fragment that shows one tab of wallet messages in a RecyclerView inside a pull-to-refresh
 * frame. Its arguments carry the tab state and the wallet name. processData reads them, then asks
 * the presenter to set up the list and load it. The list is reloaded each time the fragment is
 * shown again or the reload button is pressed. The presenter reads the views and values back
 * through the View getters.
 */
package com.velrarex.wallet.business.tabmy.message.fg;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.velrarex.tron_base.frame.base.BaseFragment;
import com.velrarex.tron_base.frame.utils.LogUtils;
import com.velrarex.wallet.R;
import com.velrarex.wallet.customview.ptr.PtrFrameLayout;
import com.velrarex.wallet.customview.ptr.PtrHTFrameLayout;

public class AllFragment extends BaseFragment<AllPresent,AllModel> implements AllContract.View {
    /**
     * Argument keys shared by newInstance, which writes them, and processData, which reads them.
     */
    public static final String STATE_KEY = "STATE_KEY";
    public static final String WALLET_NAME = "WALLET_NAME";
    private String address;
    private String mWalletName;
    private int state;

    @BindView(R.id.rc_list)
    RecyclerView rcList;
    @BindView(R.id.rc_frame)
    PtrHTFrameLayout rcFrame;

    @Override
    protected void processData() {
        LogUtils.i(TAG, "processData");
        Bundle bundle = getArguments();
        if (bundle != null) {
            // A missing key reads as 0, as does a null bundle, because state keeps its default.
            // The presenter treats 0 as its fallback case.
            state = bundle.getInt(STATE_KEY);
            mWalletName = bundle.getString(WALLET_NAME);
        }
        // setUp runs before getData because it installs the adapter, refresh handler and
        // load-more listener that later calls rely on.
        mPresenter.setUp(state);
        mPresenter.getData(state);
    }

    @Override
    protected int setLayout() {
        setType(2);
        return R.layout.fragment_all;
    }

    /**
     * The state and wallet name go into the arguments Bundle rather than fields, so processData
     * can read them back whenever it runs.
     */
    public static AllFragment newInstance(int state, String walletName) {
        AllFragment fragment = new AllFragment();
        Bundle b = new Bundle();
        b.putInt(STATE_KEY, state);
        b.putString(WALLET_NAME, walletName);
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        LogUtils.i(TAG, "onHiddenChanged" + hidden);
        // Only the change to visible triggers a reload. Hiding the fragment does nothing further.
        if (!hidden) {
            mPresenter.getData(state);
        }
    }

    @Override
    public int getState() {
        return state;
    }

    @Override
    public String getAddress() {
        return address;
    }

    @Override
    public RecyclerView getRcList() {
        return rcList;
    }

    @Override
    public PtrFrameLayout getRcFrame() {
        return rcFrame;
    }

    @Override
    public String getWalletName() {
        return mWalletName;
    }

    public static final String TAG = "SignFailureFragment";

    @Override
    protected void onReLoadButtonClick() {
        super.onReLoadButtonClick();
        // After the base class handles the click, the list for the current tab is rebuilt.
        mPresenter.getData(state);
    }
}
