/*
 * Builds the vote home in processData. It puts a VoteHeaderFragment into fl_header and gives it
 * the presenter's current address. It then wires pull-to-refresh to the presenter and starts the
 * presenter along with two side requests, one for the APR and one for the reward status. The
 * presenter answers through the contract methods: onGetAccount fills the header and ends the
 * refresh, and onRefreshAddressChanged re-points the header and reloads the APR and reward. header
 * and frameLayout are set only in processData, so every callback that uses them depends on it
 * having run first.
 */
package com.velrarex.wallet.business.tabassets.vote;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.velrarex.tron_base.frame.base.BaseActivity;
import com.velrarex.tron_base.frame.net.ICallback;
import com.velrarex.tron_base.frame.net.IObserver;
import com.velrarex.wallet.R;
import com.velrarex.wallet.bean.vote.RewardOutput;
import com.velrarex.wallet.bean.vote.WitnessOutput;
import com.velrarex.wallet.customview.ptr.PtrFrameLayout;
import com.velrarex.wallet.customview.ptr.PtrHTFrameLayout;
import com.velrarex.wallet.customview.ptr.PtrHandler;

import io.reactivex.disposables.Disposable;

import org.tron.protos.Protocol;

/**
 * The vote home: the header with the selected account's voting rights, pulled down to refresh; a
 * changed address comes back through onActivityResult.
 */
public class VoteNewActivity extends BaseActivity<VoteNewPresenter, VoteNewModel> implements VoteNewContract.View {
    private VoteHeaderFragment header;
    private PtrHTFrameLayout frameLayout;

    @Override
    protected void setLayout() {
        setView(R.layout.ac_vote_new, 1);
        setHeaderBar(getString(R.string.vote_title));
    }

    @Override
    protected void onLeftButtonClick() {
        finish();
    }

    @Override
    protected void processData() {
        // A finishing activity gets no header, refresh handler or requests.
        if (isFinishing()) {
            return;
        }
        header = new VoteHeaderFragment();
        // commitNow runs the transaction at once instead of queuing it, so the fragment is already
        // added when setAddress is called on it.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_header, header).commitNow();
        header.setAddress(mPresenter.getCurrentAddress());
        frameLayout = findViewById(R.id.rc_frame);
        frameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View headerView) {
                // A pull is allowed at any time, whatever the content's scroll position.
                return true;
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                onRefresh();
            }
        });
        // The presenter is started before the APR and reward requests, which this activity makes
        // itself rather than the presenter.
        mPresenter.init();
        loadAprAndReward();
    }

    private void loadAprAndReward() {
        // The APR shown is the highest annualized income over all witnesses, starting from 0.
        // Incomes of 3.2, 4.5 and 4.1 give 4.5, and an empty list gives 0. A failure leaves the
        // header's APR as it was.
        mModel.getWitnessList().subscribe(new IObserver<>(new ICallback<WitnessOutput>() {
            @Override
            public void onResponse(String tag, WitnessOutput output) {
                double apr = 0;
                for (WitnessOutput.DataBean bean : output.getData()) {
                    apr = Math.max(apr, bean.getAnnualized_income());
                }
                header.setApr(apr);
            }

            @Override
            public void onFailure(String tag, String message) {
            }

            @Override
            public void onSubscribe(Disposable d) {
                // Both subscriptions are handed to the presenter's RxManager rather than kept in
                // this class.
                mPresenter.mRxManager.add(d);
            }
        }, "VoteNew_witness"));
        mModel.canReward(mPresenter.getCurrentAddress()).subscribe(new IObserver<>(new ICallback<RewardOutput>() {
            @Override
            public void onResponse(String tag, RewardOutput output) {
                header.setCanReward(output.reward);
            }

            @Override
            public void onFailure(String tag, String message) {
                // A failed check shows the reward as unavailable instead of leaving whatever the
                // header showed before.
                header.setCanReward(false);
            }

            @Override
            public void onSubscribe(Disposable d) {
                mPresenter.mRxManager.add(d);
            }
        }, "VoteNew_reward"));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mPresenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onGetAccount(Protocol.Account account) {
        header.setAccount(account);
        // Receiving the account is what ends the pull-to-refresh spinner.
        hideRefresh();
    }

    @Override
    public Fragment getContentView() {
        return header;
    }

    @Override
    public PtrHTFrameLayout getFrameLayout() {
        return frameLayout;
    }

    @Override
    public void hideRefresh() {
        frameLayout.refreshComplete();
    }

    @Override
    public void onRefreshAddressChanged(String address) {
        header.setAddress(address);
        // The APR request takes no address, but it is reloaded along with the reward status, which
        // does.
        loadAprAndReward();
    }

    @Override
    public void onRefresh() {
        // A pull only asks the presenter for data; the spinner keeps going until hideRefresh runs,
        // as it does from onGetAccount.
        mPresenter.getData();
    }
}
