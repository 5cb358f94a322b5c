/*
 * Binds an EmptyWalletActivity's view fields to views found by id under a source view, and routes
 * taps on seven of those views to the activity's onViewClicked. The constructor does every lookup
 * at once, so it must run after the activity's layout is inflated. Each lookup is required and
 * fails if the id is absent or the view has the wrong type. The views that carry listeners are
 * also held here so unbind can detach them. unbind clears every bound field and listener and may
 * run only once per binding.
 */
package com.velrarex.wallet.business.welcome;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrarex.wallet.R;

public class EmptyWalletActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled first in unbind; a null value marks the binding as already
   * cleared.
   */
  private EmptyWalletActivity target;

  /**
   * Each ClickView field holds a view that received a listener, kept only so unbind can remove
   * that listener.
   */
  private View rlSwitchClickView;

  private View tvCreateClickView;

  private View tvImportClickView;

  private View importSamsungClickView;

  private View observationClickView;

  private View ledgerClickView;

  private View coldWalletClickView;

  public EmptyWalletActivity_ViewBinding(EmptyWalletActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public EmptyWalletActivity_ViewBinding(final EmptyWalletActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the listener; castView then checks the type and throws
    // if the view at rl_switch is not a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.rl_switch, "field 'rlSwitch' and method 'onViewClicked'");
    target.rlSwitch = Utils.castView(view, R.id.rl_switch, "field 'rlSwitch'", RelativeLayout.class);
    rlSwitchClickView = view;
    // The debouncing listener drops taps that arrive on any debounced view before the main thread
    // runs the re-enable step queued by the previous tap, so a fast double tap calls onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven listeners call the same method with the tapped view, so onViewClicked must
        // tell them apart by the view's id.
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType combines the lookup and the cast for fields that need no listener.
    target.tvSwitch = Utils.findRequiredViewAsType(source, R.id.tv_switch, "field 'tvSwitch'", TextView.class);
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager2.class);
    view = Utils.findRequiredView(source, R.id.tv_create, "field 'tvCreate' and method 'onViewClicked'");
    target.tvCreate = Utils.castView(view, R.id.tv_create, "field 'tvCreate'", TextView.class);
    tvCreateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_import, "field 'tvImport' and method 'onViewClicked'");
    target.tvImport = Utils.castView(view, R.id.tv_import, "field 'tvImport'", TextView.class);
    tvImportClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", RelativeLayout.class);
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
    target.ivHandBg = Utils.findRequiredViewAsType(source, R.id.hand_bg, "field 'ivHandBg'", ImageView.class);
    // rlIndicator's field type in the activity must match RelativeLayout or castView throws.
    target.rlIndicator = Utils.findRequiredViewAsType(source, R.id.iv_indicator, "field 'rlIndicator'", RelativeLayout.class);
    target.tvIndicator1 = Utils.findRequiredViewAsType(source, R.id.indicator_1, "field 'tvIndicator1'", TextView.class);
    target.tvIndicator2 = Utils.findRequiredViewAsType(source, R.id.indicator_2, "field 'tvIndicator2'", TextView.class);
    target.tvIndicator3 = Utils.findRequiredViewAsType(source, R.id.indicator_3, "field 'tvIndicator3'", TextView.class);
    target.rlCreate = Utils.findRequiredViewAsType(source, R.id.rl_create, "field 'rlCreate'", RelativeLayout.class);
    target.rlImport = Utils.findRequiredViewAsType(source, R.id.rl_import, "field 'rlImport'", RelativeLayout.class);
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_import_samsung, "field 'mImportSamsungView' and method 'onViewClicked'");
    target.mImportSamsungView = Utils.castView(view, R.id.tv_import_samsung, "field 'mImportSamsungView'", TextView.class);
    importSamsungClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llOthers = Utils.findRequiredViewAsType(source, R.id.ll_others, "field 'llOthers'", LinearLayout.class);
    // Bound as a plain View with no cast, so the layout may use any view type for
    // tv_import_migrate; the same holds for rlSamsung and coldView below.
    target.migrateView = Utils.findRequiredView(source, R.id.tv_import_migrate, "field 'migrateView'");
    view = Utils.findRequiredView(source, R.id.tv_observation, "field 'tvObservation' and method 'onViewClicked'");
    target.tvObservation = Utils.castView(view, R.id.tv_observation, "field 'tvObservation'", TextView.class);
    observationClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ledger, "field 'tvLedger' and method 'onViewClicked'");
    target.tvLedger = Utils.castView(view, R.id.tv_ledger, "field 'tvLedger'", TextView.class);
    ledgerClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvColdWallet = Utils.findRequiredViewAsType(source, R.id.tv_cold, "field 'tvColdWallet'", TextView.class);
    target.rlSamsung = Utils.findRequiredView(source, R.id.rl_samsung_import, "field 'rlSamsung'");
    target.coldView = Utils.findRequiredView(source, R.id.rl_cold, "field 'coldView'");
    // This view gets a listener but no field; tvColdWallet is bound from the separate id tv_cold.
    view = Utils.findRequiredView(source, R.id.tv_cold_wallet, "method 'onViewClicked'");
    coldWalletClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EmptyWalletActivity target = this.target;
    // Reading target into a local and nulling the field before anything else makes a second unbind
    // throw here instead of running on cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any use of these fields in the activity sees null.
    target.rlSwitch = null;
    target.tvSwitch = null;
    target.vpContent = null;
    target.tvCreate = null;
    target.tvImport = null;
    target.root = null;
    target.rlContent = null;
    target.ivHandBg = null;
    target.rlIndicator = null;
    target.tvIndicator1 = null;
    target.tvIndicator2 = null;
    target.tvIndicator3 = null;
    target.rlCreate = null;
    target.rlImport = null;
    target.rlBottom = null;
    target.mImportSamsungView = null;
    target.llOthers = null;
    target.migrateView = null;
    target.tvObservation = null;
    target.tvLedger = null;
    target.tvColdWallet = null;
    target.rlSamsung = null;
    target.coldView = null;

    // The click views are non-null here because the constructor either assigned all seven or
    // threw; removing the listeners stops taps from reaching the activity after unbind.
    rlSwitchClickView.setOnClickListener(null);
    rlSwitchClickView = null;
    tvCreateClickView.setOnClickListener(null);
    tvCreateClickView = null;
    tvImportClickView.setOnClickListener(null);
    tvImportClickView = null;
    importSamsungClickView.setOnClickListener(null);
    importSamsungClickView = null;
    observationClickView.setOnClickListener(null);
    observationClickView = null;
    ledgerClickView.setOnClickListener(null);
    ledgerClickView = null;
    coldWalletClickView.setOnClickListener(null);
    coldWalletClickView = null;
  }
}
