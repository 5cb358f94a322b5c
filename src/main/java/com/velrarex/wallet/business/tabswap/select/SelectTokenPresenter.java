/*
 * Chains two requests. The whitelist is mapped to its token list, which is empty when data is
 * null. Each token becomes a contract string, empty for TRX. The balances that come back are
 * collected into one list and matched to the tokens by index. The chain runs on io and delivers to
 * the view on the main thread.
 */
package com.velrarex.wallet.business.tabswap.select;

import com.velrarex.tron_base.frame.net.RxSchedulers;
import com.velrarex.wallet.bean.swap.SwapTokenBean;
import com.velrarex.wallet.utils.BigDecimalUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.tron.net.WalletUtils;
import org.tron.walletserver.Wallet;
import org.tron.walletserver.StringTronUtil;

public class SelectTokenPresenter extends SelectTokenContract.Presenter {

    @Override
    protected void onStart() {
    }

    /**
     * Loads the whitelist, then the selected wallet's balance of every token, and hands the list
     * on; a failed request shows the no-net state.
     */
    @Override
    public void getTokens() {
        Wallet wallet = WalletUtils.getSelectedWallet();
        String address = wallet == null ? null : wallet.getAddress();
        mRxManager.add(mModel.getWhiteListTokens()
                .map(output -> output.getData() == null ? new ArrayList<SwapTokenBean>() : output.getData())
                .flatMap(tokens -> {
                    // Contracts keep token order, so balance i belongs to token i.
                    String[] contracts = new String[tokens.size()];
                    for (int i = 0; i < contracts.length; i++) {
                        contracts[i] = tokens.get(i).isTrx() ? "" : tokens.get(i).getToken();
                    }
                    // toList waits for every balance before the list reaches the view.
                    return mModel.getBalanceByAddress(address, contracts).toList().toObservable()
                            .map(balances -> withBalances(tokens, balances));
                })
                .compose(RxSchedulers.io_main())
                .subscribe(mView::showTokens, e -> mView.showNoNet()));
    }

    /**
     * Writes the display balance into each bean in place and returns the same list; it needs at
     * least one balance per token.
     */
    private static List<SwapTokenBean> withBalances(List<SwapTokenBean> tokens, List<BigDecimal> balances) {
        for (int i = 0; i < tokens.size(); i++) {
            SwapTokenBean token = tokens.get(i);
            // For example decimal "6" and a raw balance of 1500000 give 1.5.
            double scale = Math.pow(10, Integer.parseInt(token.getDecimal()));
            token.setBalance(StringTronUtil.plainScientificNotationNoDot(
                    BigDecimalUtils.div_(balances.get(i), BigDecimal.valueOf(scale))));
        }
        return tokens;
    }
}
