/*
 * Shows the outcome of a resource delegation on one screen, switching its bound views between a
 * success layout and a failure layout. getInstance packs the param, state, optional RPC return
 * bytes and failure count into the argument bundle, and getIArguments hands that bundle back
 * through the contract view. processData starts the presenter, and onSuccess and onFail are the
 * view callbacks that fill the screen for each outcome. Both callbacks cast the BaseParam to
 * DelegatedResourceParam, so the fragment only works with that param type. Every exit button ends
 * in exit(); some first open ResourceManagementV2Activity and post the "BroadcastSuccess" event.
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
import com.velrarex.wallet.business.tabassets.confirm.core.pending.Keys;
import com.velrarex.wallet.business.tabassets.confirm.core.pending.State;
import com.velrarex.wallet.business.tabassets.confirm.parambuilder.bean.BaseParam;
import com.velrarex.wallet.business.tabassets.confirm.parambuilder.bean.DelegatedResourceParam;
import com.velrarex.wallet.business.tabassets.stakev2.managementv2.ResourceManagementV2Activity;
import com.velrarex.wallet.utils.NoDoubleClickListener2;
import com.velrarex.wallet.utils.SpannableUtils;

import org.tron.common.utils.ByteArray;
import org.tron.walletserver.StringTronUtil;

public class DelegatePendingFragment extends
        BaseFragment<ConfirmPendingPresenter, ConfirmPendingModel>
        implements ConfirmPendingContract.View {

    /**
     * These fields are filled by DelegatePendingFragment_ViewBinding and are null before binding
     * and after unbind, so the callbacks below need the view to be bound.
     */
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
    @BindView(R.id.ll_detail)
    View llDetail;
    @BindView(R.id.tv_right_first)
    TextView tvRightFirst;
    @BindView(R.id.tv_right_second)
    TextView tvRightSecond;


    @Override
    protected int setLayout() {
        // This layout must contain every id bound above, because the binding uses required lookups
        // that throw on a missing view.
        return R.layout.fg_delegate_pending;
    }

    @Override
    protected void processData() {
        // The presenter starts here. getIArguments exposes the bundle built by getInstance to it
        // through the contract view.
        mPresenter.initData();
        if (getArguments() == null) {

        }

    }

    /**
     * Builds the fragment with the param, the state, an optional return payload and the count of
     * failed transactions.
     */
    public static DelegatePendingFragment getInstance(State state, BaseParam param,
                                                    byte[] rpcReturn, int failedTransCount) {
        DelegatePendingFragment delegatePendingFragment = new DelegatePendingFragment();
        Bundle args = new Bundle();
        args.putParcelable(Keys.BaseParam, param);
        // The RPC bytes are added only when the array is non-empty. A reader of Keys.RPCReturn
        // must therefore handle a missing key whenever null or an empty array was passed in.
        if (!ByteArray.isEmpty(rpcReturn)) {
            args.putByteArray(Keys.RPCReturn, rpcReturn);
        }
        // The state is stored as a Serializable under Keys.StateKey.
        args.putSerializable(Keys.StateKey, state);
        // The count is stored even when it is zero, so this key is always present in a bundle
        // built here.
        args.putInt(Keys.UnsuccessfulTransactions, failedTransCount);
        delegatePendingFragment.setArguments(args);
        return delegatePendingFragment;
    }

    @Override
    public void onSuccess(TransactionInfoBean transactionInfoBean, BaseParam baseParam) {
        llRoot.setVisibility(View.VISIBLE);
        ivResult.setImageResource(R.mipmap.ic_unstake_result_success);
        tvResult.setText(R.string.resource_delegate_success);
        tvInfo.setVisibility(View.GONE);
        // This cast is unchecked. A BaseParam of any other type throws ClassCastException here,
        // after the header views have already been changed.
        DelegatedResourceParam param = (DelegatedResourceParam) baseParam;
        llDetail.setVisibility(View.VISIBLE);
        // Resource type 0 is labelled as bandwidth. Every other value, such as 1, falls through to
        // energy.
        tvRightFirst.setText(param.getResourceType() == 0 ? StringTronUtil
                .getResString(R.string.bandwidth) : StringTronUtil
                .getResString(R.string.energy));
        // The extra address is rendered by SpannableUtils with the black_6d colour.
        tvRightSecond.setText(SpannableUtils.getAddressSpannable(param.getExtraAddress(),
                getResources().getColor(R.color.black_6d)));
        // After a success, only the done button stays visible.
        btBack.setVisibility(View.GONE);
        btAgain.setVisibility(View.GONE);
        btDone.setVisibility(View.VISIBLE);
        btDone.setOnClickListener(new NoDoubleClickListener2() {
            @Override
            protected void onNoDoubleClick(View v) {
                // The second argument inverts the resource type: type 0 passes 1, and any other
                // type passes 0.
                ResourceManagementV2Activity.start(DelegatePendingFragment.this.getContext(),
                        param.getResourceType() == 0 ? 1 : 0);
                // The event is posted with an empty payload before exit() runs.
                RxBus.getInstance().post("BroadcastSuccess", "");
                DelegatePendingFragment.this.exit();
            }
        });
    }

    @Override
    public void onFail(BaseParam baseParam, int unsuccessfulTransactions, String failMessage) {
        llRoot.setVisibility(View.VISIBLE);
        ivResult.setImageResource(R.mipmap.ic_unstake_result_fail_all);
        tvResult.setText(R.string.resource_delegate_fail);
        // The failure text is shown exactly as the caller passed it.
        tvInfo.setVisibility(View.VISIBLE);
        tvInfo.setText(failMessage);
        // llDetail's visibility is not set here, so it keeps whatever the layout or an earlier
        // onSuccess left.
        btDone.setVisibility(View.GONE);

        btBack.setVisibility(View.VISIBLE);
        // The back button repeats the success path's done action: the same cast, the same activity
        // argument, the same event, and then exit.
        btBack.setOnClickListener(new NoDoubleClickListener2() {
            @Override
            protected void onNoDoubleClick(View v) {
                DelegatedResourceParam param = (DelegatedResourceParam) baseParam;
                ResourceManagementV2Activity.start(DelegatePendingFragment.this.getContext(),
                        param.getResourceType() == 0 ? 1 : 0);
                RxBus.getInstance().post("BroadcastSuccess", "");
                DelegatePendingFragment.this.exit();
            }
        });
        btAgain.setVisibility(View.VISIBLE);
        btAgain.setText(R.string.btn_result_again);
        // Retry only closes this fragment; it neither opens another screen nor posts an event.
        btAgain.setOnClickListener(new NoDoubleClickListener2() {
            @Override
            protected void onNoDoubleClick(View v) {
                DelegatePendingFragment.this.exit();
            }
        });


    }

    @Override
    public Bundle getIArguments() {
        return getArguments();
    }
}
