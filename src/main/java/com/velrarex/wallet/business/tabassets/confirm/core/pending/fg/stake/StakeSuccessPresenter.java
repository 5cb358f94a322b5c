/*
 * Loads the account, its resources and a witness list, suggests how to split the account's voting
 * power across those witnesses, and lets the user cast that vote or open the full witness picker.
 * initVoteData fills the view's list and clears isLoading; voteToProfit later reads that list to
 * build a vote transaction for the confirm screen. voteToProfit and startOtherVote both fetch the
 * account again, check owner permission and fall back to a multisig prompt when it is missing.
 * controllerAddress from onStart, and account and mResourcesBean from the load, are shared across
 * these calls, and several bus events close the view.
 */
package com.velrarex.wallet.business.tabassets.confirm.core.pending.fg.stake;

import android.content.Context;
import android.os.Bundle;
import android.util.Pair;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.velrarex.tron_base.frame.interfaces.OnMainThread;
import com.velrarex.tron_base.frame.net.ICallback;
import com.velrarex.tron_base.frame.net.IObserver;
import com.velrarex.tron_base.frame.net.IRequest;
import com.velrarex.tron_base.frame.utils.AppContextUtil;
import com.velrarex.wallet.R;
import com.velrarex.wallet.bean.vote.WitnessOutput;
import com.velrarex.wallet.business.tabassets.confirm.core.ConfirmTransactionNewActivity;
import com.velrarex.wallet.business.tabassets.confirm.parambuilder.utils.ParamBuildUtils;
import com.velrarex.wallet.business.tabassets.mutil.MultiSelectAddressActivity;
import com.velrarex.wallet.business.tabassets.mutil.bean.MultiSignPermissionData;
import com.velrarex.wallet.business.tabassets.mutil.bean.MultiSourcePageEnum;
import com.velrarex.wallet.business.tabassets.stakev2.managementv2.ResourcesBean;
import com.velrarex.wallet.business.tabassets.vote.component.VoteSelectSRActivity;
import com.velrarex.wallet.business.tabassets.vote.fastvote.VoteWitnessBean;
import com.velrarex.wallet.config.TronConfig;
import com.velrarex.wallet.customview.ConfirmCustomPopupView;
import com.velrarex.wallet.customview.WrapContentLinearLayoutManager;
import com.velrarex.wallet.ledger.bleclient.RxSchedulers2;
import com.velrarex.wallet.utils.DataStatHelper;
import com.velrarex.wallet.utils.SamsungMultisignUtils;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function3;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.tron.api.GrpcAPI;
import org.tron.net.SpAPI;
import org.tron.net.TronAPI;
import org.tron.net.WalletUtils;
import org.tron.protos.Protocol;
import org.tron.walletserver.LedgerWallet;
import org.tron.walletserver.StringTronUtil;
import org.tron.walletserver.Wallet;

/**
 * onStart must run before initVoteData, voteToProfit or startOtherVote, because every request here
 * is keyed by controllerAddress, which only onStart sets.
 */
public class StakeSuccessPresenter extends StakeSuccessContract.Presenter {

    /**
     * Owner of every account query and of the vote transaction; taken from the selected wallet in
     * onStart and left null when no wallet is selected.
     */
    String controllerAddress;
    /**
     * Handed unchanged to the witness picker opened by startOtherVote.
     */
    MultiSignPermissionData permissionData;
    /**
     * Account returned by the zipped load in initVoteData; the Samsung multi-owner check in
     * voteToProfit reads this copy.
     */
    Protocol.Account account;
    /**
     * Created only after a successful load; its data is the vote list that voteToProfit converts
     * into the transaction.
     */
    StakeSuccessVoteAdapter adapter;
    /**
     * Built from the loaded account and resource message; its voting total drives both the
     * suggested split and the total passed to the witness picker.
     */
    ResourcesBean mResourcesBean;
    /**
     * Stays true until the witness and resource load succeeds, so voteToProfit does nothing before
     * that. After a failed load it stays true and the button never acts.
     */
    boolean isLoading = true;

    /**
     * Registers five bus events that each close the screen; every handler skips the exit when no
     * view is attached.
     */
    @Override
    protected void onStart() {
        Wallet wallet = WalletUtils.getSelectedWallet();
        if (wallet != null) {
            controllerAddress = wallet.getAddress();
        }
        mRxManager.on("Vote_PENDING", o -> {
            if (mView != null) {
                mView.exit();
            }
        });
        mRxManager.on("VOTE_SUCCESS", o -> {
            if (mView != null) {
                mView.exit();
            }
        });
        mRxManager.on("VOTE_TO_MUTIL_SIGN_VOTE", o -> {
            if (mView != null) {
                mView.exit();
            }
        });

        mRxManager.on("BroadcastSuccess", o -> {
            if (mView != null) {
                mView.exit();
            }
        });
        mRxManager.on("BroadcastSuccess2", o -> {
            if (mView != null) {
                mView.exit();
            }
        });
    }

    @Override
    public void initVoteData() {
        // zip emits only once all three requests have emitted, so the combiner always sees an
        // account, its resources and the witness list together; an error from any of them ends the
        // stream and reaches onFailure instead.
        Observable.zip(
                mModel.getAccount(null, controllerAddress),
                mModel.getAccountResourceMessage(null, controllerAddress),
                mModel.requestWitnessList(controllerAddress, 0, 6, 3, 1),
                (Function3<Protocol.Account, GrpcAPI.AccountResourceMessage, WitnessOutput, Pair<Long, ArrayList<VoteWitnessBean>>>) (account, accountRes, witnessOutput) -> {
                    // Kept for the Samsung multi-owner check in voteToProfit, which reads it
                    // without fetching again.
                    StakeSuccessPresenter.this.account = account;
                    mResourcesBean = ResourcesBean.build(account, accountRes);
                    long tpsAmount = mResourcesBean.getVotingTps();
                    ArrayList<VoteWitnessBean> beans = new ArrayList<VoteWitnessBean>();
                    // With two votes or fewer, everything goes to the first witness in the list,
                    // e.g. a total of 2 yields one row with count 2. This branch still needs the
                    // list to be non-empty.
                    if (tpsAmount <= 2) {
                        VoteWitnessBean b = new VoteWitnessBean();
                        b.setDataBean(witnessOutput.getData().get(0));
                        b.setVisibility(false);
                        b.setVoteCount(String.valueOf(tpsAmount));
                        beans.add(b);
                    } else {
                        // Votes are split evenly; the remainder goes to the first witness
                        long remainder = tpsAmount % witnessOutput.getData().size();
                        for (int i = 0; i < witnessOutput.getData().size(); i++) {
                            VoteWitnessBean b = new VoteWitnessBean();
                            b.setDataBean(witnessOutput.getData().get(i));
                            b.setVisibility(false);
                            // Each witness gets the integer share. For example, 10 votes over 3
                            // witnesses gives a share of 3 and a remainder of 1, so the rows are
                            // 4, 3 and 3. With 11 votes the remainder is 2, so the rows are 5, 3
                            // and 3.
                            long count = tpsAmount / witnessOutput.getData().size();
                            // This branch is only reached when the total exceeds 2, so this test
                            // always holds here; only a remainder of 1 or 2 is added, and only at
                            // index 0.
                            if (tpsAmount >= 3) {
                                switch ((int) remainder) {
                                    case 1:
                                        if (i == 0) {
                                            count += remainder;
                                        }
                                        break;
                                    case 2:
                                        if (i == 0) {
                                            count += remainder;
                                        }
                                        break;
                                    default:
                                        break;
                                }
                            }
                            b.setVoteCount(String.valueOf(count));
                            beans.add(b);
                        }
                    }
                    // The pair carries the total for the APR display and the rows for the list;
                    // the combiner never builds either half as null.
                    return new Pair<Long, ArrayList<VoteWitnessBean>>(tpsAmount, beans);
                }
        )
        .compose(RxSchedulers2.io_main()).subscribe(new IObserver<>(new ICallback<Pair<Long, ArrayList<VoteWitnessBean>>>() {
            @Override
            public void onResponse(String status, Pair<Long, ArrayList<VoteWitnessBean>> listPair) {
                // The adapter is created only here, and only when both halves of the pair are
                // present. voteToProfit relies on this through the isLoading flag.
                mView.dismissLoadingDialog();
                // Since the combiner always fills both halves, this check passes whenever the load
                // reaches onResponse.
                if (listPair.first != null && listPair.second != null) {
                    long tpsAmount = listPair.first;
                    ArrayList<VoteWitnessBean> voteWitnessBeans = listPair.second;
                    mView.updateVoteApr(voteWitnessBeans, tpsAmount);

                    mView.showVotes();
                    // The adapter wraps the same list that voteToProfit later reads back through
                    // getData.
                    adapter = new StakeSuccessVoteAdapter(mView.getIContext(), voteWitnessBeans);
                    WrapContentLinearLayoutManager linearLayoutManager = new WrapContentLinearLayoutManager(mView.getIContext(), LinearLayoutManager.VERTICAL, false);
                    mView.getRecyclerView().setLayoutManager(linearLayoutManager);
                    mView.getRecyclerView().setAdapter(adapter);
                }
                // This is cleared only on a successful response, which is what unlocks
                // voteToProfit.
                isLoading = false;
            }

            @Override
            public void onFailure(String status, String msg) {
                // isLoading is not touched here, so a failed load leaves the vote button inert.
                mView.showLoadFailed();
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                // The subscription is handed to mRxManager along with the bus listeners registered
                // in onStart.
                mRxManager.add(disposable);
            }
        }, "UnStakeV2Presenter_GetRes"));
    }


    @Override
    public void voteToProfit() {
        if (isLoading) {
            return;
        }
        // On the Shasta network the button only closes the screen and never builds a vote.
        if (IRequest.ENVIRONMENT == IRequest.NET_ENVIRONMENT.SHASTA) {
            mView.exit();
            return;
        }
        Wallet selectedWallet = WalletUtils.getSelectedWallet();
        final DataStatHelper.StatAction statAction = DataStatHelper.StatAction.Vote;
        // Both maps are keyed by witness address, so a repeated address keeps the last row's count
        // and name. Counts stay as the strings that initVoteData stored.
        HashMap<String, String> witnessVotes = new HashMap<>();
        HashMap<String, String> witnessNames = new HashMap<>();
        final List<VoteWitnessBean> data = adapter.getData();
        for (int i = 0; i < data.size(); i++) {
            final VoteWitnessBean voteWitnessBean = data.get(i);
            witnessVotes.put(voteWitnessBean.getDataBean().getAddress(), voteWitnessBean.getVoteCount());
            witnessNames.put(voteWitnessBean.getDataBean().getAddress(), voteWitnessBean.getDataBean().getName());
        }


        if (selectedWallet != null) {
            // A watch-only wallet is refused only when the current chain is not the main chain.
            if (selectedWallet.isWatchOnly() && !SpAPI.THIS.getCurrentChain().isMainChain) {
                mView.toast(mView.getIContext().getString(R.string.no_support));
                return;
            }
            // This check uses the account cached by initVoteData rather than a fresh fetch.
            if (SamsungMultisignUtils.isSamsungMultiOwner(controllerAddress, account.getOwnerPermission())) {
                mView.toast(mView.getIContext().getString(R.string.no_samsung_to_shield));
                return;
            }
        }


        // The limits count distinct addresses in the map, not rows in the adapter.
        if (witnessVotes.size() > 30) {
            mView.toast(mView.getIContext().getString(R.string.vote_sr_less_than_30));
            return;
        }

        // Ledger wallets get the tighter limit of five witnesses on top of the limit of thirty.
        if (LedgerWallet.isLedger(selectedWallet)) {
            if (witnessVotes.size() > 5) {
                mView.toast(mView.getIContext().getString(R.string.vote_ledger_less_than_five));
                return;
            }
        }

        mView.showLoadingDialog();
        mView.runOnBackgroundThread(() -> {
            // The account is fetched again so that the owner-permission check sees its current
            // permissions, not the copy from the initial load.
            mModel.getAccount(null, controllerAddress).subscribe(new Consumer<Protocol.Account>() {
                @Override
                public void accept(Protocol.Account account) throws Exception {
                    if (account != null) {
                        // The flag defaults to true, so an exception thrown during the permission
                        // check lets the vote continue.
                        boolean hasOwnerPermission = true;
                        try {
                            hasOwnerPermission = WalletUtils.checkHaveOwnerPermissions(selectedWallet.getAddress(), account.getOwnerPermission());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (!hasOwnerPermission) {
                            mView.runOnUIThread(new OnMainThread() {
                                @Override
                                public void doInUIThread() {
                                    mView.dismissLoadingDialog();
                                    showMultiSignDialog();
                                }
                            });
                            return;
                        }

                        // The transaction is built here, off the UI thread. The Base58Check
                        // controller address is decoded to raw bytes and paired with the
                        // address-to-count map.
                        GrpcAPI.TransactionExtention transactionExtention = TronAPI.createVoteWitnessTransaction2(
                                StringTronUtil.decodeFromBase58Check(controllerAddress),
                                witnessVotes);
                        mView.runOnUIThread(new OnMainThread() {
                            @Override
                            public void doInUIThread() {
                                mView.dismissLoadingDialog();
                                Bundle bundle = new Bundle();
                                bundle.putString("event", "vote");
                                Context context = AppContextUtil.getContext();
                                try {
                                    // The transaction counts as usable only if the extension is
                                    // present, carries a result and its transaction renders to
                                    // non-empty text; anything else takes the failure path below.
                                    if (transactionExtention != null && transactionExtention.hasResult() && !"".equals(transactionExtention.getTransaction().toString())) {
                                        Protocol.Transaction transaction = transactionExtention.getTransaction();
                                        if (transaction != null) {
                                            bundle.putString("value", "1");
                                            FirebaseAnalytics.getInstance(context).logEvent("Click_vote_button", bundle);
                                            // Shared configuration is set just before the confirm
                                            // screen opens, so that screen reads this value.
                                            TronConfig.currentPwdType = 9;
                                            // The builder receives both maps plus the APR text
                                            // from the view; the final flag is true only for
                                            // wallets whose create type is 7.
                                            ConfirmTransactionNewActivity.startActivity(
                                                    context,
                                                    ParamBuildUtils.getVoteTransactionParamBuilder(
                                                            witnessNames,
                                                            witnessVotes,
                                                            true,
                                                            1,
                                                            transaction,
                                                            3,
                                                            controllerAddress,
                                                            0L,
                                                            "",
                                                            true,
                                                            statAction,
                                                            mView.getFormatApr()),
                                                    selectedWallet.getCreateType() == 7);
                                        } else {
                                            bundle.putString("value", "0");
                                            FirebaseAnalytics.getInstance(context).logEvent("Click_vote_button", bundle);
                                            mView.toast(mView.getIContext().getString(R.string.time_out));
                                        }
                                    } else {
                                        bundle.putString("value", "0");
                                        FirebaseAnalytics.getInstance(context).logEvent("Click_vote_button", bundle);
                                        // Only a contract-validation code gets a specific message;
                                        // a missing extension or any other code falls back to the
                                        // time-out message.
                                        if (transactionExtention != null && transactionExtention.hasResult() && GrpcAPI.Return.response_code.CONTRACT_VALIDATE_ERROR_VALUE == transactionExtention.getResult().getCode().getNumber()) {
                                            mView.toast(mView.getIContext().getString(R.string.CONTRACT_VALIDATE_ERROR));
                                        } else {
                                            mView.toast(mView.getIContext().getString(R.string.time_out));
                                        }
                                    }
                                } catch (Exception e) {
                                    bundle.putString("value", "1");
                                    FirebaseAnalytics.getInstance(context).logEvent("Click_vote_button", bundle);
                                    e.printStackTrace();
                                    mView.toast(mView.getIContext().getString(R.string.time_out));
                                }

                            }
                        });
                    }
                }
            }, throwable -> mView.runOnUIThread(() -> {
                // A failed account request or vote build drops the loading dialog and says so.
                mView.dismissLoadingDialog();
                mView.toast(mView.getIContext().getString(R.string.time_out));
            }));
        });


    }

    /**
     * Opens the full witness picker after the same fresh owner-permission check; the isLoading
     * guard is not applied here.
     */
    @Override
    public void startOtherVote() {
        mView.showLoadingDialog();
        mView.runOnBackgroundThread(() -> {
            mModel.getAccount(null, controllerAddress).subscribe(new Consumer<Protocol.Account>() {
                @Override
                public void accept(Protocol.Account account) throws Exception {
                    if (account != null) {
                        boolean hasOwnerPermission = true;
                        try {
                            // Unlike voteToProfit, this checks controllerAddress rather than the
                            // selected wallet's own address.
                            hasOwnerPermission = WalletUtils.checkHaveOwnerPermissions(controllerAddress, account.getOwnerPermission());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (!hasOwnerPermission) {
                            mView.runOnUIThread(new OnMainThread() {
                                @Override
                                public void doInUIThread() {
                                    mView.dismissLoadingDialog();
                                    showMultiSignDialog();
                                }
                            });
                            return;
                        }

                        // The voting total comes from mResourcesBean, which is filled by
                        // initVoteData's combiner, so this expects that load to have completed.
                        long tps = mResourcesBean.getVotingTps();
                        mView.runOnUIThread(new OnMainThread() {
                            @Override
                            public void doInUIThread() {
                                mView.dismissLoadingDialog();
                                // The picker receives the freshly fetched account, the controller
                                // address, permissionData and the voting total computed above.
                                VoteSelectSRActivity.start(
                                        mView.getIContext(), account, false, controllerAddress, null,
                                        permissionData, 5,
                                        tps,
                                        true, DataStatHelper.StatAction.Vote
                                );
                            }
                        });
                    }
                }
            }, throwable -> mView.runOnUIThread(() -> {
                // A failed account request drops the loading dialog and says so.
                mView.dismissLoadingDialog();
                mView.toast(mView.getIContext().getString(R.string.time_out));
            }));
        });
    }

    /**
     * Confirming the popup leads to checkAndEnterMultiSign; the dismiss callback and the cancel
     * listener do nothing beyond closing it.
     */
    final void showMultiSignDialog() {
        String title = mView.getIContext().getString(R.string.vote_no_owner_permission);
        ConfirmCustomPopupView.getBuilder(mView.getIContext())
                .setTitle(title)
                .setTitleSize(16)
                .setPopupCallback(new SimpleCallback() {
                    @Override
                    public void onDismiss(BasePopupView popupView) {

                    }
                })
                .setConfirmText(mView.getIContext().getString(R.string.multisig))
                .setCancleListener(v -> {

                })
                .setConfirmListener(v -> {
                    checkAndEnterMultiSign();
                }).build().show();
    }


    private void checkAndEnterMultiSign() {
        // Any environment other than Shasta is treated as mainnet here, so only Shasta gets the
        // refusal toast.
        boolean isMainnet = IRequest.ENVIRONMENT != IRequest.NET_ENVIRONMENT.SHASTA;
        if (isMainnet) {
            enterMultiSign();
        } else {
            mView.toast(mView.getIContext().getString(R.string.shasta_no_multi_sign));
        }
    }


    private void enterMultiSign() {
        // Any Throwable raised while launching the address picker is printed and swallowed, which
        // leaves the user on the current screen.
        try {
            MultiSelectAddressActivity.start(mView.getIContext(), MultiSourcePageEnum.Vote);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }
}
