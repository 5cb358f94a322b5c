package com.velrarex.wallet.db.Controller;

import com.velrarex.wallet.db.bean.DappAuthorizedProjectBean;

import j$.util.function.Consumer;
import j$.util.function.Consumer$_CC;

/**
 * Stateless Consumer that forwards each DappAuthorizedProjectBean to DappAuthorizedController; one
 * shared INSTANCE serves every call, since no state is captured.
 */
public final /* synthetic */ class InsertOfficialProjectConsumer implements Consumer {
    public static final /* synthetic */ InsertOfficialProjectConsumer INSTANCE = new InsertOfficialProjectConsumer();

    private /* synthetic */ InsertOfficialProjectConsumer() {
    }

    /**
     * A non-DappAuthorizedProjectBean argument throws ClassCastException before the controller is
     * reached.
     */
    public final void accept(Object obj) {
        DappAuthorizedController._lambda$insertMultiOfficialAuthorizedProject$0((DappAuthorizedProjectBean) obj);
    }

    public /* synthetic */ Consumer andThen(Consumer consumer) {
        return Consumer$_CC.$default$andThen(this, consumer);
    }
}
