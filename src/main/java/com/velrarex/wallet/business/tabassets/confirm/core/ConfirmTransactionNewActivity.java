/*
 * Confirms and sends the transactions held by a BaseParam. startActivity and startForResult pass
 * the param in the intent, and processData shows its owner address and detail and wires the
 * confirm button. confirm looks up the owner wallet on the UI thread. It then unlocks that wallet
 * with the entered password, signs and broadcasts every transaction in order on a background
 * thread, and collects one overall state, a count of failures and the last rejected node answer.
 * showResult then sets the activity result and swaps in the result page that resultPage picks for
 * the param's class.
 */
package com.velrarex.wallet.business.tabassets.confirm.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.velrarex.tron_base.frame.base.BaseActivity;
import com.velrarex.tron_base.frame.base.EmptyModel;
import com.velrarex.tron_base.frame.base.EmptyPresenter;
import com.velrarex.wallet.R;
import com.velrarex.wallet.business.tabassets.confirm.core.pending.ConfirmPendingFragment;
import com.velrarex.wallet.business.tabassets.confirm.core.pending.Keys;
import com.velrarex.wallet.business.tabassets.confirm.core.pending.State;
import com.velrarex.wallet.business.tabassets.confirm.core.pending.fg.resourcedelegate.DelegatePendingFragment;
import com.velrarex.wallet.business.tabassets.confirm.core.pending.fg.resourcedelegate.UnDelegatePendingFragment;
import com.velrarex.wallet.business.tabassets.confirm.core.pending.fg.resourcedelegate.WithdrawPendingFragment;
import com.velrarex.wallet.business.tabassets.confirm.parambuilder.bean.BaseParam;
import com.velrarex.wallet.business.tabassets.confirm.parambuilder.bean.DelegatedResourceParam;
import com.velrarex.wallet.business.tabassets.confirm.parambuilder.bean.UnDelegatedResourceParam;
import com.velrarex.wallet.business.tabassets.confirm.parambuilder.bean.WithdrawParam;

import org.tron.api.GrpcAPI;
import org.tron.common.utils.TransactionUtils;
import org.tron.net.TronAPI;
import org.tron.net.WalletUtils;
import org.tron.protos.Protocol;
import org.tron.walletserver.ConnectErrorException;
import org.tron.walletserver.Wallet;

/**
 * The one confirm screen: shows the param, asks the owner wallet's password, signs each transaction
 * with the wallet's key, broadcasts it through the node and shows the result page for the param's
 * kind.
 */
public class ConfirmTransactionNewActivity extends BaseActivity<EmptyPresenter, EmptyModel> {
    private BaseParam param;
    private EditText etPassword;

    public static void startActivity(Context context, BaseParam param, boolean createTypeSeven) {
        Intent intent = new Intent(context, ConfirmTransactionNewActivity.class);
        intent.putExtra(Keys.BaseParam, param);
        // Starting an activity from a context that is not an Activity requires
        // FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * The caller gets RESULT_OK only when every transaction was broadcast successfully, and
     * RESULT_CANCELED otherwise.
     */
    public static void startForResult(Activity activity, BaseParam param, int requestCode) {
        Intent intent = new Intent(activity, ConfirmTransactionNewActivity.class);
        intent.putExtra(Keys.BaseParam, param);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void setLayout() {
        setView(R.layout.ac_confirm_transaction, 1);
        setHeaderBar(getString(R.string.confirm_transaction_title));
    }

    @Override
    protected void onLeftButtonClick() {
        finish();
    }

    @Override
    protected void processData() {
        param = getIntent().getParcelableExtra(Keys.BaseParam);
        etPassword = findViewById(R.id.et_password);
        ((TextView) findViewById(R.id.tv_owner)).setText(param.getOwnerAddress());
        ((TextView) findViewById(R.id.tv_detail)).setText(param.getDetail(this));
        findViewById(R.id.btn_confirm).setOnClickListener(v -> confirm());
    }

    private void confirm() {
        String password = etPassword.getText().toString();
        // Looks the wallet up by address first, then falls back to WalletUtils.getWallet with the
        // same string; with neither found, nothing is sent.
        Wallet owner = WalletUtils.getWalletForAddress(param.getOwnerAddress());
        if (owner == null) {
            owner = WalletUtils.getWallet(param.getOwnerAddress());
        }
        if (owner == null) {
            toast(getString(R.string.confirm_no_wallet));
            return;
        }
        // Read on the UI thread so the background task only needs the name and password.
        String walletName = owner.getWalletName();
        showLoadingDialog();
        runOnBackgroundThread(() -> {
            Wallet signer = null;
            try {
                // Any exception while unlocking is treated like a wrong password: signer stays
                // null and the error toast is shown.
                signer = WalletUtils.getWallet(walletName, password);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (signer == null || signer.getECKey() == null) {
                runOnUIThread(() -> {
                    dismissLoadingDialog();
                    toast(getString(R.string.confirm_password_error));
                });
                return;
            }
            // The state starts as Success and each failure overwrites it, so the last failure
            // wins. For example, with three transactions where the second times out and the third
            // is rejected, the result is Fail with failed = 2.
            State state = State.Success;
            byte[] rpcReturn = null;
            int failed = 0;
            // Sending continues after a failure, so every transaction is tried once, in the
            // param's order.
            for (byte[] bytes : param.getTransactionBean().getBytes()) {
                try {
                    Protocol.Transaction signed = TransactionUtils.sign(Protocol.Transaction.parseFrom(bytes),
                            signer.getECKey());
                    GrpcAPI.Return result = TronAPI.broadcastTransaction2(signed);
                    if (result.getCode().getNumber() != GrpcAPI.Return.response_code.SUCCESS_VALUE) {
                        state = State.Fail;
                        // Only the last rejected answer is kept; a timeout or an exception does
                        // not set it.
                        rpcReturn = result.toByteArray();
                        failed++;
                    }
                } catch (ConnectErrorException e) {
                    state = State.TimeOut;
                    failed++;
                } catch (Exception e) {
                    e.printStackTrace();
                    state = State.Fail;
                    failed++;
                }
            }
            // Effectively final copies, which the lambda needs to capture.
            State finalState = state;
            byte[] finalReturn = rpcReturn;
            int finalFailed = failed;
            runOnUIThread(() -> {
                dismissLoadingDialog();
                showResult(finalState, finalReturn, finalFailed);
            });
        });
    }

    private void showResult(State state, byte[] rpcReturn, int failed) {
        setResult(state == State.Success ? RESULT_OK : RESULT_CANCELED);
        // Hides the password form and shows the container the result page is placed into.
        findViewById(R.id.ll_confirm).setVisibility(View.GONE);
        findViewById(R.id.fl_result).setVisibility(View.VISIBLE);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_result, resultPage(state, param, rpcReturn, failed))
                .commitAllowingStateLoss();
    }

    /**
     * The order of the instanceof checks decides the page when a param matches more than one
     * class; any other param gets the generic ConfirmPendingFragment.
     */
    static Fragment resultPage(State state, BaseParam param, byte[] rpcReturn, int failed) {
        if (param instanceof UnDelegatedResourceParam) {
            return UnDelegatePendingFragment.getInstance(state, param, rpcReturn, failed);
        } else if (param instanceof DelegatedResourceParam) {
            return DelegatePendingFragment.getInstance(state, param, rpcReturn, failed);
        } else if (param instanceof WithdrawParam) {
            return WithdrawPendingFragment.getInstance(state, param, rpcReturn, failed);
        }
        return ConfirmPendingFragment.getInstance(state, param, rpcReturn, failed);
    }
}
