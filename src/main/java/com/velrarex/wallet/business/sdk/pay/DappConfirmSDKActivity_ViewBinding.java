/*
 * Connects DappConfirmSDKActivity to its layout. Each constructor looks up views by resource id
 * under a root view, stores them in the activity's fields, and attaches click listeners that all
 * forward to the activity's single onViewClicked handler. The binding keeps its own references to
 * the seven clickable views so that unbind can detach their listeners later. Construction needs
 * the layout already present under the root. Unbind may run only once, and afterwards the
 * activity's bound fields are null.
 */
package com.velrarex.wallet.business.sdk.pay;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.velrarex.wallet.R;

/**
 * Implements ButterKnife's Unbinder, so the activity holds this object and calls unbind when its
 * views should be released.
 */
public class DappConfirmSDKActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled in. Unbind sets this to null, which marks the binding
     * as spent.
     */
    private DappConfirmSDKActivity target;
    /**
     * These clickable views are kept only so unbind can remove their listeners. viewOuter has no
     * matching field on the activity.
     */
    private View viewSafeBt;
    private View viewQuickBt;
    private View viewWhiteBt;
    private View viewCancle;
    private View viewGo;
    private View viewPay;
    private View viewOuter;

    /**
     * Binds against the window's decor view, so every id is searched in the whole activity view
     * hierarchy.
     */
    public DappConfirmSDKActivity_ViewBinding(DappConfirmSDKActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each required lookup throws, quoting the field description, when the id is absent or, for
     * typed lookups, when the view is of the wrong class. A layout change that drops or retypes
     * any of these views therefore fails here rather than later.
     */
    public DappConfirmSDKActivity_ViewBinding(final DappConfirmSDKActivity target, View source) {
        this.target = target;
        View view = Utils.findRequiredView(source, R.id.safe_bt, "field 'safeBt' and method 'onViewClicked'");
        target.safeBt = Utils.castView(view, R.id.safe_bt, "field 'safeBt'", Button.class);
        this.viewSafeBt = view;
        // All seven clickable views share one handler, and the activity tells them apart by the
        // View passed in. Any new click target must also be handled in onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.safeText1 = Utils.findRequiredViewAsType(source, R.id.safe_text1, "field 'safeText1'", TextView.class);
        target.safeText2 = Utils.findRequiredViewAsType(source, R.id.safe_text2, "field 'safeText2'", TextView.class);
        view = Utils.findRequiredView(source, R.id.quick_bt, "field 'quickBt' and method 'onViewClicked'");
        target.quickBt = Utils.castView(view, R.id.quick_bt, "field 'quickBt'", Button.class);
        this.viewQuickBt = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.quickText1 = Utils.findRequiredViewAsType(source, R.id.quick_text1, "field 'quickText1'", TextView.class);
        target.quickText2 = Utils.findRequiredViewAsType(source, R.id.quick_text2, "field 'quickText2'", TextView.class);
        view = Utils.findRequiredView(source, R.id.white_bt, "field 'whiteBt' and method 'onViewClicked'");
        target.whiteBt = Utils.castView(view, R.id.white_bt, "field 'whiteBt'", Button.class);
        this.viewWhiteBt = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.whiteText1 = Utils.findRequiredViewAsType(source, R.id.white_text1, "field 'whiteText1'", TextView.class);
        target.whiteText2 = Utils.findRequiredViewAsType(source, R.id.white_text2, "field 'whiteText2'", TextView.class);
        view = Utils.findRequiredView(source, R.id.cancle, "field 'cancle' and method 'onViewClicked'");
        target.cancle = Utils.castView(view, R.id.cancle, "field 'cancle'", Button.class);
        this.viewCancle = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_go, "field 'go' and method 'onViewClicked'");
        target.go = Utils.castView(view, R.id.bt_go, "field 'go'", Button.class);
        this.viewGo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // No cast is requested here, so any view type with this id is accepted and stored as a
        // plain View.
        target.llSelected = Utils.findRequiredView(source, R.id.ll_selected, "field 'llSelected'");
        target.tvBlance = Utils.findRequiredViewAsType(source, R.id.tv_blance, "field 'tvBlance'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvTotalblance = Utils.findRequiredViewAsType(source, R.id.tv_totalblance, "field 'tvTotalblance'", TextView.class);
        target.imageRight = Utils.findRequiredViewAsType(source, R.id.image_right, "field 'imageRight'", SimpleDraweeView.class);
        target.tvToaddress = Utils.findRequiredViewAsType(source, R.id.tv_toaddress, "field 'tvToaddress'", TextView.class);
        target.tvUrl = Utils.findRequiredViewAsType(source, R.id.tv_url, "field 'tvUrl'", TextView.class);
        target.tvCost = Utils.findRequiredViewAsType(source, R.id.tv_cost, "field 'tvCost'", TextView.class);
        target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_pay, "field 'ok' and method 'onViewClicked'");
        target.ok = Utils.castView(view, R.id.tv_pay, "field 'ok'", Button.class);
        this.viewPay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rootview = Utils.findRequiredViewAsType(source, R.id.rootview, "field 'rootview'", RelativeLayout.class);
        target.mCostTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_cost_title, "field 'mCostTitleTv'", TextView.class);
        // Bound only for its click. No activity field stores this view, so only the binding's own
        // reference lets unbind clear it.
        view = Utils.findRequiredView(source, R.id.view_outer, "method 'onViewClicked'");
        this.viewOuter = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is read into a local first. Nulling this.target before the fields are cleared
        // means a second call reaches the IllegalStateException below.
        DappConfirmSDKActivity target = this.target;
        if (target != null) {
            this.target = null;
            target.safeBt = null;
            target.safeText1 = null;
            target.safeText2 = null;
            target.quickBt = null;
            target.quickText1 = null;
            target.quickText2 = null;
            target.whiteBt = null;
            target.whiteText1 = null;
            target.whiteText2 = null;
            target.cancle = null;
            target.go = null;
            target.llSelected = null;
            target.tvBlance = null;
            target.tvName = null;
            target.tvTotalblance = null;
            target.imageRight = null;
            target.tvToaddress = null;
            target.tvUrl = null;
            target.tvCost = null;
            target.etPassword = null;
            target.ok = null;
            target.rootview = null;
            target.mCostTitleTv = null;
            // Listeners are removed because each anonymous listener captures the activity, which
            // would otherwise stay reachable from these views.
            this.viewSafeBt.setOnClickListener(null);
            this.viewSafeBt = null;
            this.viewQuickBt.setOnClickListener(null);
            this.viewQuickBt = null;
            this.viewWhiteBt.setOnClickListener(null);
            this.viewWhiteBt = null;
            this.viewCancle.setOnClickListener(null);
            this.viewCancle = null;
            this.viewGo.setOnClickListener(null);
            this.viewGo = null;
            this.viewPay.setOnClickListener(null);
            this.viewPay = null;
            this.viewOuter.setOnClickListener(null);
            this.viewOuter = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
