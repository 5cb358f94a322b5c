/*
 * Connects a JustSwapActivity to the views of its layout and later disconnects it, through Butter
 * Knife's Unbinder contract. The constructor looks up each required view by id, casts it to the
 * type of the matching activity field and stores it there. For five clickable views it also
 * installs a debouncing listener that forwards the click to the activity's single onClick method.
 * Those five views are kept in this object so that unbind can detach their listeners. unbind
 * clears every activity field it set and may run only once per binding.
 */
package com.velrarex.wallet.business.tabmy.myhome.settings.unittest;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrarex.wallet.R;
import com.velrarex.wallet.customview.ErrorEdiTextLayout;

public class JustSwapActivity_ViewBinding implements Unbinder {

    /**
     * Activity being bound. It is set in the constructor and nulled by unbind, which treats the
     * null as its record that the bindings are already cleared.
     */
    private JustSwapActivity target;

    /**
     * Views that hold a click listener. They are kept here because btn_buy and btn_sell have no
     * activity field through which unbind could reach them.
     */
    private View view7f0a018e;
    private View view7f0a07a6;
    private View view7f0a0108;

    private View view7f0a0117;

    private View view7f0a0131;



    /**
     * Binds against the window's decor view, the root of the whole activity window, so every id
     * below is searched across the full layout. The content view must already be set, or the
     * required lookups fail.
     */
    public JustSwapActivity_ViewBinding(JustSwapActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each findRequiredView or findRequiredViewAsType call throws IllegalStateException when the
     * id is absent or, for the typed calls, when the view has another class. The quoted
     * description names the field or method in that message. Fields are filled in the order
     * written, so a failure partway leaves the earlier fields set.
     */
    public JustSwapActivity_ViewBinding(final JustSwapActivity target, View source) {
        this.target = target;

        View view;
        // confirm needs both a field and a click listener, so the raw view is found once, cast for
        // the field and kept for the listener.
        view = Utils.findRequiredView(source, R.id.confirm, "field 'confirm' and method 'onClick'");
        target.confirm = Utils.castView(view, R.id.confirm, "field 'confirm'", Button.class);
        view7f0a018e = view;
        // Debouncing listeners ignore fast repeat taps. Every listener here passes the tapped view
        // on, so onClick can tell the sources apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvTokenName = Utils.findRequiredViewAsType(source, R.id.tv_token_name, "field 'tvTokenName'", TextView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", LinearLayout.class);
        target.tvTokenAddress = Utils.findRequiredViewAsType(source, R.id.tv_token_address, "field 'tvTokenAddress'", TextView.class);
        target.ivCloseTwo = Utils.findRequiredViewAsType(source, R.id.iv_close_two, "field 'ivCloseTwo'", LinearLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_top_two, "field 'rlTopTwo' and method 'onClick'");
        target.rlTopTwo = Utils.castView(view, R.id.rl_top_two, "field 'rlTopTwo'", RelativeLayout.class);
        view7f0a07a6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // vMiddleTwo is stored as a plain View, so no cast or type check is done.
        target.vMiddleTwo = Utils.findRequiredView(source, R.id.v_middle_two, "field 'vMiddleTwo'");
        target.tvLeftReceive = Utils.findRequiredViewAsType(source, R.id.tv_left_receive, "field 'tvLeftReceive'", TextView.class);
        target.tvTrx = Utils.findRequiredViewAsType(source, R.id.tv_trx, "field 'tvTrx'", TextView.class);
        target.rlSecond = Utils.findRequiredViewAsType(source, R.id.rl_second, "field 'rlSecond'", RelativeLayout.class);
        target.tvLeftAvailable = Utils.findRequiredViewAsType(source, R.id.tv_left_available, "field 'tvLeftAvailable'", TextView.class);
        target.tvToken = Utils.findRequiredViewAsType(source, R.id.tv_token, "field 'tvToken'", TextView.class);
        target.rlThird = Utils.findRequiredViewAsType(source, R.id.rl_third, "field 'rlThird'", RelativeLayout.class);
        target.etNewPassword = Utils.findRequiredViewAsType(source, R.id.et_new_password, "field 'etNewPassword'", EditText.class);
        target.tvCancelAll = Utils.findRequiredViewAsType(source, R.id.tv_cancel_all, "field 'tvCancelAll'", TextView.class);
        target.eetContent = Utils.findRequiredViewAsType(source, R.id.eet_content, "field 'eetContent'", ErrorEdiTextLayout.class);
        target.tvNoBandwidth = Utils.findRequiredViewAsType(source, R.id.tv_no_bandwidth, "field 'tvNoBandwidth'", TextView.class);
        target.llCancelVoteError = Utils.findRequiredViewAsType(source, R.id.ll_cancel_vote_error, "field 'llCancelVoteError'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.bt_send, "field 'btSend' and method 'onClick'");
        target.btSend = Utils.castView(view, R.id.bt_send, "field 'btSend'", Button.class);
        view7f0a0108 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.rlPassword = Utils.findRequiredViewAsType(source, R.id.rl_password, "field 'rlPassword'", LinearLayout.class);
        target.rlConfirm = Utils.findRequiredViewAsType(source, R.id.rl_confirm, "field 'rlConfirm'", RelativeLayout.class);
        // btn_buy is bound for its click only; no activity field receives it.
        view = Utils.findRequiredView(source, R.id.btn_buy, "method 'onClick'");
        view7f0a0117 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // btn_sell, like btn_buy, is reached afterward only through view7f0a0131.
        view = Utils.findRequiredView(source, R.id.btn_sell, "method 'onClick'");
        view7f0a0131 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        JustSwapActivity target = this.target;
        // A second call throws here, because the first call nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulled first so that the binding no longer holds the activity.
        this.target = null;

        // Each field set in the constructor is reset to null, so code that touches one of these
        // views after unbind sees null.
        target.confirm = null;
        target.tvTokenName = null;
        target.name = null;
        target.tvTokenAddress = null;
        target.ivCloseTwo = null;
        target.tvTitle = null;
        target.rlTopTwo = null;
        target.vMiddleTwo = null;
        target.tvLeftReceive = null;
        target.tvTrx = null;
        target.rlSecond = null;
        target.tvLeftAvailable = null;
        target.tvToken = null;
        target.rlThird = null;
        target.etNewPassword = null;
        target.tvCancelAll = null;
        target.eetContent = null;
        target.tvNoBandwidth = null;
        target.llCancelVoteError = null;
        target.btSend = null;
        target.rlPassword = null;
        target.rlConfirm = null;

        // Each anonymous listener captures the activity, so removing the listeners ends the views'
        // references to it.
        view7f0a018e.setOnClickListener(null);
        view7f0a018e = null;
        view7f0a07a6.setOnClickListener(null);
        view7f0a07a6 = null;
        view7f0a0108.setOnClickListener(null);
        view7f0a0108 = null;
        view7f0a0117.setOnClickListener(null);
        view7f0a0117 = null;
        view7f0a0131.setOnClickListener(null);
        view7f0a0131 = null;
    }
}
