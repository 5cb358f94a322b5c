package com.velrarex.wallet.business.pull.component;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.velrarex.wallet.R;
import com.velrarex.wallet.business.pull.PullResultCode;
import com.velrarex.wallet.business.pull.PullResultHelper;
import com.velrarex.wallet.business.pull.sign.SignParam;
import com.velrarex.wallet.business.pull.sign.SignResult;

/**
 * The page a DApp's deep-link request shows: a header (icon, title, a right button), the request's
 * own content, a tip, and confirm / cancel. Each request kind checks its data, fills the page in
 * init() and lets go in deInit().
 */
public abstract class PullDetailView extends FrameLayout {
    protected Activity activity;
    protected TextView title;
    protected ImageView headerIcon;
    protected View rightBtn;
    protected ViewGroup contentExtend;
    protected TextView contentTip;
    protected Button btnConfirm;
    protected Button btnCancel;

    public PullDetailView(Context context) {
        super(context);
        // The context must be an Activity. Any other context throws ClassCastException here.
        activity = (Activity) context;
        inflate(context, R.layout.pull_detail_view, this);
        title = findViewById(R.id.pull_title);
        headerIcon = findViewById(R.id.pull_header_icon);
        rightBtn = findViewById(R.id.pull_right_btn);
        contentExtend = findViewById(R.id.pull_content_extend);
        contentTip = findViewById(R.id.pull_content_tip);
        btnConfirm = findViewById(R.id.pull_btn_confirm);
        btnCancel = findViewById(R.id.pull_btn_cancel);
    }

    public abstract PullResultCode checkDataValid();

    public abstract void init();

    public abstract void deInit();

    /** The user turned the request down: the DApp hears so, and the page closes. */
    protected void requestQuit(SignParam param) {
        // The cancel report carries a null address. The post runs in the background, so finish()
        // does not wait for it.
        PullResultHelper.callBackToDApp(param.getCallbackUrl(), result(param, null, PullResultCode.CANCEL));
        activity.finish();
    }

    /** The result JSON for the request. */
    public static String result(SignParam param, String address, PullResultCode code) {
        // The address may be null, as in a cancel. The param's actionId is echoed back with the
        // code and the message.
        SignResult result = new SignResult();
        result.setAddress(address);
        result.setActionId(param.getActionId());
        result.setCode(code.getCode());
        result.setMessage(code.getMessage());
        return JSON.toJSONString(result);
    }
}
