/*
 * Binds a DelegateBandWidthActivity to its layout: the constructor looks up each required view by
 * id and stores it in the activity's fields, then gives the two tab views debounced click
 * listeners that forward to the activity's onClick. Those two tab views are also kept here so
 * unbind can detach their listeners. Binding happens once in the constructor, and unbind may run
 * only once after it; a second call throws because target is cleared by then.
 */
package com.velrarex.wallet.business.tabassets.stakev2.stake.resource;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrarex.wallet.R;
import com.velrarex.wallet.customview.CurrencyEditText;
import com.velrarex.wallet.customview.StakeHeaderView;
import com.velrarex.wallet.customview.StakePercentView;
import com.velrarex.wallet.customview.SwitchButton;

public class DelegateBandWidthActivity_ViewBinding implements Unbinder {
    private DelegateBandWidthActivity target;
    /**
     * Tab views kept only so unbind can remove their click listeners; both are set in the
     * two-argument constructor and nulled in unbind.
     */
    private View view7f0a08f1;
    private View view7f0a06bb;

    public DelegateBandWidthActivity_ViewBinding(DelegateBandWidthActivity delegateBandWidthActivity) {
        // Uses the window's decor view as the root, so every id below is searched across the whole
        // activity window.
        this(delegateBandWidthActivity, delegateBandWidthActivity.getWindow().getDecorView());
    }

    public DelegateBandWidthActivity_ViewBinding(final DelegateBandWidthActivity delegateBandWidthActivity, View view) {
        this.target = delegateBandWidthActivity;
        // Each required lookup throws, naming the field, when the id is missing from the layout or
        // the view has another type, so layout ids and field types must change together.
        delegateBandWidthActivity.stakeHeader = Utils.findRequiredViewAsType(view, R.id.stake_header, "field 'stakeHeader'", StakeHeaderView.class);
        delegateBandWidthActivity.tvMultiSignWarning = Utils.findRequiredViewAsType(view, R.id.tv_multi_warning, "field 'tvMultiSignWarning'", TextView.class);
        delegateBandWidthActivity.topTabLayout = Utils.findRequiredViewAsType(view, R.id.tab, "field 'topTabLayout'", RelativeLayout.class);
        delegateBandWidthActivity.tvAvailableTitle = Utils.findRequiredViewAsType(view, R.id.available_title, "field 'tvAvailableTitle'", TextView.class);
        delegateBandWidthActivity.tvStakeTitle = Utils.findRequiredViewAsType(view, R.id.in_stake_title, "field 'tvStakeTitle'", TextView.class);
        // Looked up untyped first so that one View can be cast for the field, kept for unbind and
        // given a listener.
        View trxTab = Utils.findRequiredView(view, R.id.trx_tab, "field 'tvTRXTab' and method 'onClick'");
        delegateBandWidthActivity.tvTRXTab = Utils.castView(trxTab, R.id.trx_tab, "field 'tvTRXTab'", TextView.class);
        this.view7f0a08f1 = trxTab;
        // DebouncingOnClickListener suppresses repeated clicks delivered in quick succession, so
        // rapid taps on a tab do not reach onClick several times.
        trxTab.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                delegateBandWidthActivity.onClick(v);
            }
        });
        View resourceTab = Utils.findRequiredView(view, R.id.resource_tab, "field 'tvResourceTab' and method 'onClick'");
        delegateBandWidthActivity.tvResourceTab = Utils.castView(resourceTab, R.id.resource_tab, "field 'tvResourceTab'", TextView.class);
        this.view7f0a06bb = resourceTab;
        // Both tabs forward to the same activity method, passing the clicked view, so the activity
        // receives the view that was tapped.
        resourceTab.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                delegateBandWidthActivity.onClick(v);
            }
        });
        delegateBandWidthActivity.tvCanDelegated = Utils.findRequiredViewAsType(view, R.id.available_count, "field 'tvCanDelegated'", TextView.class);
        delegateBandWidthActivity.tvFreezeTrx = Utils.findRequiredViewAsType(view, R.id.in_stake_count, "field 'tvFreezeTrx'", TextView.class);
        delegateBandWidthActivity.currencyEditText = Utils.findRequiredViewAsType(view, R.id.et_input, "field 'currencyEditText'", CurrencyEditText.class);
        delegateBandWidthActivity.tvResult = Utils.findRequiredViewAsType(view, R.id.tv_result, "field 'tvResult'", TextView.class);
        delegateBandWidthActivity.switchButton = Utils.findRequiredViewAsType(view, R.id.switch_button, "field 'switchButton'", SwitchButton.class);
        delegateBandWidthActivity.btnNext = Utils.findRequiredViewAsType(view, R.id.btn_next, "field 'btnNext'", TextView.class);
        // Bound as a plain View with no type check, so any view class may sit at this id in the
        // layout.
        delegateBandWidthActivity.errorLayoutView = Utils.findRequiredView(view, R.id.li_error_tips, "field 'errorLayoutView'");
        delegateBandWidthActivity.tvErrorTips = Utils.findRequiredViewAsType(view, R.id.tv_error_tips, "field 'tvErrorTips'", TextView.class);
        delegateBandWidthActivity.tvDaysDesc = Utils.findRequiredViewAsType(view, R.id.delegate_resource_lock_3_days_desc, "field 'tvDaysDesc'", TextView.class);
        delegateBandWidthActivity.stakePercentView = Utils.findRequiredViewAsType(view, R.id.percent_view, "field 'stakePercentView'", StakePercentView.class);
    }

    @Override
    public void unbind() {
        DelegateBandWidthActivity delegateBandWidthActivity = this.target;
        // A non-null target marks live bindings; it is nulled first so the bindings count as
        // cleared from here on.
        if (delegateBandWidthActivity != null) {
            this.target = null;
            delegateBandWidthActivity.stakeHeader = null;
            delegateBandWidthActivity.tvMultiSignWarning = null;
            delegateBandWidthActivity.topTabLayout = null;
            delegateBandWidthActivity.tvAvailableTitle = null;
            delegateBandWidthActivity.tvStakeTitle = null;
            delegateBandWidthActivity.tvTRXTab = null;
            delegateBandWidthActivity.tvResourceTab = null;
            delegateBandWidthActivity.tvCanDelegated = null;
            delegateBandWidthActivity.tvFreezeTrx = null;
            delegateBandWidthActivity.currencyEditText = null;
            delegateBandWidthActivity.tvResult = null;
            delegateBandWidthActivity.switchButton = null;
            delegateBandWidthActivity.btnNext = null;
            delegateBandWidthActivity.errorLayoutView = null;
            delegateBandWidthActivity.tvErrorTips = null;
            delegateBandWidthActivity.tvDaysDesc = null;
            delegateBandWidthActivity.stakePercentView = null;
            // Removing the listeners drops the anonymous handlers, which hold the activity, from
            // the tab views.
            this.view7f0a08f1.setOnClickListener(null);
            this.view7f0a08f1 = null;
            this.view7f0a06bb.setOnClickListener(null);
            this.view7f0a06bb = null;
            return;
        }
        // Reached on any unbind after the first, since target is null by then.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
