/*
 * start packs everything the screen needs into Intent extras, and the screen reads them back from
 * getIntent() whenever it needs them rather than keeping them in fields. processData shows the
 * address and voting power and loads the witness list. showWitnesses then builds one row with an
 * EditText for each witness, and every edit re-runs votes(), which checks the limits and turns
 * Vote on or off. vote() takes the same map from votes() and builds the transaction off the UI
 * thread. When the node returns a transaction, it opens the confirm screen with the witness names
 * and the votes.
 */
package com.velrarex.wallet.business.tabassets.vote.component;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velrarex.tron_base.frame.base.BaseActivity;
import com.velrarex.tron_base.frame.base.EmptyModel;
import com.velrarex.tron_base.frame.base.EmptyPresenter;
import com.velrarex.tron_base.frame.net.ICallback;
import com.velrarex.tron_base.frame.net.IObserver;
import com.velrarex.wallet.R;
import com.velrarex.wallet.bean.vote.WitnessOutput;
import com.velrarex.wallet.business.tabassets.confirm.core.ConfirmTransactionNewActivity;
import com.velrarex.wallet.business.tabassets.confirm.parambuilder.utils.ParamBuildUtils;
import com.velrarex.wallet.business.tabassets.mutil.bean.MultiSignPermissionData;
import com.velrarex.wallet.business.tabassets.vote.VoteNewModel;
import com.velrarex.wallet.business.tabassets.vote.fastvote.VoteWitnessBean;
import com.velrarex.wallet.utils.DataStatHelper;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.tron.api.GrpcAPI;
import org.tron.net.TronAPI;
import org.tron.protos.Protocol;
import org.tron.walletserver.StringTronUtil;

/**
 * Picking witnesses to vote for by hand, for an address with the given voting power: each witness
 * of the backend's list with the votes typed for it (those already selected filled in), at most
 * maxCount witnesses and tps votes in all; Vote builds the vote through the node and confirms it.
 */
public class VoteSelectSRActivity extends BaseActivity<EmptyPresenter, EmptyModel> {
    /**
     * Extra keys shared by start and the reads in this class.
     */
    static final String ADDRESS = "address";
    static final String TPS = "tps";
    static final String MAX_COUNT = "maxCount";
    static final String SELECTED = "selected";
    static final String MULTI_SIGN = "isMultiSign";
    static final String STAT_ACTION = "statAction";
    /**
     * Display name by witness address, filled in by showWitnesses and passed to the confirm screen
     * with the votes.
     */
    private final HashMap<String, String> names = new HashMap<>();
    /**
     * Vote box by witness address; being a LinkedHashMap, it keeps the witness list's order when
     * votes() walks it.
     */
    private final Map<String, EditText> counts = new LinkedHashMap<>();
    private TextView tvErrorTips;
    private Button btnVote;

    public static void start(Context context, Protocol.Account account, boolean isMultiSign, String address,
                             List<VoteWitnessBean> selected, MultiSignPermissionData permissionData,
                             int maxCount, long tps, boolean fromStake, DataStatHelper.StatAction statAction) {
        Intent intent = new Intent(context, VoteSelectSRActivity.class);
        intent.putExtra(ADDRESS, address);
        intent.putExtra(TPS, tps);
        intent.putExtra(MAX_COUNT, maxCount);
        intent.putExtra(MULTI_SIGN, isMultiSign);
        intent.putExtra(STAT_ACTION, statAction);
        if (selected != null) {
            // Prefilled votes travel as a HashMap from witness address to vote-count string, which
            // is Serializable and so fits in the extras. If two entries share an address, the
            // later one wins.
            HashMap<String, String> votes = new HashMap<>();
            for (VoteWitnessBean bean : selected) {
                votes.put(bean.getDataBean().getAddress(), bean.getVoteCount());
            }
            intent.putExtra(SELECTED, votes);
        }
        // Starting an activity from a context that is not an Activity needs
        // FLAG_ACTIVITY_NEW_TASK.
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
        tvErrorTips = findViewById(R.id.tv_error_tips);
        btnVote = findViewById(R.id.btn_vote);
        btnVote.setOnClickListener(v -> vote());
        // Closes once the vote's result page is done, as the resource screens do.
        mPresenter.mRxManager.on("BroadcastSuccess", o -> finish());
        // A fresh VoteNewModel supplies the same witness list as the vote home; on failure only a
        // toast shows and no rows are built.
        new VoteNewModel().getWitnessList().subscribe(new IObserver<>(new ICallback<WitnessOutput>() {
            @Override
            public void onResponse(String tag, WitnessOutput output) {
                showWitnesses(output.getData());
            }

            @Override
            public void onFailure(String tag, String message) {
                toast(getString(R.string.stake_success_load_failed));
            }

            @Override
            public void onSubscribe(Disposable d) {
            }
        }, "VoteSelectSR_witness"));
    }

    @SuppressWarnings("unchecked")
    private void showWitnesses(List<WitnessOutput.DataBean> witnesses) {
        // Null when start was given no selected list, in which case every box starts empty.
        Map<String, String> selected = (Map<String, String>) getIntent().getSerializableExtra(SELECTED);
        LinearLayout list = findViewById(R.id.ll_witnesses);
        // One watcher serves all rows, since any change means the whole set has to be checked
        // again.
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                votes();
            }
        };
        for (WitnessOutput.DataBean witness : witnesses) {
            View row = getLayoutInflater().inflate(R.layout.item_vote_select_sr, list, false);
            // A witness without a name is shown by its address, and that is also the name the
            // confirm screen gets.
            String name = witness.getName() == null ? witness.getAddress() : witness.getName();
            ((TextView) row.findViewById(R.id.tv_name)).setText(name);
            EditText count = row.findViewById(R.id.et_votes);
            // The text is set before the watcher is added, so filling in the rows does not run
            // votes() once per row; the single call after the loop checks the prefilled set.
            count.setText(selected == null ? null : selected.get(witness.getAddress()));
            count.addTextChangedListener(watcher);
            names.put(witness.getAddress(), name);
            counts.put(witness.getAddress(), count);
            list.addView(row);
        }
        votes();
    }

    /**
     * The votes typed, by witness address. Over maxCount witnesses or tps votes in all, the message
     * says which and Vote stays off.
     */
    private HashMap<String, String> votes() {
        // Both limits default to 0 when missing, which puts any vote over a limit.
        long tps = getIntent().getLongExtra(TPS, 0);
        int maxCount = getIntent().getIntExtra(MAX_COUNT, 0);
        HashMap<String, String> votes = new HashMap<>();
        long total = 0;
        for (Map.Entry<String, EditText> row : counts.entrySet()) {
            String text = row.getValue().getText().toString();
            long count;
            try {
                // An empty box counts as 0. A negative number also drops out at the count > 0
                // test, so it neither enters the map nor lowers the total.
                count = text.isEmpty() ? 0 : Long.parseLong(text);
            } catch (NumberFormatException e) {
                // Text that does not parse as a long, such as a number past Long.MAX_VALUE, counts
                // as tps + 1. This pushes the total over tps and turns Vote off.
                count = tps + 1;
            }
            if (count > 0) {
                votes.put(row.getKey(), String.valueOf(count));
                total += count;
            }
        }
        // The witness-count limit is checked before the vote total, so only one message shows.
        // With maxCount 30 and tps 100, boxes of 40 and 70 make two witnesses and 110 votes, so
        // the max-votes message shows and Vote is off. Boxes of 40 and 60 clear the message and
        // turn Vote on.
        String error = votes.size() > maxCount ? getString(R.string.vote_select_max_sr, maxCount)
                : total > tps ? getString(R.string.vote_select_max_votes, tps) : null;
        tvErrorTips.setText(error);
        // Vote also stays off when no box holds a positive number.
        btnVote.setEnabled(error == null && total > 0);
        return votes;
    }

    private void vote() {
        String owner = getIntent().getStringExtra(ADDRESS);
        // votes() runs again here so that the map sent matches what the boxes hold now.
        HashMap<String, String> votes = votes();
        btnVote.setEnabled(false);
        // The node call runs off the UI thread, and its result is handled back on the UI thread,
        // where the button is turned on again whatever the outcome.
        runOnBackgroundThread(() -> {
            GrpcAPI.TransactionExtention ext = TronAPI.createVoteWitnessTransaction2(
                    StringTronUtil.decodeFromBase58Check(owner), votes);
            runOnUIThread(() -> {
                btnVote.setEnabled(true);
                if (!ext.hasTransaction()) {
                    // Without a transaction, a contract validation code gets its own message, and
                    // every other code shows the timeout message.
                    toast(getString(ext.getResult().getCode().getNumber() == GrpcAPI.Return.response_code.CONTRACT_VALIDATE_ERROR_VALUE
                            ? R.string.CONTRACT_VALIDATE_ERROR : R.string.time_out));
                    return;
                }
                // The flag passed here is the inverse of the multi-sign extra, and the names map
                // lets the confirm screen show witnesses by name.
                ConfirmTransactionNewActivity.startActivity(this, ParamBuildUtils.getVoteTransactionParamBuilder(
                        names, votes, !getIntent().getBooleanExtra(MULTI_SIGN, false), 1, ext.getTransaction(), 3,
                        owner, 0L, "", true,
                        (DataStatHelper.StatAction) getIntent().getSerializableExtra(STAT_ACTION), null), false);
            });
        });
    }
}
