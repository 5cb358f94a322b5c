/*
 * Quotes and submits a swap from TRX to a token where the user fixes the TRX amount, using one
 * pool whose reserves sit at key 0 of basalValues. Unlike the other left strategies it needs no
 * approval. submitAsync returns a single trxToTokenFromInput call and passes the TRX amount,
 * scaled by the from-side decimals, as the final numeric argument of trigger instead of 0.
 * getSwapInfoAsync records the entered TRX amount itself through setTransactionTRX.
 */
package com.velrarex.wallet.business.tabswap.strategy;

import static com.velrarex.wallet.utils.BigDecimalUtils.div_;

import com.velrarex.wallet.bean.swap.SwapConfirmBean;
import com.velrarex.wallet.bean.swap.SwapToken;
import com.velrarex.wallet.bean.swap.SwapTokenBean;
import com.velrarex.wallet.bean.swap.SwapTokenInfoBean;
import com.velrarex.wallet.utils.BigDecimalUtils;
import com.velrarex.wallet.utils.CalcuateSwap.JUSTBuilder;

import java.util.ArrayList;
import java.util.List;

import org.tron.api.GrpcAPI.TransactionExtention;
import org.tron.protos.Protocol.Transaction;

public class LeftTrxToToken extends Strategy {

  @Override
  public SwapTokenInfoBean getSwapInfoAsync(SwapTokenBean[] swapTokenBeans, String amountLeft) {
    List<String> basalTokenValuesList = basalValues.get(0);
    String decimalTo = swapTokenBeans[1].getDecimal();
    // leftTrxToTokenSwapInput returns null when the pool list holds fewer than two values, so both
    // quotes can be null; they are passed on to calculateTokenInfo unchanged.
    String trxAmount = leftTrxToTokenSwapInput(amountLeft, basalTokenValuesList,
        new String[]{swapTokenBeans[0].getDecimal(), decimalTo}, false);
    String trxAmountSlippage = leftTrxToTokenSwapInput(amountLeft, basalTokenValuesList,
        new String[]{swapTokenBeans[0].getDecimal(), decimalTo}, true);

    setTransactionTRX(amountLeft);
    // The true flag is passed here and in RightTrxToToken, the two strategies whose from side is
    // TRX.
    SwapTokenInfoBean info = calculateTokenInfo(swapTokenBeans[0].getDecimal(), decimalTo, true, trxAmount,
        trxAmountSlippage, amountLeft);
    info.setTriggerMethod("trxToTokenFromInput(uint256,uint256)");
    info.setDirection(0);
    return info;
  }

  @Override
  protected List<Transaction> submitAsync(SwapConfirmBean confirmInfo) throws Exception {

    String minReceived = multiWithDecimal(confirmInfo.getMinReceived(), confirmInfo.getTokenTo().getDecimal());
    // Example: an amount of "1.5" with decimals "6" gives 1500000 (1.5 × 10^6); longValue later
    // drops any fraction that remains.
    String amount = BigDecimalUtils.mul_(confirmInfo.getAmountLeft(),
        Math.pow(10, Double.parseDouble(confirmInfo.getTokenFrom().getDecimal()))).toPlainString();
    // The call targets the output token's exchange, because the input side is TRX.
    String contractAddress = confirmInfo.getTokenTo().getExchange();
    // The deadline is now plus 120 seconds.
    String argument = minReceived + "," + (System.currentTimeMillis() / 1000 + 120);
    // The argument holds only the minimum output and the deadline, which matches the two-parameter
    // signature.
    TransactionExtention triggerResult = trigger(
        confirmInfo.getTriggerMethod(),
        confirmInfo.getTriggerMethod(),
        argument,
        contractAddress,
        BigDecimalUtils.toBigDecimal(amount).longValue()
    );
    List<Transaction> resultList = new ArrayList<>();
    resultList.add(triggerResult.getTransaction());
    return resultList;
  }

  public String leftTrxToTokenSwapInput(String trxAmount, List<String> valuesList,
      String[] decimals, boolean slippage) {

    if (valuesList.size() < 2) {
      return null;
    }
    SwapToken inputTokenInfoA = new SwapToken();
    inputTokenInfoA.isTRX = true;
    inputTokenInfoA.inputAmount = trxAmount;

    SwapToken inputTokenInfoB = new SwapToken();
    // The reserves are scaled here, before they reach the builder: decimals[0] scales the TRX
    // reserve and decimals[1] scales the token reserve.
    inputTokenInfoB.trxReserve = BigDecimalUtils.div_(valuesList.get(0),
        Math.pow(10, Integer.parseInt(decimals[0]))).toPlainString();
    inputTokenInfoB.tokenReserve =
        div_(valuesList.get(1), Math.pow(10, Integer.parseInt(decimals[1]))).toPlainString();

    JUSTBuilder builderA = new JUSTBuilder();
    builderA.addInputReserve(inputTokenInfoB.trxReserve);
    builderA.addOutputReserve(inputTokenInfoB.tokenReserve);
    builderA.addInputAmount(inputTokenInfoA.inputAmount);

    if (slippage) {
      builderA.addSlippage("0.995");
    }

    // The result is rounded to the output token's decimals.
    return builderA.calcTrxTokenOutputFromInput(Integer.parseInt(decimals[1]));
  }
}
