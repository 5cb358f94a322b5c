package com.velrarex.wallet.business.tabswap.select;

import com.velrarex.tron_base.frame.base.BaseModel;
import com.velrarex.tron_base.frame.base.BasePresenter;
import com.velrarex.tron_base.frame.base.BaseView;
import com.velrarex.wallet.bean.swap.SwapTokenBean;
import com.velrarex.wallet.bean.swap.SwapWhiteListOutput;

import io.reactivex.Observable;

import java.math.BigDecimal;
import java.util.List;

/**
 * MVP contract of the swap's token list: the whitelist with the wallet's balance of each token.
 */
public interface SelectTokenContract {

    interface Model extends BaseModel {
        /**
         * Emits the raw response. Its data list may be null, which the presenter treats as empty.
         */
        Observable<SwapWhiteListOutput> getWhiteListTokens();

        /**
         * currentAddress's balance of each token contract in contracts, in order, in base units;
         * an empty contract is TRX.
         */
        Observable<BigDecimal> getBalanceByAddress(String currentAddress, String[] contracts);
    }

    interface View extends BaseView {
        void showTokens(List<SwapTokenBean> tokens);

        void showNoNet();
    }

    abstract class Presenter extends BasePresenter<Model, View> {
        /**
         * Results reach the view only through showTokens or showNoNet.
         */
        public abstract void getTokens();
    }
}
