/*
 * Checks on a background thread whether the receiving address has an on-chain account and reports
 * the result, 1 or 0, to the fragment through bindDataToResourceUI.
 */
package com.velrarex.wallet.business.pull.dappconfirm.content.transfer;

import org.tron.net.TronAPI;
import org.tron.protos.Protocol;
import org.tron.walletserver.ConnectErrorException;
import org.tron.walletserver.StringTronUtil;

public class DeepLinkDappTransferTransactionDetailPresenter extends DeepLinkDappTransferTransactionDetailContract.Presenter {

    @Override
    void getAccount(String address) {
        if (StringTronUtil.isEmpty(address)) {
            return;
        }
        mView.runOnBackgroundThread(() -> {
            byte[] addressByte = StringTronUtil.decode58Check(address);
            Protocol.Account account;
            try {
                account = getAccount(addressByte);
                // A null account, or one whose text form is empty, counts as not yet active (0).
                if (account != null && account.toString().length() != 0) {
                    mView.bindDataToResourceUI(1);
                } else {
                    mView.bindDataToResourceUI(0);
                }
            } catch (ConnectErrorException e) {
                // A connection failure reports 1, the same as an existing account.
                e.printStackTrace();
                mView.bindDataToResourceUI(1);
            }
        });
    }

    /**
     * Rethrows as a new ConnectErrorException that keeps only the message.
     */
    private Protocol.Account getAccount(byte[] address) throws ConnectErrorException {
        try {
            return TronAPI.queryAccount(address, false);
        } catch (ConnectErrorException e) {
            e.printStackTrace();
            throw new ConnectErrorException(e.getMessage());
        }
    }

    @Override
    protected void onStart() {

    }
}
