/*
 * Tests the swap strategies that StrategyFactory picks from three booleans. The first two booleans
 * give the TRX side and the third gives the route kind: the two tests that check getDirection give
 * 0 for the true case and 1 for the false case. Each quote first loads pool values for the pair
 * through getValues with OWNER, then asks getSwapInfo, and compares the figures with the
 * constant-product formula in out. The helper first turns an Observable into a value by polling
 * the main looper. call and args unpack built transactions and ABI-decode their call data so
 * submitSwap's approve and swap calls can be checked argument by argument.
 */
package com.velrarex.wallet.business.tabswap.strategy;

import android.os.Looper;

import com.velrarex.wallet.bean.swap.SwapConfirmBean;
import com.velrarex.wallet.bean.swap.SwapTokenBean;
import com.velrarex.wallet.bean.swap.SwapTokenInfoBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.tron.common.utils.ByteArray;
import org.tron.common.utils.abi.AbiUtil;
import org.tron.protos.Protocol;
import org.tron.walletserver.StringTronUtil;

import java.io.File;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.MathContext;
import java.math.RoundingMode;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.Observable;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The swap routes on pools held by the node stand-in (test resources swap/chain.json). */
@RunWith(RobolectricTestRunner.class)
public class StrategyTest {
  /**
   * Wallet address passed to every getValues lookup and expected as the owner of built
   * transactions.
   */
  public static final String OWNER = "TCNkawTmcQgYSU8nP8cHswT1QPjharxJr7";
  // Pool A: 1000 TRX and 2000 AAA (18 decimals); pool B: 5000 TRX and 250 BBB (6 decimals).
  static final SwapTokenBean TRX = token(null, null, "6", "TRX");
  /**
   * Each test token is built from its token contract, its exchange (pool) address, its decimals
   * and its symbol. TRX has neither address.
   */
  public static final SwapTokenBean A = token("TBXU9AEyQ5rt5Eff4FTJ5apfvB6dG4uDNw", "TCtSAYdaYqwRLqbVShJNcXcoiLe02xhRLe", "18", "AAA");
  static final SwapTokenBean B = token("TETLFR8j7sXWUUWfTdPMJto1kCVetmpTQz", "TFzUTHkeswPlr6CVrGDUsTmBhQUMx1yq41", "6", "BBB");

  public static SwapTokenBean token(String token, String exchange, String decimal, String symbol) {
    SwapTokenBean bean = new SwapTokenBean();
    bean.setToken(token);
    bean.setExchange(exchange);
    bean.setDecimal(decimal);
    bean.setSymbol(symbol);
    return bean;
  }

  /**
   * Public so SelectTokenActivityTest can point the same stub.chain and stub.wallets properties at
   * the swap test resources.
   */
  public static void useStandIns() throws Exception {
    System.setProperty("stub.chain", new File(StrategyTest.class.getResource("/swap/chain.json").toURI()).getPath());
    System.setProperty("stub.wallets", new File(StrategyTest.class.getResource("/swap/wallets.json").toURI()).getPath());
  }

  @Before
  public void setUp() throws Exception {
    useStandIns();
  }

  @SuppressWarnings("unchecked")
  static <T> T first(Observable<T> source) throws Exception {
    AtomicReference<Object> out = new AtomicReference<>();
    // Both the value and the error go into the same reference, so a failure is caught by the
    // instanceof check below rather than lost on another thread.
    source.subscribe(out::set, out::set);
    // Waits up to 500 turns of 10 ms, about five seconds, idling the main looper so work posted
    // there can run. It stops at the first value or error; if nothing arrives the method returns
    // null.
    for (int i = 0; i < 500 && out.get() == null; i++) {
      Thread.sleep(10);
      shadowOf(Looper.getMainLooper()).idle();
    }
    if (out.get() instanceof Throwable) {
      throw new AssertionError((Throwable) out.get());
    }
    return (T) out.get();
  }

  static SwapTokenInfoBean quote(Strategy strategy, SwapTokenBean from, SwapTokenBean to, String amount) throws Exception {
    SwapTokenBean[] pair = {from, to};
    // The pool values are loaded and awaited before getSwapInfo. This is the order every quote in
    // this class uses.
    first(strategy.getValues(pair, OWNER));
    return first(strategy.getSwapInfo(pair, amount));
  }

  /** What a pool with 0.3 % fee pays out for an input. */
  public static BigDecimal out(String in, String reserveIn, String reserveOut) {
    // Worked example for in 10, reserves 1000 and 2000: paid is 9970. The payout is 9970 × 2000 /
    // (1000 × 1000 + 9970) = 19,940,000 / 1,009,970, about 19.743, computed at DECIMAL128
    // precision.
    BigDecimal paid = new BigDecimal(in).multiply(BigDecimal.valueOf(997));
    return paid.multiply(new BigDecimal(reserveOut))
        .divide(new BigDecimal(reserveIn).multiply(BigDecimal.valueOf(1000)).add(paid), MathContext.DECIMAL128);
  }

  @Test
  public void factoryGivesEachRoutesStrategy() {
    assertTrue(StrategyFactory.get(true, false, true) instanceof LeftTrxToToken);
    assertTrue(StrategyFactory.get(false, true, true) instanceof LeftTokenToTrx);
    assertTrue(StrategyFactory.get(false, false, true) instanceof LeftTokenToToken);
    assertTrue(StrategyFactory.get(true, false, false) instanceof RightTrxToToken);
    assertTrue(StrategyFactory.get(false, true, false) instanceof RightTokenToTrx);
    assertTrue(StrategyFactory.get(false, false, false) instanceof RightTokenToToken);
    // Both sides marked TRX match no route, so the factory returns null for either route kind.
    assertNull(StrategyFactory.get(true, true, true));
    assertNull(StrategyFactory.get(true, true, false));
  }

  @Test
  public void trxToTokenQuoteIsThePoolOutputWithFeeAndMinimumHalfPercentLower() throws Exception {
    SwapTokenInfoBean info = quote(StrategyFactory.get(true, false, true), TRX, A, "10");

    BigDecimal expected = out("10", "1000", "2000");
    // The received amount is the formula's payout cut (not rounded) to AAA's 18 decimals. The
    // minimum is that payout times 0.995, cut the same way.
    assertEquals(expected.setScale(18, RoundingMode.DOWN).toPlainString(), info.getReceived());
    assertEquals(expected.multiply(new BigDecimal("0.995")).setScale(18, RoundingMode.DOWN).toPlainString(), info.getMinReceived());
    // The fee label for a 10 TRX input is 0.03, which is 0.3 % of the input.
    assertEquals("0.03", info.getFee());
    assertEquals("0.98%", info.getPriceImpact());
    assertEquals("TRX", info.getSymbolLeft());
    assertEquals(0, info.getDirection());

    // A tiny trade barely moves the pool: the impact shows as the floor label.
    assertEquals("< 0.01%", quote(StrategyFactory.get(true, false, true), TRX, A, "0.001").getPriceImpact());
  }

  @Test
  public void outputFixedRouteGivesTheInputThatBuysExactlyThatOutput() throws Exception {
    SwapTokenInfoBean info = quote(StrategyFactory.get(true, false, false), TRX, A, "5");

    BigDecimal input = new BigDecimal(info.getReceived());
    // The required input is given to TRX's 6 decimals and rounded up. The amount buys at least 5
    // AAA, and one unit less (0.000001) buys fewer than 5.
    assertEquals(6, input.scale());
    assertTrue(out(input.toPlainString(), "1000", "2000").compareTo(new BigDecimal(5)) >= 0);
    assertTrue(out(input.subtract(new BigDecimal("0.000001")).toPlainString(), "1000", "2000").compareTo(new BigDecimal(5)) < 0);
    // The slippage bound is the most that may be paid: 0.5 % more.
    BigDecimal max = new BigDecimal(info.getMinReceived());
    // Here the bound is the input divided by 0.995, compared as doubles to within 1e-5.
    assertEquals(input.doubleValue() / 0.995, max.doubleValue(), 1e-5);
    assertEquals(1, info.getDirection());
  }

  @Test
  public void tokenToTokenRouteGoesThroughBothPools() throws Exception {
    Strategy strategy = StrategyFactory.get(false, false, true);
    SwapTokenInfoBean info = quote(strategy, A, B, "100");

    // The first hop sells 100 AAA into pool A with reserves reversed (2000 AAA in, 1000 TRX out).
    // getTransactionTRX must equal that payout cut to 32 places.
    BigDecimal trx = out("100", "2000", "1000").setScale(32, RoundingMode.DOWN);
    assertEquals(trx.toPlainString(), strategy.getTransactionTRX());
    // The second hop feeds that TRX into pool B (5000 TRX, 250 BBB), and the result is cut to
    // BBB's 6 decimals.
    assertEquals(out(trx.toPlainString(), "5000", "250").setScale(6, RoundingMode.DOWN).toPlainString(), info.getReceived());
    assertEquals("0.6", info.getFee());
    // A token-to-token route keeps one value entry per pool, so two here.
    assertEquals(2, strategy.getBasalValues().size());
  }

  @Test
  public void aLookupKeepsNoPoolOfAnEarlierPairAndARouteMissingAPoolHasNone() throws Exception {
    Strategy strategy = StrategyFactory.get(false, false, true);
    // One strategy is reused for all three lookups, so each count also shows that pools loaded for
    // an earlier pair are not carried over. A to B needs both pools, TRX to B needs only pool B,
    // and a token without a pool gives an empty list.
    assertEquals(2, first(strategy.getValues(new SwapTokenBean[]{A, B}, OWNER)).size());
    assertEquals(1, first(strategy.getValues(new SwapTokenBean[]{TRX, B}, OWNER)).size());
    SwapTokenBean noPool = token(OWNER, OWNER, "6", "ZTK");
    assertEquals(0, first(strategy.getValues(new SwapTokenBean[]{noPool, B}, OWNER)).size());
  }

  static Protocol.TriggerSmartContract call(Protocol.Transaction tx) throws Exception {
    // Takes the first contract of the transaction and unpacks its Any parameter as a
    // TriggerSmartContract.
    return tx.getRawData().getContract(0).getParameter().unpack(Protocol.TriggerSmartContract.class);
  }

  static List<String> args(Protocol.TriggerSmartContract call, String... types) throws Exception {
    byte[] data = call.getData().toByteArray();
    // The first 4 bytes of the call data are the method selector; only the rest is ABI-decoded, by
    // the given types, into strings.
    return AbiUtil.decode(Arrays.asList(types), Arrays.copyOfRange(data, 4, data.length));
  }

  static SwapConfirmBean confirm(SwapTokenBean from, SwapTokenBean to, String left, String right, String min, String method) {
    SwapConfirmBean bean = new SwapConfirmBean();
    bean.setTokenFrom(from);
    bean.setTokenTo(to);
    bean.setAmountLeft(left);
    bean.setAmountRight(right);
    bean.setMinReceived(min);
    bean.setTriggerMethod(method);
    return bean;
  }

  @Test
  public void submitGivesApproveAndSwapForTokenRoutesAndOneTransactionForTrxRoutes() throws Exception {
    Strategy sell = StrategyFactory.get(false, true, true);
    List<Protocol.Transaction> txs = first(sell.submitSwap(confirm(A, TRX, "100", null, "45.5",
        "tokenToTrxSwapInput(uint256,uint256,uint256)")));
    // Selling a token gives two transactions: an approve on the token contract, then the swap on
    // the exchange contract.
    assertEquals(2, txs.size());
    assertArrayEquals(StringTronUtil.decodeFromBase58Check(A.getToken()), call(txs.get(0)).getContractAddress().toByteArray());
    // The approve names the exchange as spender. 100 AAA at 18 decimals is 100 × 10^18, written
    // "100000000000000000000".
    assertEquals(Arrays.asList(A.getExchange(), "100000000000000000000"), args(call(txs.get(0)), "address", "uint256"));
    Protocol.TriggerSmartContract swap = call(txs.get(1));
    assertArrayEquals(StringTronUtil.decodeFromBase58Check(A.getExchange()), swap.getContractAddress().toByteArray());
    // The swap's first two arguments are the input in AAA units and the minimum 45.5 TRX at 6
    // decimals, which is 45,500,000.
    assertEquals(Arrays.asList("100000000000000000000", "45500000"), args(swap, "uint256", "uint256").subList(0, 2));
    // The strategy keeps the same transactions it returned, so later steps can read them through
    // getTransactions.
    assertEquals(txs, sell.getTransactions());

    // TRX paid in: no approve, the TRX goes as call value and the minimum in the token's units.
    txs = first(StrategyFactory.get(true, false, true).submitSwap(confirm(TRX, A, "10", null, "19.5",
        "trxToTokenFromInput(uint256,uint256)")));
    assertEquals(1, txs.size());
    // 10 TRX at 6 decimals is 10,000,000 sent as the call value. The minimum 19.5 AAA is 19.5 ×
    // 10^18 in the first argument.
    assertEquals(10_000_000L, call(txs.get(0)).getCallValue());
    assertEquals("19500000000000000000", args(call(txs.get(0)), "uint256", "uint256").get(0));
    assertEquals(ByteArray.toHexString(StringTronUtil.decodeFromBase58Check(OWNER)),
        ByteArray.toHexString(call(txs.get(0)).getOwnerAddress().toByteArray()));

    // Output fixed across two pools: no cap on the TRX in between (-1, every bit set).
    txs = first(StrategyFactory.get(false, false, false).submitSwap(confirm(A, B, null, "3", "25",
        "tokenToTokenSwapOutput(uint256,uint256,uint256,uint256,address)")));
    assertEquals(2, txs.size());
    List<String> output = args(call(txs.get(1)), "uint256", "uint256", "uint256", "uint256", "address");
    // The first arguments are the fixed output of 3 BBB (3,000,000 at 6 decimals) and the most AAA
    // that may be paid, 25 × 10^18.
    assertEquals(Arrays.asList("3000000", "25000000000000000000"), output.subList(0, 2));
    assertEquals(BigInteger.ONE.shiftLeft(256).subtract(BigInteger.ONE).toString(), output.get(2));
    // The last argument is the output token's contract address, given in the same Base58 form as
    // B's token field.
    assertEquals(B.getToken(), output.get(4));
  }
}
