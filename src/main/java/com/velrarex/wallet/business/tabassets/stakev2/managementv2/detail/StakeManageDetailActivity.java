/*
 * Lists the selected wallet's delegations of one resource, either those it made to others or those
 * made to it, and lets a row open the matching reclaim screen. processData reads the type and
 * direction, sets up the list and first asks the presenter for known address names. Only when
 * onAddressNames arrives are delegations requested, so rows can be drawn with names. The to-others
 * list loads in pages, each keyed by the last row's timestamp; the to-me list arrives at once.
 * onDelegations and onLoadFail replace or append rows and drive the adapter's load-more state.
 */
package com.velrarex.wallet.business.tabassets.stakev2.managementv2.detail;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velrarex.tron_base.frame.base.BaseActivity;
import com.velrarex.wallet.R;
import com.velrarex.wallet.bean.NameAddressExtraBean;
import com.velrarex.wallet.business.tabassets.stakev2.managementv2.detail.bean.StakeResourceDetailOutput;
import com.velrarex.wallet.business.tabassets.stakev2.stake.resource.BaseDelegateActivity;
import com.velrarex.wallet.business.tabassets.stakev2.stake.resource.UnDelegateBandWidthActivity;
import com.velrarex.wallet.business.tabassets.stakev2.stake.resource.UnDelegateEnergyActivity;
import com.velrarex.wallet.customview.CustomLoadMoreView;

import java.util.HashMap;
import java.util.List;

import org.tron.net.WalletUtils;
import org.tron.walletserver.Wallet;

/**
 * The selected wallet's delegations of one resource (TYPE: 0 bandwidth, 1 energy): those it made
 * to others, newest first and paged, or with FOR_ME those others made to it. A row's reclaim opens
 * the reclaim screen for its receiver.
 */
public class StakeManageDetailActivity extends BaseActivity<StakeManageDetailPresenter, StakeManageDetailModel>
        implements StakeManageDetailContract.View {
    public static final String TYPE = "type";
    public static final String FOR_ME = "for_me";

    private RecyclerView rvList;
    private Adapter adapter;
    private String address;
    private int type;
    private boolean forMe;
    /**
     * Starts empty, so rows bound before names arrive show no names; it is replaced whole by
     * onAddressNames, which receives an empty map if the names fail to load.
     */
    private HashMap<String, NameAddressExtraBean> names = new HashMap<>();

    public static void start(Context context, int type, boolean forMe) {
        context.startActivity(new Intent(context, StakeManageDetailActivity.class)
                .putExtra(TYPE, type).putExtra(FOR_ME, forMe));
    }

    @Override
    protected void setLayout() {
        setView(R.layout.ac_stake_manage_detail, 1);
    }

    @Override
    protected void onLeftButtonClick() {
        finish();
    }

    @Override
    protected void processData() {
        // A missing type defaults to 1, energy. Only 0 means bandwidth, so the header shows energy
        // for any other value.
        type = getIntent().getIntExtra(TYPE, 1);
        forMe = getIntent().getBooleanExtra(FOR_ME, false);
        setHeaderBar(getString(forMe ? R.string.resource_delegated_to_me : R.string.resource_delegated_to_others,
                getString(type == 0 ? R.string.bandwidth : R.string.energy)));
        Wallet wallet = WalletUtils.getSelectedWallet();
        // With no selected wallet, the address is an empty string, and the requests below use it
        // unchanged.
        address = wallet == null ? "" : wallet.getAddress();
        rvList = findViewById(R.id.rv_list);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new Adapter();
        rvList.setAdapter(adapter);
        // Paging is wired only for the to-others list, because the to-me list comes in one
        // response.
        if (!forMe) {
            adapter.setLoadMoreView(new CustomLoadMoreView());
            adapter.setOnLoadMoreListener(() -> {
                List<StakeResourceDetailOutput.DataBean> rows = adapter.getData();
                // The last loaded row's timestamp is the cursor for the next page; the first page
                // uses 0.
                mPresenter.getForOther(address, type, rows.get(rows.size() - 1).getTimestamp());
            }, rvList);
        }
        // Delegations load only after names: onAddressNames starts the first page.
        mPresenter.getAllAddress();
    }

    @Override
    public void onAddressNames(HashMap<String, NameAddressExtraBean> names) {
        this.names = names;
        if (forMe) {
            mPresenter.getForMe(address, type);
        } else {
            mPresenter.getForOther(address, type, 0);
        }
    }

    @Override
    public void onDelegations(List<StakeResourceDetailOutput.DataBean> rows, boolean first, boolean hasMore) {
        // A first page replaces any rows shown; later pages append to them.
        if (first) {
            adapter.setNewData(rows);
        } else {
            adapter.addData(rows);
        }
        // loadMoreComplete keeps paging open. loadMoreEnd(true) stops further load-more calls and
        // hides the end footer.
        if (hasMore) {
            adapter.loadMoreComplete();
        } else {
            adapter.loadMoreEnd(true);
        }
    }

    @Override
    public void onLoadFail(boolean first) {
        // A failed first load only shows a timeout toast; a failed later page puts the footer into
        // its failed state.
        if (first) {
            toast(getString(R.string.time_out));
        } else {
            adapter.loadMoreFail();
        }
    }

    private void reclaim(StakeResourceDetailOutput.DataBean row) {
        // Only a delegation whose expiry is still in the future passes its balance as locked: a
        // balance of 100 expiring later gives locked 100, while one already expired gives 0.
        long locked = row.getExpireTime() > System.currentTimeMillis() ? row.getBalance() : 0;
        // Row type 0 opens the bandwidth reclaim screen, and any other value opens the energy one,
        // matching the TYPE codes.
        startActivity(new Intent(this, row.getType() == 0 ? UnDelegateBandWidthActivity.class : UnDelegateEnergyActivity.class)
                .putExtra(BaseDelegateActivity.RECEIVER, row.getReceiverAddress())
                .putExtra(BaseDelegateActivity.BALANCE, row.getBalance())
                .putExtra(BaseDelegateActivity.LOCKED, locked));
    }

    class Adapter extends BaseQuickAdapter<StakeResourceDetailOutput.DataBean, StakeResourceDetailHolder> {
        Adapter() {
            super(R.layout.item_stake_resource_detail);
        }

        @Override
        protected void convert(StakeResourceDetailHolder holder, StakeResourceDetailOutput.DataBean row) {
            // names and forMe are read at bind time, so rows redrawn after onAddressNames show the
            // new names.
            holder.bind(row, names, forMe);
            // The listener is set again on every bind, so a recycled holder reclaims the row it
            // now shows.
            holder.tvReclaim.setOnClickListener(v -> reclaim(row));
        }
    }
}
