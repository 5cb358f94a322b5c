/*
 * A model for the message tab whose paged query returns null and no Observable.
 */
package com.velrarex.wallet.business.tabmy.message.fg;

import com.velrarex.wallet.bean.MessageBean;

import io.reactivex.Observable;

public class AllModel implements AllContract.Model {
    @Override
    public Observable<MessageBean> getMessageList(String address, int start, int limit, int type, String netType) {
        return null;
    }
}
