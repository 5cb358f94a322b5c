/*
 * Starts the message detail screen from the given context, passing the whole message bean as an
 * extra under that screen's MESSAGE key.
 */
package org.tron.common.utils;

import android.content.Context;
import android.content.Intent;

import com.velrarex.wallet.bean.MessageBean;
import com.velrarex.wallet.business.tabmy.message.MessageDetailActivity;

/**
 * Opens a message of the message centre.
 */
public class MessageUtils {
    public static void start(Context context, MessageBean bean) {
        Intent intent = new Intent(context, MessageDetailActivity.class);
        intent.putExtra(MessageDetailActivity.MESSAGE, bean);
        context.startActivity(intent);
    }
}
