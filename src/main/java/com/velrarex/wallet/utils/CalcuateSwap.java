package com.velrarex.wallet.utils;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;

/**
 * Swap amounts of a constant-product pool (reserves x·y kept constant) that keeps 0.3 % of every
 * input as its fee.
 */
public class CalcuateSwap {
  /**
   * 997/1000 is the 0.3 % fee: only 99.7 % of what is paid in counts toward the swap.
   */
  private static final BigDecimal FEE_NUM = BigDecimal.valueOf(997);
  private static final BigDecimal FEE_DEN = BigDecimal.valueOf(1000);

  /**
   * One pool hop in whole units: the reserve of the side paid in, of the side paid out, the amount
   * (paid for an output, wanted for an input) and, when set, the slippage factor (e.g. 0.995).
   */
  public static class JUSTBuilder {
    private BigDecimal inputReserve = BigDecimal.ZERO;
    private BigDecimal outputReserve = BigDecimal.ZERO;
    private BigDecimal inputAmount = BigDecimal.ZERO;
    private BigDecimal slippage;

    public JUSTBuilder addInputReserve(String reserve) {
      inputReserve = BigDecimalUtils.toBigDecimal(reserve);
      return this;
    }

    public JUSTBuilder addOutputReserve(String reserve) {
      outputReserve = BigDecimalUtils.toBigDecimal(reserve);
      return this;
    }

    public JUSTBuilder addInputAmount(String amount) {
      inputAmount = BigDecimalUtils.toBigDecimal(amount);
      return this;
    }

    public JUSTBuilder addSlippage(String factor) {
      slippage = BigDecimalUtils.toBigDecimal(factor);
      return this;
    }

    /**
     * What the input buys: in·997·outReserve / (inReserve·1000 + in·997), lowered by the slippage
     * factor when set, cut down to {@code scale} places. Null for an empty pool.
     */
    public String calcTrxTokenOutputFromInput(int scale) {
      // E.g. reserves 1000 in and 2000 out, paying 10: paid 9970, den 1009970, out
      // 9970·2000/1009970 ≈ 19.743, or ≈ 19.644 at slippage 0.995.
      BigDecimal paid = inputAmount.multiply(FEE_NUM);
      BigDecimal den = inputReserve.multiply(FEE_DEN).add(paid);
      // A zero input reserve and zero amount give a zero denominator, so null is returned rather
      // than dividing.
      if (den.signum() <= 0) {
        return null;
      }
      // Divided to 34 significant digits (DECIMAL128) so a non-terminating quotient does not
      // throw; the final scale is applied after.
      BigDecimal out = paid.multiply(outputReserve).divide(den, MathContext.DECIMAL128);
      if (slippage != null) {
        out = out.multiply(slippage);
      }
      // Rounded down so the shown output never exceeds what the formula gives.
      return out.setScale(scale, RoundingMode.DOWN).toPlainString();
    }

    /**
     * What must be paid to get the wanted amount out: inReserve·out·1000 / ((outReserve − out)·997),
     * raised to the most that may be paid by dividing by the slippage factor when set, rounded up
     * to {@code scale} places. Null when the pool holds no more than the amount wanted.
     */
    public String calcTrxTokenInputFromOutput(int scale) {
      // Wanting the whole out reserve or more would take an unbounded input, so null then.
      BigDecimal den = outputReserve.subtract(inputAmount).multiply(FEE_NUM);
      if (den.signum() <= 0) {
        return null;
      }
      // E.g. reserves 1000 in and 2000 out, wanting 20: 1000·20·1000 / (1980·997) ≈ 10.1314, or ≈
      // 10.1823 at slippage 0.995.
      BigDecimal in = inputReserve.multiply(inputAmount).multiply(FEE_DEN).divide(den, MathContext.DECIMAL128);
      if (slippage != null && slippage.signum() > 0) {
        in = in.divide(slippage, MathContext.DECIMAL128);
      }
      // Rounded up so the amount paid is never less than the formula needs.
      return in.setScale(scale, RoundingMode.UP).toPlainString();
    }
  }
}
