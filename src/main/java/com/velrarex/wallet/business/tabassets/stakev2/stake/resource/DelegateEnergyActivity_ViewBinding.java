/*
 * Connects the delegate-energy screen's view fields to the views in its layout, and sends clicks
 * on its two tab views to the activity's onClick. The binding constructor looks up each view by id
 * under a source view. It stores the result in the matching activity field and adds a click
 * listener to each tab. The tab views are also kept in this object's own fields, so unbind can
 * remove their listeners after the activity's fields have been cleared. unbind may run only once
 * per binding, and a second call throws.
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

public class DelegateEnergyActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind sets it to null and checks it to detect a
   * second call.
   */
  private DelegateEnergyActivity target;

  /**
   * Held here rather than read back from target.tvTRXTab, because unbind clears that field before
   * it detaches the listener.
   */
  private View trxTabView;

  private View resourceTabView;

  public DelegateEnergyActivity_ViewBinding(DelegateEnergyActivity target) {
    // Searches from the window's decor view, so the activity's content must already be set before
    // this constructor runs; otherwise the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public DelegateEnergyActivity_ViewBinding(final DelegateEnergyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is absent or the view is not
    // the requested class. The quoted text names the field in that message.
    target.stakeHeader = Utils.findRequiredViewAsType(source, R.id.stake_header, "field 'stakeHeader'", StakeHeaderView.class);
    target.tvMultiSignWarning = Utils.findRequiredViewAsType(source, R.id.tv_multi_warning, "field 'tvMultiSignWarning'", TextView.class);
    target.topTabLayout = Utils.findRequiredViewAsType(source, R.id.tab, "field 'topTabLayout'", RelativeLayout.class);
    target.tvAvailableTitle = Utils.findRequiredViewAsType(source, R.id.available_title, "field 'tvAvailableTitle'", TextView.class);
    target.tvStakeTitle = Utils.findRequiredViewAsType(source, R.id.in_stake_title, "field 'tvStakeTitle'", TextView.class);
    // Looked up once as a plain View, so the same reference can be cast into the field, kept for
    // unbind and given the listener.
    view = Utils.findRequiredView(source, R.id.trx_tab, "field 'tvTRXTab' and method 'onClick'");
    target.tvTRXTab = Utils.castView(view, R.id.trx_tab, "field 'tvTRXTab'", TextView.class);
    trxTabView = view;
    // The debouncing listener ignores a click that comes while an earlier one is still pending,
    // then passes the clicked view to target.onClick. Because both tabs share that handler,
    // onClick must tell them apart by view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.resource_tab, "field 'tvResourceTab' and method 'onClick'");
    target.tvResourceTab = Utils.castView(view, R.id.resource_tab, "field 'tvResourceTab'", TextView.class);
    resourceTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvCanDelegated = Utils.findRequiredViewAsType(source, R.id.available_count, "field 'tvCanDelegated'", TextView.class);
    target.tvFreezeTrx = Utils.findRequiredViewAsType(source, R.id.in_stake_count, "field 'tvFreezeTrx'", TextView.class);
    target.currencyEditText = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'currencyEditText'", CurrencyEditText.class);
    target.tvResult = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tvResult'", TextView.class);
    target.switchButton = Utils.findRequiredViewAsType(source, R.id.switch_button, "field 'switchButton'", SwitchButton.class);
    target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnNext'", TextView.class);
    // Bound as a plain View with no type check, so any view type under this id is accepted.
    target.errorLayoutView = Utils.findRequiredView(source, R.id.li_error_tips, "field 'errorLayoutView'");
    target.tvErrorTips = Utils.findRequiredViewAsType(source, R.id.tv_error_tips, "field 'tvErrorTips'", TextView.class);
    target.tvDaysDesc = Utils.findRequiredViewAsType(source, R.id.delegate_resource_lock_3_days_desc, "field 'tvDaysDesc'", TextView.class);
    target.stakePercentView = Utils.findRequiredViewAsType(source, R.id.percent_view, "field 'stakePercentView'", StakePercentView.class);
  }

  @Override
  public void unbind() {
    DelegateEnergyActivity target = this.target;
    // A repeated unbind fails loudly here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields read null, so activity code that runs after unbind
    // must not dereference them.
    target.stakeHeader = null;
    target.tvMultiSignWarning = null;
    target.topTabLayout = null;
    target.tvAvailableTitle = null;
    target.tvStakeTitle = null;
    target.tvTRXTab = null;
    target.tvResourceTab = null;
    target.tvCanDelegated = null;
    target.tvFreezeTrx = null;
    target.currencyEditText = null;
    target.tvResult = null;
    target.switchButton = null;
    target.btnNext = null;
    target.errorLayoutView = null;
    target.tvErrorTips = null;
    target.tvDaysDesc = null;
    target.stakePercentView = null;

    // Removing the listeners drops the anonymous callbacks that capture the activity, so the views
    // no longer reach it through them.
    trxTabView.setOnClickListener(null);
    trxTabView = null;
    resourceTabView.setOnClickListener(null);
    resourceTabView = null;
  }
}
