/*
 * Supplies data for choosing a swap token: the whitelist from the HTTP API, and one balance per
 * contract for an address. Balances are emitted in the order of the contracts array. Each balance
 * comes from a node query run inside the map step.
 */
package com.velrarex.wallet.business.tabswap.select;

import com.velrarex.tron_base.frame.net.IRequest;
import com.velrarex.wallet.bean.swap.SwapWhiteListOutput;
import com.velrarex.wallet.net.HttpAPI;
import com.velrarex.wallet.utils.BigDecimalUtils;

import io.reactivex.Observable;

import java.math.BigDecimal;

import org.tron.common.utils.TransactionDataUtils;
import org.tron.net.TronAPI;
import org.tron.walletserver.StringTronUtil;

public class SelectTokenModel implements SelectTokenContract.Model {

    private final HttpAPI httpAPI = IRequest.getAPI(HttpAPI.class);

    @Override
    public Observable<SwapWhiteListOutput> getWhiteListTokens() {
        return this.httpAPI.getWhiteListTokens();
    }

    @Override
    public Observable<BigDecimal> getBalanceByAddress(String currentAddress, String[] contracts) {
        // Emits one balance per contract in array order, and an empty array completes with
        // nothing. The queries run on whichever scheduler the subscriber chooses.
        return Observable.fromArray(contracts).map(contract -> balance(currentAddress, contract));
    }

    /**
     * The node's answer, 0 when it has none.
     */
    private static BigDecimal balance(String address, String contract) {
        try {
            // An empty contract string selects the native coin, read from the account query. Any
            // other contract is read through balanceOf.
            if (contract.isEmpty()) {
                return BigDecimal.valueOf(TronAPI.queryAccount(StringTronUtil.decodeFromBase58Check(address), false).getBalance());
            }
            return BigDecimalUtils.toBigDecimal(TransactionDataUtils.getInstance().balanceOf(contract, address));
        } catch (Exception e) {
            // Any failure, including a malformed address, becomes zero, so callers cannot tell an
            // error from an empty balance.
            return BigDecimal.ZERO;
        }
    }
}
