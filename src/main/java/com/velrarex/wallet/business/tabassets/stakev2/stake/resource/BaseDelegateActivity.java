/*
 * Runs the delegate or reclaim form, with the mode and resource fixed by two abstract methods.
 * processData wires the views and starts loadAccount on a background thread. Its UI-thread part
 * sets the sun totals and the TRX-to-units rate, then calls showCounts and check. Every amount is
 * held in sun: amountSun converts the field from either tab, and check validates it against
 * availableSun to enable the button. next builds the transaction off the UI thread and hands it to
 * the confirm screen.
 */
package com.velrarex.wallet.business.tabassets.stakev2.stake.resource;

import android.app.AlertDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velrarex.tron_base.frame.base.BaseActivity;
import com.velrarex.tron_base.frame.base.EmptyModel;
import com.velrarex.wallet.R;
import com.velrarex.wallet.business.tabassets.confirm.core.ConfirmTransactionNewActivity;
import com.velrarex.wallet.business.tabassets.confirm.parambuilder.bean.DelegatedResourceParam;
import com.velrarex.wallet.business.tabassets.confirm.parambuilder.bean.UnDelegatedResourceParam;
import com.velrarex.wallet.customview.CurrencyEditText;
import com.velrarex.wallet.customview.StakeHeaderView;
import com.velrarex.wallet.customview.StakePercentView;
import com.velrarex.wallet.customview.SwitchButton;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;

import org.tron.api.GrpcAPI;
import org.tron.net.TronAPI;
import org.tron.net.WalletUtils;
import org.tron.protos.Protocol;
import org.tron.walletserver.StringTronUtil;
import org.tron.walletserver.Wallet;

/**
 * Delegating the resource of the selected wallet's staked TRX to a receiver, or reclaiming it
 * (reclaim()). The amount is entered in TRX or in resource units (the tabs); the next button builds
 * the transaction and opens the confirm screen. Extras: RECEIVER; for a reclaim BALANCE and LOCKED,
 * the sun delegated to the receiver and the part of it still locked.
 */
public abstract class BaseDelegateActivity extends BaseActivity<DelegatePresenter, EmptyModel>
        implements DelegateContract.View {
    /**
     * Intent extra keys: RECEIVER pre-fills the address; BALANCE and LOCKED are read only in
     * reclaim mode.
     */
    public static final String RECEIVER = "receiver";
    public static final String BALANCE = "balance";
    public static final String LOCKED = "locked";
    /**
     * Sun per TRX, used to turn sun into TRX before applying unitsPerTrx.
     */
    private static final long SUN = 1_000_000L;

    StakeHeaderView stakeHeader;
    TextView tvMultiSignWarning;
    RelativeLayout topTabLayout;
    TextView tvAvailableTitle;
    TextView tvStakeTitle;
    TextView tvTRXTab;
    TextView tvResourceTab;
    TextView tvCanDelegated;
    TextView tvFreezeTrx;
    CurrencyEditText currencyEditText;
    TextView tvResult;
    SwitchButton switchButton;
    TextView btnNext;
    View errorLayoutView;
    TextView tvErrorTips;
    TextView tvDaysDesc;
    StakePercentView stakePercentView;
    TextView tvAvailableCount;
    TextView tvUnAvailableCount;
    View ivAvailableTip;
    View ivUnavailableTip;

    private EditText etReceiver;
    private String owner;
    /**
     * Assumed true until the account loads; it hides the multi-sign warning and is handed to the
     * confirm params.
     */
    private boolean hasOwnerPermission = true;
    /**
     * true when the field is in TRX, false when in whole resource units; changed only by
     * selectTab.
     */
    private boolean trxTab = true;
    /** The sun that can be delegated (or reclaimed) now, and the staked (or delegated) total. */
    private long availableSun;
    private long totalSun;
    /**
     * Set only in reclaim mode: the part of totalSun still locked, capped at totalSun.
     */
    private long lockedSun;
    /** Resource units one staked TRX gives. */
    private double unitsPerTrx;

    /** 0 bandwidth, 1 energy. */
    protected abstract int resourceType();

    /**
     * true for reclaim; it picks the layout, titles, limits taken from extras and the undelegate
     * transaction.
     */
    protected abstract boolean reclaim();

    @Override
    protected void setLayout() {
        // Runs before processData; switchButton is null-checked later, so a layout may lack the
        // lock switch.
        setView(reclaim() ? R.layout.ac_undelegate_resource : R.layout.ac_delegate_resource, 1);
        setHeaderBar(getString(reclaim() ? R.string.resource_undelegate_title : R.string.resource_delegate_title));
    }

    @Override
    protected void onLeftButtonClick() {
        finish();
    }

    @Override
    protected void processData() {
        Wallet wallet = WalletUtils.getSelectedWallet();
        // With no selected wallet the screen exits before any view is wired or loaded.
        if (wallet == null) {
            exit();
            return;
        }
        owner = wallet.getAddress();
        etReceiver = findViewById(R.id.et_receiver);
        String receiver = getIntent().getStringExtra(RECEIVER);
        if (receiver != null) {
            etReceiver.setText(receiver);
            // A receiver passed in is locked for a reclaim and editable for a delegation; without
            // the extra the field is editable in both modes.
            etReceiver.setEnabled(!reclaim());
        }
        String resource = getString(resourceType() == 0 ? R.string.bandwidth : R.string.energy);
        stakeHeader.setResource(resourceType(), getString(reclaim() ? R.string.resource_undelegate_desc
                : R.string.resource_delegate_desc));
        tvResourceTab.setText(resource);
        tvAvailableTitle.setText(reclaim() ? R.string.resource_reclaimable : R.string.resource_delegatable);
        tvStakeTitle.setText(reclaim() ? R.string.resource_delegated : R.string.resource_staked);
        btnNext.setText(reclaim() ? R.string.resource_reclaim : R.string.resource_next);
        // Stays disabled until check finds a positive amount with no error.
        btnNext.setEnabled(false);
        btnNext.setOnClickListener(v -> next());
        errorLayoutView.setVisibility(View.GONE);
        tvMultiSignWarning.setVisibility(View.GONE);
        if (switchButton != null) {
            switchButton.setOnCheckedChangeListener((b, checked) ->
                    tvDaysDesc.setVisibility(checked ? View.VISIBLE : View.GONE));
            tvDaysDesc.setVisibility(View.GONE);
        }
        stakePercentView.setOnPercentSelectListener(this::fillPercent);
        currencyEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                check();
            }
        });
        // Runs check before the account loads; with availableSun still 0, any positive amount
        // shows the over-limit error until loadAccount returns.
        selectTab(true);
        runOnBackgroundThread(this::loadAccount);
    }

    /**
     * Network calls run on the calling background thread; only the field writes and view updates
     * go to the UI thread. A failed account query toasts a timeout and leaves every sun count at
     * 0, so next stays disabled.
     */
    private void loadAccount() {
        Protocol.Account account;
        try {
            account = TronAPI.queryAccount(StringTronUtil.decodeFromBase58Check(owner), false);
        } catch (Exception e) {
            runOnUIThread(() -> toast(getString(R.string.time_out)));
            return;
        }
        GrpcAPI.AccountResourceMessage res = TronAPI.getAccountRes(owner);
        runOnUIThread(() -> {
            // Picks the network-wide limit and weight for this resource only.
            long limit = resourceType() == 0 ? res.getTotalNetLimit() : res.getTotalEnergyLimit();
            long weight = resourceType() == 0 ? res.getTotalNetWeight() : res.getTotalEnergyWeight();
            // Rate is limit over weight, e.g. limit 1000 and weight 500 give 2.0 units per TRX; a
            // zero weight gives 0, so the resource tab then converts every amount to 0.
            unitsPerTrx = weight == 0 ? 0 : (double) limit / weight;
            if (reclaim()) {
                long delegated = resourceType() == 0 ? account.getDelegatedFrozenV2BalanceForBandwidth()
                        : account.getDelegatedFrozenV2BalanceForEnergy();
                // The BALANCE extra wins over the account's delegated total for this resource,
                // which is only the default.
                totalSun = getIntent().getLongExtra(BALANCE, delegated);
                // E.g. BALANCE 5,000,000 and LOCKED 7,000,000 cap locked at 5,000,000, leaving 0
                // sun available to reclaim.
                lockedSun = Math.min(getIntent().getLongExtra(LOCKED, 0), totalSun);
                availableSun = totalSun - lockedSun;
                tvAvailableCount.setText(getString(R.string.resource_trx_count, StringTronUtil.formatNumber6Truncate(availableSun)));
                tvUnAvailableCount.setText(getString(R.string.resource_trx_count, StringTronUtil.formatNumber6Truncate(lockedSun)));
            } else {
                // A negative delegatable amount is clamped to 0; the total adds what is already
                // delegated of this resource.
                availableSun = Math.max(0, TronAPI.delegatable(account, resourceType()));
                totalSun = availableSun + (resourceType() == 0 ? account.getDelegatedFrozenV2BalanceForBandwidth()
                        : account.getDelegatedFrozenV2BalanceForEnergy());
            }
            hasOwnerPermission = WalletUtils.checkHaveOwnerPermissions(owner, account.getOwnerPermission());
            tvMultiSignWarning.setVisibility(hasOwnerPermission ? View.GONE : View.VISIBLE);
            // Counts are drawn and the amount is rechecked only now that the limits are known.
            showCounts();
            check();
        });
    }

    /**
     * The two tab ids switch the unit; the two tip icons open an info dialog with one button.
     */
    void onClick(View view) {
        int id = view.getId();
        if (id == R.id.trx_tab || id == R.id.resource_tab) {
            selectTab(id == R.id.trx_tab);
        } else if (id == R.id.iv_available_tips || id == R.id.iv_unavailable_tips) {
            new AlertDialog.Builder(this).setMessage(id == R.id.iv_available_tips
                    ? R.string.resource_available_tip : R.string.resource_unavailable_tip)
                    .setPositiveButton(R.string.confirm_done, null).show();
        }
    }

    /**
     * Clears the field and the percent choice because the old number would be in the other unit;
     * TRX allows 6 decimals, resource units none.
     */
    private void selectTab(boolean trx) {
        trxTab = trx;
        tvTRXTab.setSelected(trx);
        tvResourceTab.setSelected(!trx);
        currencyEditText.setText("");
        currencyEditText.setDecimals(trx ? 6 : 0);
        stakePercentView.clearSelected();
        showCounts();
        check();
    }

    private String unitName() {
        return trxTab ? "TRX" : getString(resourceType() == 0 ? R.string.bandwidth : R.string.energy);
    }

    /** Sun as the current tab's unit: TRX to 6 decimals, or whole resource units. */
    private String inUnit(long sun) {
        // BigDecimal.valueOf(sun, 6) reads sun as TRX: 1,500,000 gives 1.5, and 1,000,000 gives 1
        // after stripping zeros.
        if (trxTab) {
            return BigDecimal.valueOf(sun, 6).stripTrailingZeros().toPlainString();
        }
        return units(sun);
    }

    /** The whole resource units that sun of staked TRX gives. */
    private String units(long sun) {
        // Truncates toward zero: 1,500,000 sun at 2.0 units per TRX gives 3, and at 0.5 gives 0.
        return String.valueOf((long) (sun / (double) SUN * unitsPerTrx));
    }

    private void showCounts() {
        tvCanDelegated.setText(getString(R.string.resource_amount_unit, inUnit(availableSun), unitName()));
        tvFreezeTrx.setText(getString(R.string.resource_trx_count, StringTronUtil.formatNumber6Truncate(totalSun)));
    }

    private void fillPercent(int percent) {
        // Integer division drops the remainder: 25% of 3,000,001 sun is 750,000, shown as 0.75 on
        // the TRX tab.
        currencyEditText.setText(inUnit(availableSun * percent / 100));
    }

    /** The amount entered, in sun of staked TRX. */
    long amountSun() {
        BigDecimal amount = currencyEditText.getAmount();
        if (trxTab) {
            // E.g. 1.2345678 TRX becomes 1,234,567 sun.
            return amount.movePointRight(6).setScale(0, RoundingMode.DOWN).longValue();
        }
        return unitsPerTrx == 0 ? 0 : (long) (amount.doubleValue() / unitsPerTrx * SUN);
    }

    private void check() {
        long sun = amountSun();
        // The result line shows the other unit: resource units on the TRX tab, TRX on the resource
        // tab.
        if (trxTab) {
            tvResult.setText(getString(R.string.resource_about, units(sun),
                    getString(resourceType() == 0 ? R.string.bandwidth : R.string.energy)));
        } else {
            tvResult.setText(getString(R.string.resource_about, StringTronUtil.formatNumber6Truncate(sun), "TRX"));
        }
        String error = null;
        // Over-limit is tested first, then a positive amount under 1 TRX; 0 shows no error yet
        // keeps the button disabled.
        if (sun > availableSun) {
            error = getString(reclaim() ? R.string.resource_error_more_reclaim : R.string.resource_error_more);
        } else if (sun > 0 && sun < SUN) {
            error = getString(R.string.resource_error_min);
        }
        errorLayoutView.setVisibility(error == null ? View.GONE : View.VISIBLE);
        tvErrorTips.setText(error);
        btnNext.setEnabled(error == null && sun > 0);
    }

    /**
     * An undecodable receiver toasts and stops before the button changes. The lock flag counts
     * only when the layout has the switch. The button is off during the request and back on when
     * it returns, whatever the result.
     */
    private void next() {
        String receiver = etReceiver.getText().toString().trim();
        byte[] to = StringTronUtil.decodeFromBase58Check(receiver);
        if (to == null) {
            toast(getString(R.string.resource_invalid_address));
            return;
        }
        long sun = amountSun();
        boolean lock = switchButton != null && switchButton.isChecked();
        byte[] from = StringTronUtil.decodeFromBase58Check(owner);
        btnNext.setEnabled(false);
        runOnBackgroundThread(() -> {
            // Only a delegation takes the lock flag; a reclaim sends the amount back from the same
            // receiver.
            GrpcAPI.TransactionExtention ext = reclaim()
                    ? TronAPI.createUnDelegateResourceTransaction(from, resourceType(), sun, to)
                    : TronAPI.createDelegateResourceTransaction(from, resourceType(), sun, to, lock);
            runOnUIThread(() -> {
                btnNext.setEnabled(true);
                // A missing transaction, or one with no contracts, counts as refused; the node's
                // message is shown as UTF-8 text.
                if (!ext.hasTransaction() || ext.getTransaction().getRawData().getContractCount() == 0) {
                    toast(ext.getResult().getMessage().toString(StandardCharsets.UTF_8));
                    return;
                }
                // The param class matches the mode so the confirm screen shows a delegation or a
                // reclaim; both carry the receiver and resource type.
                ConfirmTransactionNewActivity.startActivity(this, reclaim()
                        ? new UnDelegatedResourceParam(owner, ext.getTransaction(), hasOwnerPermission, resourceType(), receiver)
                        : new DelegatedResourceParam(owner, ext.getTransaction(), hasOwnerPermission, resourceType(), receiver), false);
            });
        });
    }
}
