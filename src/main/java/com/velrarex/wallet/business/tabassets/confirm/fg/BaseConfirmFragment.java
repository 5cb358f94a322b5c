package com.velrarex.wallet.business.tabassets.confirm.fg;

import com.velrarex.wallet.business.pull.dappconfirm.content.DeepLinkDappCallback;

/**
 * What the confirm screens' pages share.
 */
public class BaseConfirmFragment {

    /**
     * A page that wants the owner's account and resources once the confirm screen has loaded them;
     * the same callback as DeepLinkDappCallback.
     */
    public interface AccountCallback extends DeepLinkDappCallback {
    }
}
