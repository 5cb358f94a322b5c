package com.velrarex.wallet.business.tabassets.vote.component;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.velrarex.tron_base.frame.base.BaseActivity;
import com.velrarex.tron_base.frame.base.EmptyModel;
import com.velrarex.tron_base.frame.base.EmptyPresenter;
import com.velrarex.wallet.R;
import com.velrarex.wallet.business.tabassets.mutil.bean.MultiSignPermissionData;
import com.velrarex.wallet.business.tabassets.vote.fastvote.VoteWitnessBean;
import com.velrarex.wallet.utils.DataStatHelper;

import java.util.List;

import org.tron.protos.Protocol;

/**
 * Picking witnesses to vote for by hand, for an address with the given voting power.
 */
public class VoteSelectSRActivity extends BaseActivity<EmptyPresenter, EmptyModel> {
    static final String ADDRESS = "address";
    static final String TPS = "tps";

    public static void start(Context context, Protocol.Account account, boolean isMultiSign, String address,
                             List<VoteWitnessBean> selected, MultiSignPermissionData permissionData,
                             int maxCount, long tps, boolean fromStake, DataStatHelper.StatAction statAction) {
        Intent intent = new Intent(context, VoteSelectSRActivity.class);
        intent.putExtra(ADDRESS, address);
        intent.putExtra(TPS, tps);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void setLayout() {
        setView(R.layout.ac_vote_select_sr, 1);
        setHeaderBar(getString(R.string.vote_select_sr));
    }

    @Override
    protected void onLeftButtonClick() {
        finish();
    }

    @Override
    protected void processData() {
        ((TextView) findViewById(R.id.tv_address)).setText(getIntent().getStringExtra(ADDRESS));
        ((TextView) findViewById(R.id.tv_votes)).setText(
                getString(R.string.stake_success_votes, getIntent().getLongExtra(TPS, 0)));
    }
}
