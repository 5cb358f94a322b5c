/*
 * Shows the outcome of a withdrawal on a page whose arguments come from DelegatePendingFragment's
 * factory. processData asks the ConfirmPendingPresenter to load. The result comes back through the
 * view contract as onSuccess or onFail, and each sets the icon, the title and the buttons. The
 * Bundle set in getInstance is what getIArguments exposes through that contract.
 */
package com.velrarex.wallet.business.tabassets.confirm.core.pending.fg.resourcedelegate;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.velrarex.tron_base.frame.base.BaseFragment;
import com.velrarex.tron_base.frame.utils.RxBus;
import com.velrarex.wallet.R;
import com.velrarex.wallet.bean.token.TransactionInfoBean;
import com.velrarex.wallet.business.tabassets.confirm.core.pending.ConfirmPendingContract;
import com.velrarex.wallet.business.tabassets.confirm.core.pending.ConfirmPendingModel;
import com.velrarex.wallet.business.tabassets.confirm.core.pending.ConfirmPendingPresenter;
import com.velrarex.wallet.business.tabassets.confirm.core.pending.State;
import com.velrarex.wallet.business.tabassets.confirm.parambuilder.bean.BaseParam;
import com.velrarex.wallet.utils.NoDoubleClickListener2;

/**
 * Result page for withdrawing the voting reward or unstaked TRX: success with done, or the reason with back and again.
 */
public class WithdrawPendingFragment extends BaseFragment<ConfirmPendingPresenter, ConfirmPendingModel>
        implements ConfirmPendingContract.View {

    @BindView(R.id.ll_root)
    View llRoot;
    @BindView(R.id.iv_result)
    ImageView ivResult;
    @BindView(R.id.tv_result)
    TextView tvResult;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.btn_again)
    Button btAgain;
    @BindView(R.id.btn_back_home)
    Button btBack;
    @BindView(R.id.btn_done)
    Button btDone;

    /**
     * Builds a DelegatePendingFragment only to take its argument Bundle, so this page carries
     * exactly the arguments that factory packs from state, param, rpcReturn and failedTransCount;
     * the other fragment is then discarded.
     */
    public static WithdrawPendingFragment getInstance(State state, BaseParam param, byte[] rpcReturn,
                                                      int failedTransCount) {
        WithdrawPendingFragment fragment = new WithdrawPendingFragment();
        fragment.setArguments(DelegatePendingFragment.getInstance(state, param, rpcReturn,
                failedTransCount).getArguments());
        return fragment;
    }

    @Override
    protected int setLayout() {
        return R.layout.fg_withdraw_pending;
    }

    @Override
    protected void processData() {
        // Starts the presenter's load; the result views are set only when onSuccess or onFail is
        // called.
        mPresenter.initData();
    }

    @Override
    public void onSuccess(TransactionInfoBean transactionInfoBean, BaseParam baseParam) {
        // Both outcomes make the root visible and set every button's visibility explicitly, so
        // calling one after the other leaves no button from the earlier state showing.
        llRoot.setVisibility(View.VISIBLE);
        ivResult.setImageResource(R.mipmap.ic_unstake_result_success);
        tvResult.setText(R.string.withdraw_success);
        tvInfo.setVisibility(View.GONE);
        btBack.setVisibility(View.GONE);
        btAgain.setVisibility(View.GONE);
        btDone.setVisibility(View.VISIBLE);
        btDone.setOnClickListener(new NoDoubleClickListener2() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Posts the "BroadcastSuccess" event with an empty payload before leaving, so
                // RxBus subscribers to that tag hear of the withdrawal while this page still
                // exists.
                RxBus.getInstance().post("BroadcastSuccess", "");
                exit();
            }
        });
    }

    @Override
    public void onFail(BaseParam baseParam, int unsuccessfulTransactions, String failMessage) {
        llRoot.setVisibility(View.VISIBLE);
        ivResult.setImageResource(R.mipmap.ic_unstake_result_fail_all);
        tvResult.setText(R.string.withdraw_fail);
        tvInfo.setVisibility(View.VISIBLE);
        // The fail message is shown as given, in the info line that the success case hides.
        tvInfo.setText(failMessage);
        btDone.setVisibility(View.GONE);
        btBack.setVisibility(View.VISIBLE);
        btBack.setOnClickListener(new NoDoubleClickListener2() {
            @Override
            protected void onNoDoubleClick(View v) {
                exit();
            }
        });
        btAgain.setVisibility(View.VISIBLE);
        btAgain.setText(R.string.btn_result_again);
        btAgain.setOnClickListener(new NoDoubleClickListener2() {
            @Override
            protected void onNoDoubleClick(View v) {
                exit();
            }
        });
    }

    @Override
    public Bundle getIArguments() {
        // Returns the Bundle set in getInstance, which is how the view contract exposes those
        // arguments.
        return getArguments();
    }
}
