/*
 * Generic result page for a broadcast. getInstance packs the state, param, failure count and any
 * node answer into the fragment's arguments. processData finds the two text views and starts the
 * presenter, which reads those arguments back and calls onSuccess or onFail to fill the page.
 * onClickView handles the done and back buttons.
 */
package com.velrarex.wallet.business.tabassets.confirm.core.pending;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.velrarex.tron_base.frame.base.BaseFragment;
import com.velrarex.tron_base.frame.utils.RxBus;
import com.velrarex.wallet.R;
import com.velrarex.wallet.bean.token.TransactionInfoBean;
import com.velrarex.wallet.business.tabassets.confirm.parambuilder.bean.BaseParam;

import org.tron.common.utils.ByteArray;

/**
 * The result page after a broadcast: loading, then success (with the transaction's hash and block)
 * or failure with its reason. Done tells the flow it ended and closes; back only closes.
 */
public class ConfirmPendingFragment extends BaseFragment<ConfirmPendingPresenter, ConfirmPendingModel>
        implements ConfirmPendingContract.View {

    @BindView(R.id.loading_icon)
    ImageView ivLoading;
    @BindView(R.id.btn_transaction_info)
    View btnTransactionInfo;
    @BindView(R.id.btn_done_loading)
    View btnDoneLoading;
    /**
     * These are not bound by ButterKnife; they stay null until processData looks them up.
     */
    TextView tvState;
    TextView tvInfo;

    public static ConfirmPendingFragment getInstance(State state, BaseParam param, byte[] rpcReturn,
                                                     int failedTransCount) {
        ConfirmPendingFragment fragment = new ConfirmPendingFragment();
        Bundle args = new Bundle();
        args.putParcelable(Keys.BaseParam, param);
        // The node answer is stored only when non-empty; if it is missing, parsing it fails and
        // the presenter shows its generic broadcast-failure text instead.
        if (!ByteArray.isEmpty(rpcReturn)) {
            args.putByteArray(Keys.RPCReturn, rpcReturn);
        }
        args.putSerializable(Keys.StateKey, state);
        args.putInt(Keys.UnsuccessfulTransactions, failedTransCount);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int setLayout() {
        return R.layout.fg_confirm_pending;
    }

    @Override
    protected void processData() {
        // Looked up from the loading icon's root view, so the views are found anywhere in that
        // window's hierarchy.
        tvState = ivLoading.getRootView().findViewById(R.id.tv_state);
        tvInfo = ivLoading.getRootView().findViewById(R.id.tv_info);
        mPresenter.initData();
    }

    public void onClickView(View view) {
        if (view.getId() == R.id.btn_done_loading) {
            // Only the done button announces BroadcastSuccess on RxBus before closing; every other
            // view just closes the page.
            RxBus.getInstance().post("BroadcastSuccess", "");
        }
        exit();
    }

    @Override
    public void onSuccess(TransactionInfoBean transactionInfoBean, BaseParam baseParam) {
        ivLoading.setImageResource(R.mipmap.ic_unstake_result_success);
        tvState.setText(R.string.confirm_pending_success);
        tvInfo.setText(getString(R.string.confirm_pending_info, transactionInfoBean.getHash(),
                transactionInfoBean.getBlock()));
        // The done button appears only once a result is shown, on success and on failure alike.
        btnDoneLoading.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFail(BaseParam baseParam, int unsuccessfulTransactions, String failMessage) {
        ivLoading.setImageResource(R.mipmap.ic_unstake_result_fail_all);
        tvState.setText(R.string.confirm_pending_fail);
        tvInfo.setText(failMessage);
        btnDoneLoading.setVisibility(View.VISIBLE);
    }

    @Override
    public Bundle getIArguments() {
        return getArguments();
    }
}
