/*
 * Connects the undelegate-energy screen's view fields to the views in its layout and sends taps on
 * two tabs and two tip icons to the activity's onClick. The constructor resolves each id under the
 * given root view and assigns it to the activity, casting where the field has a specific type. It
 * then adds a debouncing listener to each clickable view and keeps that view in a private field.
 * unbind clears the activity's fields, then uses those private handles to remove the listeners. A
 * binding can be unbound once, and a second unbind throws IllegalStateException.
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

public class UnDelegateEnergyActivity_ViewBinding implements Unbinder {
  /**
   * Stays non-null from construction until unbind, which nulls it so a repeated call is rejected.
   */
  private UnDelegateEnergyActivity target;

  /**
   * These handles exist so unbind can still reach the clickable views after it has set the
   * activity's fields to null.
   */
  private View trxTabView;

  private View resourceTabView;

  private View ivAvailableTipView;

  private View ivUnavailableTipView;

  public UnDelegateEnergyActivity_ViewBinding(UnDelegateEnergyActivity target) {
    // The decor view is the search root here, so the content view must already be set; otherwise a
    // required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public UnDelegateEnergyActivity_ViewBinding(final UnDelegateEnergyActivity target, View source) {
    this.target = target;

    View view;
    // When the id is missing, or the view has another class, findRequiredViewAsType throws
    // IllegalStateException with the quoted field name in its message.
    target.stakeHeader = Utils.findRequiredViewAsType(source, R.id.stake_header, "field 'stakeHeader'", StakeHeaderView.class);
    target.tvMultiSignWarning = Utils.findRequiredViewAsType(source, R.id.tv_multi_warning, "field 'tvMultiSignWarning'", TextView.class);
    target.topTabLayout = Utils.findRequiredViewAsType(source, R.id.tab, "field 'topTabLayout'", RelativeLayout.class);
    target.tvAvailableTitle = Utils.findRequiredViewAsType(source, R.id.available_title, "field 'tvAvailableTitle'", TextView.class);
    target.tvStakeTitle = Utils.findRequiredViewAsType(source, R.id.in_stake_title, "field 'tvStakeTitle'", TextView.class);
    // Looked up untyped, so the one view can be cast for the field, kept for unbind and given a
    // listener.
    view = Utils.findRequiredView(source, R.id.trx_tab, "field 'tvTRXTab' and method 'onClick'");
    target.tvTRXTab = Utils.castView(view, R.id.trx_tab, "field 'tvTRXTab'", TextView.class);
    trxTabView = view;
    // A click that follows too closely on one still being handled is ignored. Otherwise the
    // clicked view goes to target.onClick, which must tell the four clickable views apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Wired the same way as the trx tab, and handled by the same onClick.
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
    target.tvAvailableCount = Utils.findRequiredViewAsType(source, R.id.available_text_count, "field 'tvAvailableCount'", TextView.class);
    target.tvUnAvailableCount = Utils.findRequiredViewAsType(source, R.id.unavailable_text_count, "field 'tvUnAvailableCount'", TextView.class);
    target.tvResult = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tvResult'", TextView.class);
    target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnNext'", TextView.class);
    // The error layout is accepted as any View, since no class is checked.
    target.errorLayoutView = Utils.findRequiredView(source, R.id.li_error_tips, "field 'errorLayoutView'");
    target.tvErrorTips = Utils.findRequiredViewAsType(source, R.id.tv_error_tips, "field 'tvErrorTips'", TextView.class);
    target.stakePercentView = Utils.findRequiredViewAsType(source, R.id.percent_view, "field 'stakePercentView'", StakePercentView.class);
    // The activity's field is a plain View, so no cast is done. The listener still forwards to the
    // shared onClick.
    view = Utils.findRequiredView(source, R.id.iv_available_tips, "field 'ivAvailableTip' and method 'onClick'");
    target.ivAvailableTip = view;
    ivAvailableTipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound like the available-tips icon, with its own handle kept for unbind.
    view = Utils.findRequiredView(source, R.id.iv_unavailable_tips, "field 'ivUnavailableTip' and method 'onClick'");
    target.ivUnavailableTip = view;
    ivUnavailableTipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UnDelegateEnergyActivity target = this.target;
    // Stops a second unbind before it touches any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on the activity's view fields are null, so any later use of them must be guarded.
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
    target.tvAvailableCount = null;
    target.tvUnAvailableCount = null;
    target.tvResult = null;
    target.btnNext = null;
    target.errorLayoutView = null;
    target.tvErrorTips = null;
    target.stakePercentView = null;
    target.ivAvailableTip = null;
    target.ivUnavailableTip = null;

    // Clearing each listener drops the callback that captured the activity, so the view no longer
    // refers to it.
    trxTabView.setOnClickListener(null);
    trxTabView = null;
    resourceTabView.setOnClickListener(null);
    resourceTabView = null;
    // The tip icons get the same cleanup as the tabs.
    ivAvailableTipView.setOnClickListener(null);
    ivAvailableTipView = null;
    ivUnavailableTipView.setOnClickListener(null);
    ivUnavailableTipView = null;
  }
}
