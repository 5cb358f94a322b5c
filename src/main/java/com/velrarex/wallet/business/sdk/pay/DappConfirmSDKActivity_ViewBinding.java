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

public class DappConfirmSDKActivity_ViewBinding implements Unbinder {
    private DappConfirmSDKActivity target;
    private View viewSafeBt;
    private View viewQuickBt;
    private View viewWhiteBt;
    private View viewCancle;
    private View viewGo;
    private View viewPay;
    private View viewOuter;

    public DappConfirmSDKActivity_ViewBinding(DappConfirmSDKActivity dappConfirmSDKActivity) {
        this(dappConfirmSDKActivity, dappConfirmSDKActivity.getWindow().getDecorView());
    }

    public DappConfirmSDKActivity_ViewBinding(final DappConfirmSDKActivity target, View source) {
        this.target = target;
        View view = Utils.findRequiredView(source, R.id.safe_bt, "field 'safeBt' and method 'onViewClicked'");
        target.safeBt = (Button) Utils.castView(view, R.id.safe_bt, "field 'safeBt'", Button.class);
        this.viewSafeBt = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.safeText1 = (TextView) Utils.findRequiredViewAsType(source, R.id.safe_text1, "field 'safeText1'", TextView.class);
        target.safeText2 = (TextView) Utils.findRequiredViewAsType(source, R.id.safe_text2, "field 'safeText2'", TextView.class);
        View view2 = Utils.findRequiredView(source, R.id.quick_bt, "field 'quickBt' and method 'onViewClicked'");
        target.quickBt = (Button) Utils.castView(view2, R.id.quick_bt, "field 'quickBt'", Button.class);
        this.viewQuickBt = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.quickText1 = (TextView) Utils.findRequiredViewAsType(source, R.id.quick_text1, "field 'quickText1'", TextView.class);
        target.quickText2 = (TextView) Utils.findRequiredViewAsType(source, R.id.quick_text2, "field 'quickText2'", TextView.class);
        View view3 = Utils.findRequiredView(source, R.id.white_bt, "field 'whiteBt' and method 'onViewClicked'");
        target.whiteBt = (Button) Utils.castView(view3, R.id.white_bt, "field 'whiteBt'", Button.class);
        this.viewWhiteBt = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.whiteText1 = (TextView) Utils.findRequiredViewAsType(source, R.id.white_text1, "field 'whiteText1'", TextView.class);
        target.whiteText2 = (TextView) Utils.findRequiredViewAsType(source, R.id.white_text2, "field 'whiteText2'", TextView.class);
        View view4 = Utils.findRequiredView(source, R.id.cancle, "field 'cancle' and method 'onViewClicked'");
        target.cancle = (Button) Utils.castView(view4, R.id.cancle, "field 'cancle'", Button.class);
        this.viewCancle = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View view5 = Utils.findRequiredView(source, R.id.bt_go, "field 'go' and method 'onViewClicked'");
        target.go = (Button) Utils.castView(view5, R.id.bt_go, "field 'go'", Button.class);
        this.viewGo = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llSelected = Utils.findRequiredView(source, R.id.ll_selected, "field 'llSelected'");
        target.tvBlance = (TextView) Utils.findRequiredViewAsType(source, R.id.tv_blance, "field 'tvBlance'", TextView.class);
        target.tvName = (TextView) Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvTotalblance = (TextView) Utils.findRequiredViewAsType(source, R.id.tv_totalblance, "field 'tvTotalblance'", TextView.class);
        target.imageRight = (SimpleDraweeView) Utils.findRequiredViewAsType(source, R.id.image_right, "field 'imageRight'", SimpleDraweeView.class);
        target.tvToaddress = (TextView) Utils.findRequiredViewAsType(source, R.id.tv_toaddress, "field 'tvToaddress'", TextView.class);
        target.tvUrl = (TextView) Utils.findRequiredViewAsType(source, R.id.tv_url, "field 'tvUrl'", TextView.class);
        target.tvCost = (TextView) Utils.findRequiredViewAsType(source, R.id.tv_cost, "field 'tvCost'", TextView.class);
        target.etPassword = (EditText) Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
        View view6 = Utils.findRequiredView(source, R.id.tv_pay, "field 'ok' and method 'onViewClicked'");
        target.ok = (Button) Utils.castView(view6, R.id.tv_pay, "field 'ok'", Button.class);
        this.viewPay = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rootview = (RelativeLayout) Utils.findRequiredViewAsType(source, R.id.rootview, "field 'rootview'", RelativeLayout.class);
        target.mCostTitleTv = (TextView) Utils.findRequiredViewAsType(source, R.id.tv_cost_title, "field 'mCostTitleTv'", TextView.class);
        View view7 = Utils.findRequiredView(source, R.id.view_outer, "method 'onViewClicked'");
        this.viewOuter = view7;
        view7.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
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
