/*
 * Quotes and submits a token-to-token swap where the user fixes the input amount, routing through
 * TRX across two pools: the first pool turns the input token into TRX and the second turns that
 * TRX into the output token. getSwapInfoAsync runs the two-hop quote twice, once plain and once
 * with slippage, and hands both results to calculateTokenInfo. submitAsync later builds an
 * approval and one contract call from the confirmed values. basalValues must hold the first pool's
 * reserves at key 0 and the second pool's at key 1, each as [TRX reserve, token reserve] in raw
 * on-chain units.
 */
package com.velrarex.wallet.business.tabswap.strategy;

import static com.velrarex.wallet.utils.BigDecimalUtils.div_;

import android.util.SparseArray;

import com.velrarex.wallet.bean.swap.SwapConfirmBean;
import com.velrarex.wallet.bean.swap.SwapToken;
import com.velrarex.wallet.bean.swap.SwapTokenBean;
import com.velrarex.wallet.bean.swap.SwapTokenInfoBean;
import com.velrarex.wallet.utils.CalcuateSwap.JUSTBuilder;

import java.util.ArrayList;
import java.util.List;

import org.tron.api.GrpcAPI.TransactionExtention;
import org.tron.protos.Protocol.Transaction;

public class LeftTokenToToken extends Strategy {

  @Override
  public SwapTokenInfoBean getSwapInfoAsync(SwapTokenBean[] swapTokenBeans, String amountLeft) {
    String decimalFrom = swapTokenBeans[0].getDecimal();
    String decimalTo = swapTokenBeans[1].getDecimal();

    // Both quotes share every input except the slippage flag, and the second applies the 0.995
    // factor to the second hop only.
    String trxAmount = leftTokenToToken(amountLeft, new String[]{decimalFrom, decimalTo},
        basalValues, false);
    String trxAmountSlippage = leftTokenToToken(amountLeft, new String[]{decimalFrom, decimalTo},
        basalValues, true);

    SwapTokenInfoBean info = calculateTokenInfo(decimalFrom, decimalTo, false, trxAmount, trxAmountSlippage,
        amountLeft);
    info.setDirection(0);
    info.setTriggerMethod("tokenToTokenSwapInput(uint256,uint256,uint256,uint256,address)");
    return info;
  }

  @Override
  protected List<Transaction> submitAsync(SwapConfirmBean confirmInfo) throws Exception {
    SwapTokenBean tokenFrom = confirmInfo.getTokenFrom();
    SwapTokenBean tokenTo = confirmInfo.getTokenTo();

    String amount = multiWithDecimal(confirmInfo.getAmountLeft(), tokenFrom.getDecimal());

    String minReceived = multiWithDecimal(confirmInfo.getMinReceived(), tokenTo.getDecimal());

    // The approval names the first pool's exchange and the input token with the full input amount,
    // and it is placed in the list ahead of the swap call that follows.
    Transaction approved = approve(amount, confirmInfo.getTokenFrom().getExchange(),
        confirmInfo.getTokenFrom().getToken());

    // The argument order follows the five-parameter signature set in getSwapInfoAsync: input
    // amount, minimum output, the literal 1, the expiry, then the output token.
    String argument =
        amount
            + ","
            + minReceived
            + ","
            + 1
            + ","
            + getExpireTime()
            + ","
            + confirmInfo.getTokenTo().getToken();

    // The call goes to the input token's exchange with 0 as the final argument, as in every
    // token-input strategy.
    TransactionExtention triggerResult = trigger(
        confirmInfo.getTriggerMethod(),
        confirmInfo.getTriggerMethod(),
        argument,
        confirmInfo.getTokenFrom().getExchange(),
        0L
    );

    List<Transaction> resultList = new ArrayList<>();
    resultList.add(approved);
    resultList.add(triggerResult.getTransaction());
    return resultList;
  }

  public String leftTokenToToken(String tokenAmount, String[] decimals,
      SparseArray<List<String>> valuesList, boolean slippage) {

    SwapToken inputTokenInfoA = new SwapToken();
    SwapToken outToken = new SwapToken();

    // Reserves are read by position, with element 0 as the TRX reserve and element 1 as the token
    // reserve; SparseArray returns null for a missing key, which would throw a
    // NullPointerException here.
    inputTokenInfoA.trxReserve = valuesList.get(0).get(0);
    inputTokenInfoA.tokenReserve = valuesList.get(0).get(1);
    inputTokenInfoA.inputAmount = tokenAmount;

    outToken.trxReserve = valuesList.get(1).get(0);
    outToken.tokenReserve = valuesList.get(1).get(1);

    JUSTBuilder builderA = new JUSTBuilder();
    // Raw reserves are scaled to whole units before the pool formula runs: a token reserve of
    // 5000000000 with 6 decimals becomes 5000, and TRX reserves always use 10^6 because TRX has 6
    // decimals.
    builderA.addInputReserve(
        div_(inputTokenInfoA.tokenReserve,
            Math.pow(10, Integer.parseInt(decimals[0]))).toPlainString());

    builderA
        .addOutputReserve(div_(inputTokenInfoA.trxReserve,
            Math.pow(10, 6)).toPlainString());

    builderA.addInputAmount(inputTokenInfoA.inputAmount);

    // The intermediate TRX amount is kept at 32 decimal places rather than rounded, so the second
    // hop starts from an unrounded amount.
    String trxAmount = builderA.calcTrxTokenOutputFromInput(32);
    // Slippage is never applied to this first hop, so both calls from getSwapInfoAsync record the
    // same TRX value here.
    setTransactionTRX(trxAmount);
    JUSTBuilder builderB = new JUSTBuilder();
    builderB
        .addInputReserve(div_(outToken.trxReserve,
            Math.pow(10, 6)).toPlainString());

    builderB.addOutputReserve(div_(outToken.tokenReserve,
        Math.pow(10, Integer.parseInt(decimals[1]))).toPlainString());
    builderB.addInputAmount(trxAmount);

    // Only the second hop receives the 0.995 factor.
    if (slippage) {
      builderB.addSlippage("0.995");
    }

    // The final amount is rounded to the output token's decimals.
    return builderB.calcTrxTokenOutputFromInput(Integer.parseInt(decimals[1]));
  }
}
