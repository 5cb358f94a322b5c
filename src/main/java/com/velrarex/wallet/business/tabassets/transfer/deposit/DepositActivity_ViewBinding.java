/*
 * Connects a DepositActivity to the views of its layout through ButterKnife. The constructor looks
 * up each required view by resource id, casts it, and stores it in the activity's fields. It also
 * attaches debounced click listeners to the tv_max and bt_go views, and both listeners forward to
 * the activity's single onViewClicked method. unbind must be called exactly once after
 * construction. It clears every field and detaches both listeners so the activity stops referring
 * to the views.
 */
package com.velrarex.wallet.business.tabassets.transfer.deposit;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrarex.wallet.R;
import com.velrarex.wallet.customview.CurrencyEditText;
import com.velrarex.wallet.customview.ErrorEdiTextLayout;

public class DepositActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields this binding fills; unbind sets it to null, and that null is how a
   * repeated unbind is detected.
   */
  private DepositActivity target;

  /**
   * Kept only so unbind can remove the click listener it put on the tv_max view.
   */
  private View view7f080469;

  /**
   * Kept only so unbind can remove the click listener it put on the bt_go view.
   */
  private View view7f0800b8;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set,
   * otherwise every required lookup below throws.
   */
  public DepositActivity_ViewBinding(DepositActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DepositActivity_ViewBinding(final DepositActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws if the id is missing or the view has another type; the
    // quoted string only names the field in that error.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivSa = Utils.findRequiredViewAsType(source, R.id.iv_sa, "field 'ivSa'", ImageView.class);
    target.llTopTr = Utils.findRequiredViewAsType(source, R.id.ll_top_tr, "field 'llTopTr'", LinearLayout.class);
    target.tvTokenid = Utils.findRequiredViewAsType(source, R.id.tv_tokenid, "field 'tvTokenid'", TextView.class);
    target.llSendAddress = Utils.findRequiredViewAsType(source, R.id.ll_send_address, "field 'llSendAddress'", LinearLayout.class);
    target.ivRa = Utils.findRequiredViewAsType(source, R.id.iv_ra, "field 'ivRa'", ImageView.class);
    target.llTopOne = Utils.findRequiredViewAsType(source, R.id.ll_top_one, "field 'llTopOne'", LinearLayout.class);
    target.tvChainName = Utils.findRequiredViewAsType(source, R.id.tv_chain_name, "field 'tvChainName'", TextView.class);
    target.llChainName = Utils.findRequiredViewAsType(source, R.id.ll_chain_name, "field 'llChainName'", LinearLayout.class);
    target.ivBa = Utils.findRequiredViewAsType(source, R.id.iv_ba, "field 'ivBa'", ImageView.class);
    target.llTopThree = Utils.findRequiredViewAsType(source, R.id.ll_top_three, "field 'llTopThree'", LinearLayout.class);
    target.tvAmountLine = Utils.findRequiredViewAsType(source, R.id.tv_amount_line, "field 'tvAmountLine'", TextView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.etCount = Utils.findRequiredViewAsType(source, R.id.et_count, "field 'etCount'", CurrencyEditText.class);
    // Clickable views are found and then cast in two steps, so the same View object both fills the
    // field and receives the listener.
    view = Utils.findRequiredView(source, R.id.tv_max, "field 'tvMax' and method 'onViewClicked'");
    target.tvMax = Utils.castView(view, R.id.tv_max, "field 'tvMax'", TextView.class);
    view7f080469 = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
    // thread, so quick repeated taps reach onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through so the one shared handler can tell tv_max and bt_go
        // apart.
        target.onViewClicked(p0);
      }
    });
    target.tvLineV = Utils.findRequiredViewAsType(source, R.id.tv_line_v, "field 'tvLineV'", TextView.class);
    target.eetAmout = Utils.findRequiredViewAsType(source, R.id.eet_amout, "field 'eetAmout'", ErrorEdiTextLayout.class);
    target.llBalanceAmout = Utils.findRequiredViewAsType(source, R.id.ll_balance_amout, "field 'llBalanceAmout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_go, "field 'btGo' and method 'onViewClicked'");
    target.btGo = Utils.castView(view, R.id.bt_go, "field 'btGo'", Button.class);
    view7f0800b8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAmountName = Utils.findRequiredViewAsType(source, R.id.tv_amount_name, "field 'tvAmountName'", TextView.class);
    target.tvDepositType = Utils.findRequiredViewAsType(source, R.id.tv_deposit_type, "field 'tvDepositType'", TextView.class);
    target.tvTypeChain = Utils.findRequiredViewAsType(source, R.id.tv_type_chain, "field 'tvTypeChain'", TextView.class);
    target.tvTypeAmount = Utils.findRequiredViewAsType(source, R.id.tv_type_amount, "field 'tvTypeAmount'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    DepositActivity target = this.target;
    // A second call stops here, before it would call setOnClickListener on view fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be garbage-collected even if the activity object lives
    // longer.
    target.tvName = null;
    target.ivSa = null;
    target.llTopTr = null;
    target.tvTokenid = null;
    target.llSendAddress = null;
    target.ivRa = null;
    target.llTopOne = null;
    target.tvChainName = null;
    target.llChainName = null;
    target.ivBa = null;
    target.llTopThree = null;
    target.tvAmountLine = null;
    target.tvBalance = null;
    target.etCount = null;
    target.tvMax = null;
    target.tvLineV = null;
    target.eetAmout = null;
    target.llBalanceAmout = null;
    target.btGo = null;
    target.tvAmountName = null;
    target.tvDepositType = null;
    target.tvTypeChain = null;
    target.tvTypeAmount = null;
    target.tvContent = null;

    // Removing the listener drops the anonymous class's reference to the activity held by the
    // view.
    view7f080469.setOnClickListener(null);
    view7f080469 = null;
    view7f0800b8.setOnClickListener(null);
    view7f0800b8 = null;
  }
}
