/*
 * Reads a serialized MessageBean from the intent and fills three text views from it, with
 * MessageAdapter supplying the title and the state text.
 */
package com.velrarex.wallet.business.tabmy.message;

import android.widget.TextView;

import com.velrarex.tron_base.frame.base.BaseActivity;
import com.velrarex.tron_base.frame.base.EmptyModel;
import com.velrarex.tron_base.frame.base.EmptyPresenter;
import com.velrarex.wallet.R;
import com.velrarex.wallet.adapter.MessageAdapter;
import com.velrarex.wallet.bean.MessageBean;

/**
 * Shows one message handed over as the extra MESSAGE: its kind, its state and its text.
 */
public class MessageDetailActivity extends BaseActivity<EmptyPresenter, EmptyModel> {
    public static final String MESSAGE = "MESSAGE";

    @Override
    protected void setLayout() {
        setView(R.layout.ac_message_detail, 1);
        setHeaderBar(getString(R.string.message_detail));
    }

    @Override
    protected void processData() {
        MessageBean bean = (MessageBean) getIntent().getSerializableExtra(MESSAGE);
        // Without the extra, the layout keeps its XML texts.
        if (bean == null) {
            return;
        }
        ((TextView) findViewById(R.id.tv_title)).setText(MessageAdapter.titleOf(bean));
        // stateOf gives a string resource id, and 0 means no state; in that case tv_state keeps
        // its layout text.
        if (MessageAdapter.stateOf(bean) != 0) {
            ((TextView) findViewById(R.id.tv_state)).setText(MessageAdapter.stateOf(bean));
        }
        ((TextView) findViewById(R.id.tv_content)).setText(bean.content);
    }

    @Override
    protected void onLeftButtonClick() {
        finish();
    }
}
