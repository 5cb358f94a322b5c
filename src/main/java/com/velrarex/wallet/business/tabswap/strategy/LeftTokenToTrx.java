/*
 * Quotes and submits a swap from a token to TRX where the user fixes the token amount. It uses one
 * pool whose reserves sit at key 0 of basalValues as [TRX reserve, token reserve].
 * getSwapInfoAsync computes the expected TRX output and the slippage-adjusted TRX output from the
 * pool formula, and records the adjusted one through setTransactionTRX. submitAsync builds a token
 * approval followed by the tokenToTrxSwapInput call on the token's exchange.
 */
package com.velrarex.wallet.business.tabswap.strategy;

import static com.velrarex.wallet.utils.BigDecimalUtils.div_;

import com.velrarex.wallet.bean.swap.SwapConfirmBean;
import com.velrarex.wallet.bean.swap.SwapToken;
import com.velrarex.wallet.bean.swap.SwapTokenBean;
import com.velrarex.wallet.bean.swap.SwapTokenInfoBean;
import com.velrarex.wallet.utils.CalcuateSwap.JUSTBuilder;

import java.util.ArrayList;
import java.util.List;

import org.tron.api.GrpcAPI.TransactionExtention;
import org.tron.protos.Protocol.Transaction;

public class LeftTokenToTrx extends Strategy {

  @Override
  public SwapTokenInfoBean getSwapInfoAsync(SwapTokenBean[] swapTokenBeans, String amountLeft) {
    List<String> basalTokenValuesList = basalValues.get(0);

    String decimalFrom = swapTokenBeans[0].getDecimal();
    String decimalTo = swapTokenBeans[1].getDecimal();

    // decimalTo is the TRX side here.
    String trxAmount = leftTokenToTrx(amountLeft, new String[]{decimalFrom, decimalTo},
        basalTokenValuesList, false);
    String trxAmountSlippage = leftTokenToTrx(amountLeft, new String[]{decimalFrom, decimalTo},
        basalTokenValuesList, true);

    // The recorded TRX is the slippage-adjusted figure, not the plain quote.
    setTransactionTRX(trxAmountSlippage);

    SwapTokenInfoBean info = calculateTokenInfo(decimalFrom, decimalTo, false, trxAmount, trxAmountSlippage,
        amountLeft);
    info.setDirection(0);
    info.setTriggerMethod("tokenToTrxSwapInput(uint256,uint256,uint256)");
    return info;
  }

  @Override
  protected List<Transaction> submitAsync(SwapConfirmBean confirmInfo) throws Exception {
    SwapTokenBean tokenFrom = confirmInfo.getTokenFrom();

    String amount = multiWithDecimal(confirmInfo.getAmountLeft(), tokenFrom.getDecimal());
    String minReceived = multiWithDecimal(confirmInfo.getMinReceived(),
        confirmInfo.getTokenTo().getDecimal());
    String contractAddress = tokenFrom.getExchange();
    // The approval covers exactly the input amount and is returned ahead of the swap call.
    Transaction approved = approve(amount, tokenFrom.getExchange(), tokenFrom.getToken());
    // The three values match the three-parameter signature: input amount, minimum TRX, and expiry.
    String argument =
        amount
            + ","
            + minReceived
            + ","
            + getExpireTime();

    TransactionExtention triggerResult = trigger(
        confirmInfo.getTriggerMethod(),
        confirmInfo.getTriggerMethod(),
        argument,
        contractAddress,
        0L
    );
    List<Transaction> resultList = new ArrayList<>();
    resultList.add(approved);
    resultList.add(triggerResult.getTransaction());
    return resultList;
  }

  /**
   * decimals[0] is the input token's decimals and decimals[1] TRX's; both reserves are scaled by
   * them before the pool formula.
   */
  public String leftTokenToTrx(String tokenAmount, String[] decimals, List<String> valuesList,
      boolean slippage) {

    SwapToken inputTokenInfoA = new SwapToken();
    // Example: with decimals {"6","6"} and reserves ["2000000000","8000000000"], the builder sees
    // an input reserve of 8000 tokens and an output reserve of 2000 TRX.
    inputTokenInfoA.trxReserve = valuesList.get(0);
    inputTokenInfoA.tokenReserve = valuesList.get(1);
    inputTokenInfoA.inputAmount = tokenAmount;

    JUSTBuilder builderA = new JUSTBuilder();

    builderA.addInputReserve(
        div_(inputTokenInfoA.tokenReserve,
            Math.pow(10, Integer.parseInt(decimals[0]))).toPlainString());

    builderA.addOutputReserve(div_(inputTokenInfoA.trxReserve,
        Math.pow(10, Integer.parseInt(decimals[1]))).toPlainString());

    builderA.addInputAmount(inputTokenInfoA.inputAmount);
    // The 0.995 factor is applied to the only hop, so it changes the final result directly.
    if (slippage) {
      builderA.addSlippage("0.995");
    }

    return builderA.calcTrxTokenOutputFromInput(Integer.parseInt(decimals[1]));
  }
}
