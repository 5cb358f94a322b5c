/*
 * Turns the page's arguments into a result. A Fail state shows the node's response code, and
 * TimeOut shows the time-out text. Otherwise the hash of the first transaction is polled from the
 * model until its block is confirmed or MAX_TRIES queries are used up. Retries are posted on a
 * main-thread handler, so callbacks to the view run on the UI thread, and onDestroy drops any
 * retry still pending.
 */
package com.velrarex.wallet.business.tabassets.confirm.core.pending;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.velrarex.tron_base.frame.net.ICallback;
import com.velrarex.tron_base.frame.net.IObserver;
import com.velrarex.wallet.R;
import com.velrarex.wallet.bean.token.TransactionInfoBean;
import com.velrarex.wallet.business.tabassets.confirm.parambuilder.bean.BaseParam;

import io.reactivex.disposables.Disposable;

import org.tron.api.GrpcAPI;
import org.tron.common.utils.TransactionUtils;
import org.tron.protos.Protocol;

/**
 * A failed broadcast shows its node's answer at once; an accepted one asks the backend for the
 * transaction until its block is confirmed, then shows success or the contract's failure.
 */
public class ConfirmPendingPresenter extends ConfirmPendingContract.Presenter {
    /**
     * At most 5 queries with 4 waits of 3000 ms between them, about 12 seconds plus request time,
     * before the time-out text is shown.
     */
    static final int MAX_TRIES = 5;
    static final long RETRY_DELAY_MS = 3000;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private BaseParam param;
    private int unsuccessful;

    @Override
    protected void onStart() {
    }

    @Override
    public void initData() {
        Bundle args = mView.getIArguments();
        // Without arguments, neither onSuccess nor onFail is called, so the page never shows a
        // result.
        if (args == null) {
            return;
        }
        param = args.getParcelable(Keys.BaseParam);
        unsuccessful = args.getInt(Keys.UnsuccessfulTransactions);
        State state = (State) args.getSerializable(Keys.StateKey);
        if (state == State.Fail) {
            mView.onFail(param, unsuccessful, failMessage(args.getByteArray(Keys.RPCReturn)));
        } else if (state == State.TimeOut) {
            mView.onFail(param, unsuccessful, mView.getIContext().getString(R.string.time_out));
        } else {
            try {
                Protocol.Transaction transaction = Protocol.Transaction.parseFrom(
                        param.getTransactionBean().getBytes().get(0));
                query(TransactionUtils.getTransactionHash(transaction), 1);
            } catch (Exception e) {
                // A parse error or a missing first transaction ends in failure, showing the
                // exception's message.
                mView.onFail(param, unsuccessful, e.getMessage());
            }
        }
    }

    private String failMessage(byte[] rpcReturn) {
        try {
            // Shows the name of the node's response code enum constant; a missing or unparsable
            // answer falls back to the generic text.
            return GrpcAPI.Return.parseFrom(rpcReturn).getCode().name();
        } catch (Exception e) {
            return mView.getIContext().getString(R.string.confirm_broadcast_fail);
        }
    }

    private void query(String hash, int tries) {
        mModel.getTransactionInfo(hash).subscribe(new IObserver<>(new ICallback<TransactionInfoBean>() {
            @Override
            public void onResponse(String tag, TransactionInfoBean info) {
                // A missing or unconfirmed result is retried the same way as a failed request.
                if (info == null || !info.isConfirmed()) {
                    retry(hash, tries);
                } else if ("SUCCESS".equals(info.getContractRet())) {
                    mView.onSuccess(info, param);
                } else {
                    mView.onFail(param, unsuccessful, info.getContractRet());
                }
            }

            @Override
            public void onFailure(String tag, String message) {
                retry(hash, tries);
            }

            @Override
            public void onSubscribe(Disposable d) {
                // Handing the subscription to mRxManager ties it to the presenter's lifecycle.
                mRxManager.add(d);
            }
        }, "ConfirmPendingPresenter_info"));
    }

    private void retry(String hash, int tries) {
        // tries counts the queries already made: after query 1 through 4 a new query is scheduled,
        // and once query 5 is unconfirmed the page fails with the time-out text.
        if (tries >= MAX_TRIES) {
            mView.onFail(param, unsuccessful, mView.getIContext().getString(R.string.time_out));
            return;
        }
        handler.postDelayed(() -> {
            // Skips the query if the view or its context is gone by the time the delay ends.
            if (mView != null && mView.getIContext() != null) {
                query(hash, tries + 1);
            }
        }, RETRY_DELAY_MS);
    }

    @Override
    public void onDestroy() {
        // Removes pending retries so no query runs after the presenter is destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
