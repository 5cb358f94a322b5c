/*
 * Drives a swap from the screen's clicks. Picking a token runs the token list for a result. A buy
 * or sell click builds a two-token route, asks the route's Strategy first for its pool values and
 * then for a quote, and runs a separate balance request for the "available" line. The route,
 * strategy, amount and quote are kept in fields so the later confirm and send clicks use exactly
 * what the last quote used. Send checks the password by opening the wallet, then turns the
 * strategy's transactions into one BaseParam for ConfirmTransactionNewActivity.
 */
package com.velrarex.wallet.business.tabmy.myhome.settings.unittest;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.velrarex.tron_base.frame.base.BaseActivity;
import com.velrarex.tron_base.frame.base.EmptyModel;
import com.velrarex.tron_base.frame.base.EmptyPresenter;
import com.velrarex.tron_base.frame.net.RxSchedulers;
import com.velrarex.wallet.R;
import com.velrarex.wallet.bean.swap.SwapConfirmBean;
import com.velrarex.wallet.bean.swap.SwapTokenBean;
import com.velrarex.wallet.bean.swap.SwapTokenInfoBean;
import com.velrarex.wallet.business.tabassets.confirm.core.ConfirmTransactionNewActivity;
import com.velrarex.wallet.business.tabassets.confirm.parambuilder.bean.BaseParam;
import com.velrarex.wallet.business.tabswap.select.SelectTokenActivity;
import com.velrarex.wallet.business.tabswap.select.SelectTokenModel;
import com.velrarex.wallet.business.tabswap.strategy.Strategy;
import com.velrarex.wallet.business.tabswap.strategy.StrategyFactory;
import com.velrarex.wallet.customview.ErrorEdiTextLayout;
import com.velrarex.wallet.utils.BigDecimalUtils;

import java.math.BigDecimal;

import org.tron.net.CipherException;
import org.tron.net.WalletUtils;
import org.tron.protos.Protocol;
import org.tron.walletserver.StringTronUtil;
import org.tron.walletserver.Wallet;

/**
 * The swap test screen: a token from the swap list, buy (TRX to token) or sell (token to TRX) the
 * typed amount through its route's strategy, shown as a quote; confirm asks the wallet's password
 * and send hands the unsigned transactions to the confirm screen.
 */
public class JustSwapActivity extends BaseActivity<EmptyPresenter, EmptyModel> {
    /**
     * Request code that pairs the picker started in onClick with the result read in
     * onActivityResult.
     */
    private static final int SELECT_TOKEN = 1;

    Button confirm;
    TextView tvTokenName;
    LinearLayout name;
    TextView tvTokenAddress;
    LinearLayout ivCloseTwo;
    TextView tvTitle;
    RelativeLayout rlTopTwo;
    View vMiddleTwo;
    TextView tvLeftReceive;
    TextView tvTrx;
    RelativeLayout rlSecond;
    TextView tvLeftAvailable;
    TextView tvToken;
    RelativeLayout rlThird;
    EditText etNewPassword;
    TextView tvCancelAll;
    ErrorEdiTextLayout eetContent;
    TextView tvNoBandwidth;
    LinearLayout llCancelVoteError;
    Button btSend;
    LinearLayout rlPassword;
    RelativeLayout rlConfirm;

    /**
     * The TRX side of every route; processData gives it its symbol and 6 decimals before any swap
     * can use it.
     */
    private final SwapTokenBean trx = new SwapTokenBean();
    /**
     * Set only from the picker's result and null until then; swap sends the user back to the
     * picker while it is null or TRX.
     */
    private SwapTokenBean token;
    /**
     * pair[0] is the token paid and pair[1] the token received; send copies both into the confirm
     * bean.
     */
    private SwapTokenBean[] pair;
    private Strategy strategy;
    /**
     * Non-null only after showQuote; the confirm click shows the password row only when it is set.
     */
    private SwapTokenInfoBean quote;
    private String amount;

    @Override
    protected void setLayout() {
        setView(R.layout.ac_just_swap, 1);
        setHeaderBar(getString(R.string.swap_title));
    }

    @Override
    protected void onLeftButtonClick() {
        finish();
    }

    @Override
    protected void processData() {
        trx.setSymbol("TRX");
        // swap turns this into a scale of 10^6, so a TRX balance of 2500000 base units shows as
        // 2.5.
        trx.setDecimal("6");
        tvTokenName.setText(R.string.swap_choose_token);
    }

    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.rl_top_two) {
            startActivityForResult(new Intent(this, SelectTokenActivity.class), SELECT_TOKEN);
        } else if (id == R.id.btn_buy || id == R.id.btn_sell) {
            swap(id == R.id.btn_buy);
        } else if (id == R.id.confirm) {
            rlPassword.setVisibility(quote == null ? View.GONE : View.VISIBLE);
        } else if (id == R.id.bt_send) {
            send();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == SELECT_TOKEN && resultCode == RESULT_OK && data != null) {
            // The JSON is the SwapTokenBean that SelectTokenActivity.select wrote with Gson, so
            // both sides must use the same bean type.
            token = new Gson().fromJson(data.getStringExtra(SelectTokenActivity.TOKEN), SwapTokenBean.class);
            tvTokenName.setText(token.getSymbol());
            tvTokenAddress.setText(token.getToken());
        }
    }

    /**
     * Null when no wallet is selected; callers pass that null straight on to the strategy and the
     * balance request.
     */
    private String address() {
        Wallet wallet = WalletUtils.getSelectedWallet();
        return wallet == null ? null : wallet.getAddress();
    }

    /**
     * Quotes the typed amount on the route and shows what it receives and what the wallet holds of
     * the token paid.
     */
    private void swap(boolean buy) {
        amount = StringTronUtil.getText(findViewById(R.id.et_amount));
        // Cleared before any check, so a failed or new attempt can never leave an old quote behind
        // for confirm and send.
        quote = null;
        rlPassword.setVisibility(View.GONE);
        if (token == null || token.isTrx()) {
            // Reuses the picker branch of onClick, which fires only because rlTopTwo carries the
            // rl_top_two id.
            onClick(rlTopTwo);
            return;
        }
        // Only amounts above zero go on; for example "0" or "-3" show the bad-amount error.
        if (BigDecimalUtils.toBigDecimal(amount).signum() <= 0) {
            eetContent.showError(getString(R.string.swap_bad_amount));
            return;
        }
        eetContent.hideError();
        pair = buy ? new SwapTokenBean[]{trx, token} : new SwapTokenBean[]{token, trx};
        // The strategy is chosen by which side of the route is TRX, so buy and sell can get
        // different strategies.
        strategy = StrategyFactory.get(pair[0].isTrx(), pair[1].isTrx(), true);
        tvTitle.setText(pair[0].getSymbol() + " → " + pair[1].getSymbol());
        // tvTrx shows the received symbol and tvToken the paid one, whatever their names suggest;
        // for a buy of X that is X and TRX.
        tvTrx.setText(pair[1].getSymbol());
        tvToken.setText(pair[0].getSymbol());
        // Local copy for the callbacks: a later swap assigns a new array to pair, but these
        // callbacks keep the route they were started with.
        SwapTokenBean[] route = pair;
        // An empty value list means there is no pool, and the quote is then not requested; an
        // error in either step also shows the no-pool message.
        mPresenter.mRxManager.add(strategy.getValues(route, address()).subscribe(values -> {
            if (values.size() == 0) {
                showNoPool();
                return;
            }
            mPresenter.mRxManager.add(strategy.getSwapInfo(route, amount).subscribe(this::showQuote, e -> showNoPool()));
        }, e -> showNoPool()));
        // The scale comes from the paid token's decimals; for example "6" gives 1e6, and "18"
        // gives 1e18.
        double scale = Math.pow(10, Integer.parseInt(route[0].getDecimal()));
        // An empty contract string asks for the TRX balance; the raw balance is divided by the
        // scale, so 12345678 with 6 decimals shows as 12.345678.
        mPresenter.mRxManager.add(new SelectTokenModel()
                .getBalanceByAddress(address(), new String[]{route[0].isTrx() ? "" : route[0].getToken()})
                .compose(RxSchedulers.io_main())
                .subscribe(balance -> tvLeftAvailable.setText(getString(R.string.swap_available,
                        StringTronUtil.plainScientificNotationNoDot(BigDecimalUtils.div_(balance, BigDecimal.valueOf(scale)))))));
    }

    /**
     * Leaves quote null, so the confirm click keeps the password row hidden.
     */
    private void showNoPool() {
        tvNoBandwidth.setText(R.string.swap_no_pool);
        llCancelVoteError.setVisibility(View.VISIBLE);
    }

    private void showQuote(SwapTokenInfoBean info) {
        quote = info;
        llCancelVoteError.setVisibility(View.GONE);
        tvLeftReceive.setText(getString(R.string.swap_receive, info.getReceived()));
        // The detail string takes, in this order, the minimum received, the fee, the price impact
        // and the rate.
        tvCancelAll.setText(getString(R.string.swap_detail, info.getMinReceived(), info.getFee(),
                info.getPriceImpact(), info.getRate()));
    }

    /**
     * With the wallet's password, makes the quote's transactions and opens the confirm screen.
     */
    private void send() {
        Wallet wallet = WalletUtils.getSelectedWallet();
        try {
            // Opening the wallet only checks the password: a CipherException means it is wrong,
            // and the returned wallet is not used.
            WalletUtils.getWallet(wallet.getWalletName(), StringTronUtil.getText(etNewPassword));
        } catch (CipherException e) {
            eetContent.showError(getString(R.string.swap_password_error));
            return;
        }
        eetContent.hideError();
        // The bean takes the paid amount from the last swap and the received and minimum amounts
        // from its quote, so both must come from the same swap.
        SwapConfirmBean bean = new SwapConfirmBean();
        bean.setTokenFrom(pair[0]);
        bean.setTokenTo(pair[1]);
        bean.setAmountLeft(amount);
        bean.setAmountRight(quote.getReceived());
        bean.setMinReceived(quote.getMinReceived());
        bean.setTriggerMethod(quote.getTriggerMethod());
        mPresenter.mRxManager.add(strategy.submitSwap(bean).subscribe(transactions -> {
            // The first transaction goes into the BaseParam; the loop adds the rest, in order, as
            // serialized bytes, so the confirm screen gets all of them.
            BaseParam param = new BaseParam(wallet.getAddress(), transactions.get(0), false);
            for (Protocol.Transaction transaction : transactions.subList(1, transactions.size())) {
                param.getTransactionBean().getBytes().add(transaction.toByteArray());
            }
            ConfirmTransactionNewActivity.startActivity(this, param, false);
        }, e -> eetContent.showError(getString(R.string.swap_failed))));
    }
}
