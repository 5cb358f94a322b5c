/*
 * A stateless j$ Consumer that casts each element to DappAuthorizedProjectBean and hands it to
 * DappAuthorizedController.markOfficial. Callers share INSTANCE because the consumer holds no
 * per-use state.
 */
package com.velrarex.wallet.db.Controller;

import com.velrarex.wallet.db.bean.DappAuthorizedProjectBean;

import j$.util.function.Consumer;
import j$.util.function.Consumer$_CC;

public final class InsertOfficialProjectConsumer implements Consumer {
    public static final InsertOfficialProjectConsumer INSTANCE = new InsertOfficialProjectConsumer();

    /**
     * The private constructor keeps INSTANCE the only object.
     */
    private InsertOfficialProjectConsumer() {
    }

    public final void accept(Object bean) {
        DappAuthorizedController.markOfficial((DappAuthorizedProjectBean) bean);
    }

    public Consumer andThen(Consumer consumer) {
        return Consumer$_CC.$default$andThen(this, consumer);
    }
}
