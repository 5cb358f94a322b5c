/*
 * Quotes and submits a token-to-token swap where the user fixes the output amount, working
 * backward through two pools. The second pool gives the TRX needed to buy that output, and the
 * first gives the input tokens needed to raise that TRX. The constructor sets activeDirection to 1
 * and the info carries direction 1. basalValues must hold the first pool at key 0 and the second
 * pool at key 1, each as [TRX reserve, token reserve]. submitAsync then builds an approval and one
 * tokenToTokenSwapOutput call on the input token's exchange.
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

public class RightTokenToToken extends Strategy {

  public RightTokenToToken() {
    activeDirection = 1;
  }

  @Override
  public SwapTokenInfoBean getSwapInfoAsync(SwapTokenBean[] swapTokenBeans, String amountRight) {
    String decimalFrom = swapTokenBeans[0].getDecimal();
    String decimalTo = swapTokenBeans[1].getDecimal();
    // amountRight is the desired output, and both results are input amounts in the from token.
    String trxAmount = rightTokenToToken(amountRight, new String[]{decimalFrom, decimalTo},
        basalValues, false);
    String trxAmountSlippage = rightTokenToToken(amountRight, new String[]{decimalFrom, decimalTo},
        basalValues,
        true);

    // Decimals are passed in the order (to, from), the reverse of the left strategies, and
    // RightTokenToTrx uses the same order.
    SwapTokenInfoBean info = calculateTokenInfo(decimalTo, decimalFrom, false, trxAmount, trxAmountSlippage,
        amountRight);
    info.setDirection(1);
    info.setTriggerMethod("tokenToTokenSwapOutput(uint256,uint256,uint256,uint256,address)");
    return info;
  }

  @Override
  protected List<Transaction> submitAsync(SwapConfirmBean confirmInfo) throws Exception {

    // Here minReceived is scaled by the from token's decimals and amount by the to token's
    // decimals, the reverse of the left strategies.
    String minReceived = multiWithDecimal(confirmInfo.getMinReceived(),
        confirmInfo.getTokenFrom().getDecimal());
    String amount = multiWithDecimal(confirmInfo.getAmountRight(),
        confirmInfo.getTokenTo().getDecimal());
    // The approval uses minReceived rather than amount, and it comes before the swap call in the
    // list.
    Transaction approved = approve(minReceived, confirmInfo.getTokenFrom().getExchange(),
        confirmInfo.getTokenFrom().getToken());

    // The five values match the signature: output amount, the from-scaled limit, the literal -1,
    // the expiry, and the output token.
    String argument =
        amount
            + ","
            + minReceived
            + ","
            + -1
            + ","
            + getExpireTime()
            + ","
            + confirmInfo.getTokenTo().getToken();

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

  public String rightTokenToToken(String tokenAmount, String[] decimals,
      SparseArray<List<String>> valuesList, boolean slippage) {

    SwapToken inputTokenInfoA = new SwapToken();
    SwapToken inputTokenInfoB = new SwapToken();
    inputTokenInfoA.trxReserve = valuesList.get(0).get(0);
    inputTokenInfoA.tokenReserve = valuesList.get(0).get(1);

    // Key 1 is the pool on the output side; it is evaluated first because the calculation runs
    // backward.
    inputTokenInfoB.trxReserve = valuesList.get(1).get(0);
    inputTokenInfoB.tokenReserve = valuesList.get(1).get(1);

    inputTokenInfoB.inputAmount = tokenAmount;

    JUSTBuilder builderB = new JUSTBuilder();
    builderB.addInputReserve(
        div_(inputTokenInfoB.trxReserve,
            Math.pow(10, 6)).toPlainString());
    builderB.addOutputReserve(
        div_(inputTokenInfoB.tokenReserve,
            Math.pow(10, Integer.parseInt(decimals[1]))).toPlainString());

    builderB.addInputAmount(inputTokenInfoB.inputAmount);

    // Slippage enters at the first step computed, so the resulting TRX amount differs between the
    // two quotes and carries into the second step.
    if (slippage) {
      builderB.addSlippage("0.995");
    }

    // The TRX amount stays at 32 decimal places so that no rounding happens before the next step.
    String trxAmount = builderB.calcTrxTokenInputFromOutput(32);

    // getSwapInfoAsync calls this method twice, and the slippage run comes last, so its TRX value
    // is the one left recorded.
    setTransactionTRX(trxAmount);

    JUSTBuilder builderA = new JUSTBuilder();
    builderA.addInputReserve(
        div_(inputTokenInfoA.tokenReserve,
            Math.pow(10, Integer.parseInt(decimals[0]))).toPlainString());
    builderA.addOutputReserve(
        div_(inputTokenInfoA.trxReserve, Math.pow(10, 6)).toPlainString());
    builderA.addInputAmount(trxAmount);

    // The result is rounded to the input token's decimals.
    return builderA.calcTrxTokenInputFromOutput(Integer.parseInt(decimals[0]));
  }
}
