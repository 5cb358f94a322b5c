/*
 * Fills one delegation row from a DataBean. bind() formats the lock end against the device clock
 * and names the resource by type. It shows the delegated sun as TRX, then chooses the other
 * address by direction and looks it up in the caller's name map. The forMe flag chooses both which
 * address shows and whether the reclaim button appears.
 */
package com.velrarex.wallet.business.tabassets.stakev2.managementv2.detail;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseViewHolder;
import com.velrarex.wallet.R;
import com.velrarex.wallet.bean.NameAddressExtraBean;
import com.velrarex.wallet.business.tabassets.stakev2.managementv2.detail.bean.StakeResourceDetailOutput;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

import org.tron.walletserver.StringTronUtil;

/**
 * A delegation row: when its lock ends, the resource and the TRX behind it, the other address
 * (by name when known) and, for one the user delegated, the reclaim button.
 */
public class StakeResourceDetailHolder extends BaseViewHolder {
    @BindView(R.id.tv_deadline_time)
    TextView tvDeadLineTime;
    @BindView(R.id.tv_resource_reclaim)
    TextView tvReclaim;
    @BindView(R.id.tv_resource_amount)
    TextView tvResourceAmount;
    @BindView(R.id.tv_resource_to_trx)
    TextView tvResourceToTrx;
    @BindView(R.id.tv_receive_address)
    TextView tvReceiver;

    /**
     * The fields above are null until ButterKnife binds them here, so bind() may only run on a
     * holder built through this constructor.
     */
    public StakeResourceDetailHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * forMe true shows the owner (the one who delegated to the user) and hides reclaim; false
     * shows the receiver and offers reclaim. names must not be null.
     */
    void bind(StakeResourceDetailOutput.DataBean row, Map<String, NameAddressExtraBean> names, boolean forMe) {
        android.content.Context context = itemView.getContext();
        // An expireTime of 0, or any time not after now, reads as unlocked; the date uses the
        // device's default locale and time zone.
        tvDeadLineTime.setText(row.getExpireTime() > System.currentTimeMillis()
                ? context.getString(R.string.resource_lock_until, new SimpleDateFormat("yyyy/MM/dd HH:mm",
                Locale.getDefault()).format(new Date(row.getExpireTime())))
                : context.getString(R.string.resource_unlocked));
        // Only type 0 is labelled bandwidth; any other value, not just 1, is labelled energy.
        tvResourceAmount.setText(context.getString(R.string.resource_amount_unit, String.valueOf(row.getResourceValue()),
                context.getString(row.getType() == 0 ? R.string.bandwidth : R.string.energy)));
        tvResourceToTrx.setText(context.getString(R.string.resource_about,
                StringTronUtil.formatNumber6Truncate(row.getBalance()), "TRX"));
        String address = forMe ? row.getOwnerAddress() : row.getReceiverAddress();
        NameAddressExtraBean known = names.get(address);
        // An address with no entry in names shows in full; a known one shows its name followed by
        // the address passed through indentAddress with 6.
        tvReceiver.setText(known == null ? address : known.getName() + " (" + StringTronUtil.indentAddress(address, 6) + ")");
        tvReclaim.setVisibility(forMe ? View.GONE : View.VISIBLE);
    }
}
