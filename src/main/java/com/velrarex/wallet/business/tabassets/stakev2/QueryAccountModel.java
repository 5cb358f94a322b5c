/*
 * Supplies account resource and account data as single-item Observables, each trying in turn a
 * value the caller already holds, a network query, then data stored locally under the wallet name
 * matching the address. A value counts as present when it is non-null and its toString is
 * non-empty. Neither Observable calls onComplete, and when no named wallet matches the address
 * nothing is emitted at all.
 */
package com.velrarex.wallet.business.tabassets.stakev2;

import com.velrarex.tron_base.frame.net.IRequest;
import com.velrarex.tron_base.frame.utils.AppContextUtil;

import io.reactivex.Observable;

import org.tron.api.GrpcAPI;
import org.tron.net.TronAPI;
import org.tron.net.WalletUtils;
import org.tron.protos.Protocol;
import org.tron.walletserver.StringTronUtil;
import org.tron.walletserver.Wallet;

public class QueryAccountModel {

    public Observable<GrpcAPI.AccountResourceMessage> getAccountResourceMessage(GrpcAPI.AccountResourceMessage accountResourceMessage, String address) {
        return Observable.create(emitter -> {
            if (accountResourceMessage != null && !"".equals(accountResourceMessage.toString())) {
                emitter.onNext(accountResourceMessage);
                return;
            }
            // An empty address makes the query use the address from IRequest instead.
            GrpcAPI.AccountResourceMessage accountResourceMessageNet = TronAPI.getAccountRes(StringTronUtil.isEmpty(address) ? IRequest.getQueryAccountResMessageAddress() : address);
            if (accountResourceMessageNet != null && !"".equals(accountResourceMessageNet.toString())) {
                emitter.onNext(accountResourceMessageNet);
                return;
            }
            // The local lookup uses the passed address, not the substituted default, so an empty
            // address can end here with no emission.
            Wallet wallet = WalletUtils.getWalletForAddress(address);
            if (wallet == null || StringTronUtil.isEmpty(wallet.getWalletName())) {
                return;
            }
            GrpcAPI.AccountResourceMessage accountResourceMessageLocal = WalletUtils.getAccountRes(AppContextUtil.getContext(), wallet.getWalletName());
            // A stored message whose TotalNetLimit is 0 is treated as missing, and the default
            // instance is emitted in its place.
            if (accountResourceMessageLocal == null || accountResourceMessageLocal.getTotalNetLimit() == 0) {
                emitter.onNext(GrpcAPI.AccountResourceMessage.getDefaultInstance());
            } else {
                emitter.onNext(accountResourceMessageLocal);
            }
        });
    }

    public Observable<Protocol.Account> getAccount(Protocol.Account accountIn, String address) {
        return Observable.create(emitter -> {
            if (accountIn != null && !"".equals(accountIn.toString())) {
                emitter.onNext(accountIn);
                return;
            }
            Protocol.Account accountTmp = null;
            //网络拿去最新余额
            try {
                // Any failure in decoding the address or querying is caught here, leaving
                // accountTmp null so the local fallback runs.
                accountTmp = TronAPI.queryAccount(StringTronUtil.decode58Check(address), false);
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (accountTmp != null && !"".equals(accountTmp.toString())) {
                emitter.onNext(accountTmp);
            } else {
                Wallet wallet = WalletUtils.getWalletForAddress(address);
                if (wallet == null || StringTronUtil.isEmpty(wallet.getWalletName())) {
                    return;
                }
                //本地拿去最新余额
                accountTmp = WalletUtils.getAccount(AppContextUtil.getContext(), wallet.getWalletName());
                // Unlike the missing-wallet case, which emits nothing, a wallet with no stored
                // account still yields the default instance.
                if (accountTmp != null) {
                    emitter.onNext(accountTmp);
                } else {
                    emitter.onNext(Protocol.Account.getDefaultInstance());
                }
            }
        });
    }
}
