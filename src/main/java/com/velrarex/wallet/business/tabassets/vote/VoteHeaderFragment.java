/*
 * Fills the vote header from data the host pushes in; setAddress, setAccount, setApr and
 * setCanReward each update their own part. setAccount also builds the ResourcesBean that supplies
 * the vote counts and the vote button's available votes. processData only wires buttons, so voting
 * does nothing until an account is set, and claiming needs the address. A claim builds a
 * withdraw-balance transaction on a background thread and opens the confirm screen.
 */
package com.velrarex.wallet.business.tabassets.vote;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velrarex.tron_base.frame.base.BaseFragment;
import com.velrarex.tron_base.frame.base.EmptyModel;
import com.velrarex.tron_base.frame.base.EmptyPresenter;
import com.velrarex.wallet.R;
import com.velrarex.wallet.business.tabassets.confirm.core.ConfirmTransactionNewActivity;
import com.velrarex.wallet.business.tabassets.confirm.parambuilder.bean.WithdrawParam;
import com.velrarex.wallet.business.tabassets.stakev2.managementv2.ResourceManagementV2Activity;
import com.velrarex.wallet.business.tabassets.stakev2.managementv2.ResourcesBean;
import com.velrarex.wallet.business.tabassets.vote.component.VoteSelectSRActivity;
import com.velrarex.wallet.utils.DataStatHelper;

import java.nio.charset.StandardCharsets;
import java.util.Locale;

import org.tron.api.GrpcAPI;
import org.tron.net.TronAPI;
import org.tron.protos.Protocol;
import org.tron.walletserver.StringTronUtil;

/**
 * Head of the vote home: voting rights (total, voted, available), APR, available TRX and the
 * claimable reward, with the vote, stake and tips buttons.
 */
public class VoteHeaderFragment extends BaseFragment<EmptyPresenter, EmptyModel> {
    TextView tvAvailableVotes;
    TextView tvTotalVotes;
    TextView tvVoted;
    TextView tvApr;
    TextView tvAvailableTrx;
    TextView tvProfit;
    RelativeLayout rlProfitContainer;
    View btnGetProfit;
    RelativeLayout btnVote;
    View btnPromote;
    View aprContainer;
    TextView tvAprTitle;
    View llVotingRightsContainer;
    View toStake;
    TextView tvAvailableTitle;
    View llVotingContainer;
    View ivTips;

    /**
     * Base58 address set by setAddress; used by both the vote screen and the claim.
     */
    private String address;
    private Protocol.Account account;
    private ResourcesBean resources;

    @Override
    protected int setLayout() {
        return R.layout.fg_vote_header;
    }

    @Override
    protected void processData() {
        // The account check also covers resources, because setAccount assigns both in the same
        // call.
        btnVote.setOnClickListener(v -> {
            if (account != null) {
                VoteSelectSRActivity.start(getContext(), account, false, address, null, null, 30,
                        resources.getVotingTps(), false, DataStatHelper.StatAction.Vote);
            }
        });
        btnGetProfit.setOnClickListener(v -> claim());
        toStake.setOnClickListener(v -> ResourceManagementV2Activity.start(getContext(), 0));
        ivTips.setOnClickListener(v -> toast(getString(R.string.vote_tips)));
    }

    /** Withdraws the reward through the node and confirms it; a refusal is told. */
    private void claim() {
        // address must be set first; it is decoded on the UI thread before the request starts.
        byte[] owner = StringTronUtil.decodeFromBase58Check(address);
        runOnBackgroundThread(() -> {
            GrpcAPI.TransactionExtention ext = TronAPI.createWithdrawBalanceTransaction2(owner);
            runOnUIThread(() -> {
                // No transaction means the node refused; its message is shown as UTF-8 text.
                if (!ext.hasTransaction()) {
                    toast(ext.getResult().getMessage().toString(StandardCharsets.UTF_8));
                    return;
                }
                ConfirmTransactionNewActivity.startActivity(getContext(),
                        new WithdrawParam(address, ext.getTransaction(), true), false);
            });
        });
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * Needs the views to exist; resources is rebuilt on every call with a null second argument,
     * and balance and allowance are sun shown as TRX.
     */
    public void setAccount(Protocol.Account account) {
        this.account = account;
        resources = ResourcesBean.build(account, null);
        tvTotalVotes.setText(String.valueOf(resources.getTotalTps()));
        tvVoted.setText(String.valueOf(resources.getVotedTps()));
        tvAvailableVotes.setText(String.valueOf(resources.getVotingTps()));
        tvAvailableTrx.setText(trx(account.getBalance()));
        tvProfit.setText(trx(account.getAllowance()));
    }

    public void setApr(double apr) {
        // apr is already a percentage: 7.5 shows as 7.50%, with a dot in any locale.
        tvApr.setText(String.format(Locale.US, "%.2f%%", apr));
    }

    public void setCanReward(boolean canReward) {
        // Only enables or disables the claim button; the reward amount comes from setAccount.
        btnGetProfit.setEnabled(canReward);
    }

    private static String trx(long sun) {
        // Six fixed decimals with a dot: 1,234,500 sun gives 1.234500.
        return String.format(Locale.US, "%.6f", sun / 1_000_000d);
    }
}
