/*
 * Recomputes the shown bandwidth and fee whenever the callback, the param or the account changes,
 * since each setter calls update; the three may arrive in any order. The bandwidth line needs only
 * the param. The fee line and the callback also need a successful account refresh.
 */
package com.velrarex.wallet.business.tabassets.confirm.fg.component;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Pair;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velrarex.wallet.R;
import com.velrarex.wallet.business.tabassets.confirm.parambuilder.bean.DappDetailParam;

import org.tron.api.GrpcAPI;
import org.tron.protos.Protocol;
import org.tron.walletserver.StringTronUtil;

/**
 * The bandwidth a transaction takes and the fee it burns: the owner's free and staked bandwidth
 * pays for its bytes, else each byte burns 1,000 sun; a TRX or token transfer to an account not
 * yet activated adds the activation fee. The callback hears the fee and whether the balance pays it.
 */
public class GlobalFeeResourceView extends LinearLayout {
    /** Bytes one signature adds to the transaction. */
    static final long SIGNATURE_BYTES = 65;
    static final long SUN_PER_BYTE = 1_000;
    static final long ACTIVATION_FEE = 1_000_000;

    public interface FeeResourceCallback {
        void onFeeResource(long feeSun, boolean balanceEnough);
    }

    private final TextView tvBandwidth;
    private final TextView tvFee;
    private FeeResourceCallback callback;
    private DappDetailParam param;
    /**
     * first is the account, whose balance is checked; second holds its bandwidth limits and usage.
     * Null until a refresh succeeds.
     */
    private Pair<Protocol.Account, GrpcAPI.AccountResourceMessage> account;

    public GlobalFeeResourceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        inflate(context, R.layout.view_global_fee_resource, this);
        tvBandwidth = findViewById(R.id.tv_fee_bandwidth);
        tvFee = findViewById(R.id.tv_fee_burn);
    }

    public void setFeeResourceCallback(FeeResourceCallback callback) {
        this.callback = callback;
        update();
    }

    public void bindData(DappDetailParam param) {
        this.param = param;
        update();
    }

    public void onRefreshAccountComplete(boolean isSuccessed, Protocol.Transaction transaction,
                                         Pair<Protocol.Account, GrpcAPI.AccountResourceMessage> accountAndResource) {
        // A failed refresh keeps the last good account and the fee already shown.
        if (isSuccessed) {
            account = accountAndResource;
            update();
        }
    }

    private void update() {
        if (param == null || param.getTransactionBean().getBytes().isEmpty()) {
            return;
        }
        // Only the first serialized transaction is measured, plus one signature: a 200-byte
        // transaction counts as 265 bytes.
        long bytes = param.getTransactionBean().getBytes().get(0).length + SIGNATURE_BYTES;
        tvBandwidth.setText(getContext().getString(R.string.fee_resource_bandwidth, bytes));
        if (account == null) {
            return;
        }
        GrpcAPI.AccountResourceMessage res = account.second;
        // Free plus staked bandwidth left: 600 free unused and none staked gives 600, which covers
        // 265 bytes, so the fee is 0.
        long free = res.getFreeNetLimit() - res.getFreeNetUsed() + res.getNetLimit() - res.getNetUsed();
        // When bandwidth falls short, every byte is charged, not just the shortfall: 100 left
        // against 265 bytes burns 265,000 sun.
        long fee = free >= bytes ? 0 : bytes * SUN_PER_BYTE;
        // An inactive receiver on a TRX or token transfer adds 1,000,000 sun, so the example above
        // becomes 1,265,000 sun.
        if (param.getIsActive() == 0 && (param.getContractType() == 1 || param.getContractType() == 2)) {
            fee += ACTIVATION_FEE;
        }
        tvFee.setText(getContext().getString(R.string.fee_resource_fee, StringTronUtil.formatNumber6Truncate(fee)));
        if (callback != null) {
            // Balance and fee are both in sun; nothing is reported when no callback is set.
            callback.onFeeResource(fee, account.first.getBalance() >= fee);
        }
    }
}
