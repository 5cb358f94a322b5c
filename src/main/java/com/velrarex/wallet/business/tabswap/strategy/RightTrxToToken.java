/*
 * Quotes and submits a swap from TRX to a token where the user fixes the token amount to receive.
 * It works backward through one pool at key 0 of basalValues to find the TRX required. The
 * constructor sets activeDirection to 1, and the info carries direction 1 together with the true
 * flag for the TRX side. getSwapInfoAsync records the slippage-adjusted TRX through
 * setTransactionTRX. submitAsync builds no approval and returns one trxToTokenSwapOutput call on
 * the token's exchange.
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

public class RightTrxToToken extends Strategy {

  public RightTrxToToken() {
    activeDirection = 1;
  }

  @Override
  public SwapTokenInfoBean getSwapInfoAsync(SwapTokenBean[] swapTokenBeans, String amountRight) {
    List<String> basalTokenValuesList = basalValues.get(0);

    String decimalFrom = swapTokenBeans[0].getDecimal();
    String decimalTo = swapTokenBeans[1].getDecimal();

    // The quotes are null when the pool list holds fewer than two values, and they reach
    // calculateTokenInfo unchanged.
    String trxAmount = rightTrxToToken(amountRight, new String[]{decimalFrom, decimalTo},
        basalTokenValuesList, false);
    String trxAmountSlippage = rightTrxToToken(amountRight, new String[]{decimalFrom, decimalTo},
        basalTokenValuesList, true);

    setTransactionTRX(trxAmountSlippage);

    SwapTokenInfoBean info = calculateTokenInfo(decimalTo, decimalFrom, true, trxAmount,
        trxAmountSlippage, amountRight);
    info.setDirection(1);
    info.setTriggerMethod("trxToTokenSwapOutput(uint256,uint256)");
    return info;
  }

  @Override
  protected List<Transaction> submitAsync(SwapConfirmBean confirmInfo) throws Exception {

    String amount = multiWithDecimal(confirmInfo.getAmountRight(),
        confirmInfo.getTokenTo().getDecimal());
    // minReceived is scaled by the from side's decimals, the TRX side, and is later passed as the
    // final numeric argument of trigger instead of 0.
    String minReceived = multiWithDecimal(confirmInfo.getMinReceived(),
        confirmInfo.getTokenFrom().getDecimal());
    // The argument holds only the output amount and the expiry, matching the two-parameter
    // signature.
    String argument =
        amount
            + ","
            + getExpireTime();
    // The long comes from longValue, which drops any fraction; for example, 1234567.8 becomes
    // 1234567.
    TransactionExtention triggerResult = trigger(
        confirmInfo.getTriggerMethod(),
        confirmInfo.getTriggerMethod(),
        argument,
        confirmInfo.getTokenTo().getExchange(),
        BigDecimalUtils.toBigDecimal(minReceived).longValue()
    );

    List<Transaction> resultList = new ArrayList<>();
    resultList.add(triggerResult.getTransaction());
    return resultList;
  }

  public String rightTrxToToken(String tokenAmount, String[] decimals, List<String> valuesList,
      boolean slippage) {
    if (valuesList.size() < 2) {
      return null;
    }
    SwapToken inputTokenInfoA = new SwapToken();
    inputTokenInfoA.trxReserve = valuesList.get(0);
    inputTokenInfoA.tokenReserve = valuesList.get(1);
    inputTokenInfoA.inputAmount = tokenAmount;

    JUSTBuilder builderA = new JUSTBuilder();

    // The TRX reserve is the builder's input and the token reserve its output; for example,
    // decimals {"6","18"} turn a token reserve of 5 × 10^21 into 5000.
    builderA.addInputReserve(div_(inputTokenInfoA.trxReserve,
        Math.pow(10, Integer.parseInt(decimals[0]))).toPlainString());
    builderA.addOutputReserve(div_(inputTokenInfoA.tokenReserve,
        Math.pow(10, Integer.parseInt(decimals[1]))).toPlainString());

    builderA.addInputAmount(inputTokenInfoA.inputAmount);

    if (slippage) {
      builderA.addSlippage("0.995");
    }

    // The TRX input is rounded to the from-side decimals, decimals[0].
    return builderA.calcTrxTokenInputFromOutput(Integer.parseInt(decimals[0]));
  }
}
