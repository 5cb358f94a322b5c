/*
 * Quotes and submits a swap from a token to TRX where the user fixes the TRX to receive. It works
 * backward through one pool at key 0 of basalValues to find the token amount required. The
 * constructor sets activeDirection to 1 and the info carries direction 1. getSwapInfoAsync records
 * the fixed TRX amount through setTransactionTRX. submitAsync returns an approval of the
 * from-scaled token amount followed by the tokenToTrxSwapOutput call on the token's exchange.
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

public class RightTokenToTrx extends Strategy {

  public RightTokenToTrx() {
    activeDirection = 1;
  }

  @Override
  public SwapTokenInfoBean getSwapInfoAsync(SwapTokenBean[] swapTokenBeans, String amountRight) {
    String trxAmountSlippage;
    String decimalFrom = swapTokenBeans[0].getDecimal();
    String decimalTo = swapTokenBeans[1].getDecimal();
    List<String> basalTokenValuesList = basalValues.get(0);
    // amountRight is the TRX to receive; both results are token amounts, and the second has the
    // 0.995 factor applied.
    String trxAmount = rightTokenToTrx(amountRight, new String[]{decimalFrom, decimalTo},
        basalTokenValuesList, false);
    trxAmountSlippage = rightTokenToTrx(amountRight, new String[]{decimalFrom, decimalTo},
        basalTokenValuesList, true);
    setTransactionTRX(amountRight);

    // Decimals go in as (to, from), the same reversal used in RightTokenToToken.
    SwapTokenInfoBean info = calculateTokenInfo(decimalTo, decimalFrom, false, trxAmount, trxAmountSlippage,
        amountRight);
    info.setDirection(1);
    info.setTriggerMethod("tokenToTrxSwapOutput(uint256,uint256,uint256)");
    return info;
  }

  @Override
  protected List<Transaction> submitAsync(SwapConfirmBean confirmInfo) throws Exception {
    SwapTokenBean tokenFrom = confirmInfo.getTokenFrom();
    String amount = multiWithDecimal(confirmInfo.getAmountRight(),
        confirmInfo.getTokenTo().getDecimal());
    String minReceived = multiWithDecimal(confirmInfo.getMinReceived(),
        confirmInfo.getTokenFrom().getDecimal());

    String contractAddress = tokenFrom.getExchange();
    // The approval covers the from-scaled minReceived and comes ahead of the swap call in the
    // returned list.
    Transaction approved = approve(minReceived, contractAddress, tokenFrom.getToken());

    // The values are the output amount, the token-side limit, and the expiry, matching the
    // three-parameter signature.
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

  public String rightTokenToTrx(String tokenAmount, String[] decimals, List<String> valuesList,
      boolean slippage) {

    SwapToken inputTokenInfoB = new SwapToken();
    // This holder only carries the requested TRX amount into the builder; its isTRX flag is not
    // read in this method.
    inputTokenInfoB.isTRX = true;
    inputTokenInfoB.inputAmount = tokenAmount;

    SwapToken inputTokenInfoA = new SwapToken();
    inputTokenInfoA.trxReserve = valuesList.get(0);
    inputTokenInfoA.tokenReserve = valuesList.get(1);

    JUSTBuilder builderA = new JUSTBuilder();

    // The token reserve is the builder's input and the TRX reserve its output, as in
    // LeftTokenToTrx, but here the builder is solved for the input rather than the output.
    builderA.addInputReserve(
        div_(inputTokenInfoA.tokenReserve,
            Math.pow(10, Integer.parseInt(decimals[0]))).toPlainString());

    builderA.addOutputReserve(div_(inputTokenInfoA.trxReserve,
        Math.pow(10, Integer.parseInt(decimals[1]))).toPlainString());

    builderA.addInputAmount(inputTokenInfoB.inputAmount);
    if (slippage) {
      builderA.addSlippage("0.995");
    }

    // The required input is rounded to the token's decimals, decimals[0].
    return builderA.calcTrxTokenInputFromOutput(Integer.parseInt(decimals[0]));
  }
}
