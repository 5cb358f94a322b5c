/*
 * Abstract base for the swap strategies: it loads pool reserves, prices a swap and builds
 * contract-call transactions. getValues fetches reserve lists for the non-TRX tokens of a pair
 * into the shared basalValues map, or setBasalValues fills it directly. calculateTokenInfo then
 * reads that map to derive rate, fee and price impact. Subclasses supply getSwapInfoAsync and
 * submitAsync, which getSwapInfo and submitSwap run through RxSchedulers.io_main. The map must be
 * filled before calculateTokenInfo runs, and submitSwap leaves its result in the transactions
 * field for getTransactions.
 */
package com.velrarex.wallet.business.tabswap.strategy;

import android.text.TextUtils;
import android.util.SparseArray;

import com.velrarex.tron_base.frame.net.RxSchedulers;
import com.velrarex.wallet.bean.swap.SwapConfirmBean;
import com.velrarex.wallet.bean.swap.SwapTokenBean;
import com.velrarex.wallet.bean.swap.SwapTokenInfoBean;
import com.velrarex.wallet.utils.BigDecimalUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;

import java.math.BigDecimal;
import java.util.List;

import org.tron.api.GrpcAPI;
import org.tron.common.utils.TransactionDataUtils;
import org.tron.common.utils.abi.EncodingException;
import org.tron.net.TronAPI;
import org.tron.net.WalletUtils;
import org.tron.net.input.TriggerContractRequest;
import org.tron.protos.Protocol;
import org.tron.walletserver.StringTronUtil;

public abstract class Strategy {

    /**
     * calculateTokenInfo takes the fee from the input value when this is 0, and from the received
     * amount for any other value.
     */
    protected int activeDirection = 0;
    /**
     * A price impact under 0.0001 (0.01%) is shown as MIN_PRICE_IMPACT_STR instead of a rounded
     * percentage.
     */
    protected static final double MIN_PRICE_IMPACT = 0.0001;
    protected static final String MIN_PRICE_IMPACT_STR = "< 0.01%";

    /**
     * Written only through setTransactionTRX; getTransactionTRX turns null into an empty string.
     */
    private String transactionTRX;
    /**
     * Holds the list from the last submitSwap, and is reset to null each time a submission starts.
     */
    private List<Protocol.Transaction> transactions;
    public static final int QUERY_RETRY_COUNT = 4;

    /**
     * Key 0 holds the reserve list of the first non-TRX token's pool and key 1 that of the second.
     * calculateTokenInfo reads one entry as a single-pool route and two entries as a two-pool
     * route. The field is public and is mutated by getValues and setBasalValues, so every caller
     * of the same instance sees the same map.
     */
    public SparseArray<List<String>> basalValues = new SparseArray<>();

    protected Strategy() {
    }

    /**
     * Emits an error unless exactly two tokens are passed. For TRX to token, n ends at 1 and one
     * list is expected; for token to token, n ends at 2. For TRX to TRX, n stays 0 and an empty
     * map is emitted.
     */
    public Observable<SparseArray<List<String>>> getValues(SwapTokenBean[] tokens, String address) {
        return Observable.unsafeCreate(new ObservableSource<SparseArray<List<String>>>() {
            @Override
            public void subscribe(Observer<? super SparseArray<List<String>>> observer) {
                if (tokens == null || tokens.length != 2) {
                    observer.onError(new Exception("TokenArray is empty!"));
                    return;
                }
                // n is the key for the next list and counts the non-TRX tokens. It grows even when
                // a lookup fails, so the second token's list still lands under key 1.
                int n = 0;
                // Writes into the shared basalValues field, emptied first so that no entry of an
                // earlier pair stays.
                basalValues.clear();
                for (int i = 0; i < tokens.length; i++) {
                    if (!tokens[i].isTrx()) {
                        List<String> values = TransactionDataUtils.getInstance().getReserveValues(tokens[i].getToken(), tokens[i].getExchange(), address);
                        // A token whose reserve lookup is null or empty leaves no entry for its
                        // key.
                        if (values != null && !values.isEmpty()) {
                            basalValues.append(n, values);
                        }
                        n++;
                    }
                }
                // A route with one of its pools missing cannot be priced: the map is emptied, as
                // when it has no pool at all.
                if (basalValues.size() < n) {
                    basalValues.clear();
                }
                // Emits the shared field itself, so a later clear or append on basalValues changes
                // what a subscriber holds.
                observer.onNext(basalValues);
            }
        }).compose(RxSchedulers.io_main());
    }

    /**
     * Runs on the io thread inside getSwapInfo and must return non-null, because its result gets
     * the symbols set on it.
     */
    public abstract SwapTokenInfoBean getSwapInfoAsync(SwapTokenBean[] tokenBeans, String amount);

    /**
     * tokenBeans needs at least two entries; the symbols at index 0 and 1 become the left and
     * right symbols.
     */
    public Observable<SwapTokenInfoBean> getSwapInfo(SwapTokenBean[] tokenBeans, String amount) {
        return Observable.unsafeCreate(new ObservableSource<SwapTokenInfoBean>() {
            @Override
            public void subscribe(Observer<? super SwapTokenInfoBean> observer) {
                SwapTokenInfoBean bean = getSwapInfoAsync(tokenBeans, amount);
                bean.setSymbolLeft(tokenBeans[0].getSymbol());
                bean.setSymbolRight(tokenBeans[1].getSymbol());
                observer.onNext(bean);
            }
        }).compose(RxSchedulers.io_main());
    }

    /**
     * Any exception thrown here reaches the subscriber through onError in submitSwap.
     */
    protected abstract List<Protocol.Transaction> submitAsync(SwapConfirmBean bean) throws Exception;

    public Observable<List<Protocol.Transaction>> submitSwap(SwapConfirmBean bean) {
        return Observable.unsafeCreate(new ObservableSource<List<Protocol.Transaction>>() {
            @Override
            public void subscribe(Observer<? super List<Protocol.Transaction>> observer) {
                // Cleared before the call so that getTransactions does not return a previous
                // swap's list while this one runs or after it fails.
                transactions = null;
                try {
                    // This local shadows the field; setTransaction stores it in the field.
                    List<Protocol.Transaction> transactions = submitAsync(bean);
                    setTransaction(transactions);
                    observer.onNext(transactions);
                } catch (Exception e) {
                    e.printStackTrace();
                    observer.onError(e);
                }
            }
        }).compose(RxSchedulers.io_main());
    }

    /**
     * Builds a contract call with the function signature, comma-separated args, a non-hex contract
     * address and value as the call value, owned by the selected wallet's decoded base58check
     * address. It returns null when the wallet has no address, so callers must check for null.
     * Exceptions from triggerContract2 propagate to the caller.
     */
    protected GrpcAPI.TransactionExtention trigger(String function, String abi, String params, String address, long value) throws Exception {
        TriggerContractRequest contractRequest = new TriggerContractRequest();
        contractRequest.setMethodStr(function);
        contractRequest.setArgsStr(params);
        contractRequest.setContractAddrStr(address);
        contractRequest.setHex(false);
        contractRequest.setCallValue(value);
        String ownerAddress = WalletUtils.getSelectedWallet().getAddress();
        if (ownerAddress == null) {
            return null;
        }
        contractRequest.setOwer(StringTronUtil.decodeFromBase58Check(ownerAddress));
        contractRequest.setTokenCallValue(0);
        return TronAPI.triggerContract2(contractRequest);
    }


    /**
     * Turns a whole-unit amount into base units by multiplying by 10^decimal: "1.5" with "6" gives
     * 1.5 × 1000000, that is 1500000. toPlainString keeps the result out of exponent form.
     */
    protected String multiWithDecimal(String value, String decimal) {
        Double scale = Double.valueOf(Math.pow(10, Double.parseDouble(decimal)));
        return BigDecimalUtils.mul_(value, scale).toPlainString();
    }

    /**
     * 2m 后过期
     */
    protected String getExpireTime() {
        // Deadline in Unix seconds, 120 seconds from now: 1000000000000 ms becomes 1000000000 +
        // 120 = 1000000120.
        long deadline = System.currentTimeMillis() / 1000 + 60 * 2;
        return String.valueOf(deadline);
    }


    /**
     * Asks the token contract to let exchangeAddress spend num on the wallet's behalf. It returns
     * the transaction only when the extension has both a result and a transaction. It returns null
     * when there is no wallet address, when either part is missing, or on EncodingException; other
     * exceptions propagate.
     */
    public Protocol.Transaction approve(String num, String exchangeAddress, String tokenAddress) {
        TriggerContractRequest trc = new TriggerContractRequest();
        trc.setMethodStr("approve(address,uint256)");
        trc.setArgsStr(exchangeAddress + "," + num);
        trc.setContractAddrStr(tokenAddress);
        trc.setHex(false);
        String ownerAddress = WalletUtils.getSelectedWallet().getAddress();
        if (ownerAddress == null) {
            return null;
        }
        trc.setOwer(StringTronUtil.decodeFromBase58Check(ownerAddress));
        trc.setTokenCallValue(0);
        try {
            GrpcAPI.TransactionExtention extention = TronAPI.triggerContract2(trc);
            if (extention.hasResult() && extention.hasTransaction() && extention.getTransaction() != null
                    && !"".equals(extention.getTransaction())) {
                return extention.getTransaction();
            }
        } catch (EncodingException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns the live map, so changes made through it affect later calculations.
     */
    public SparseArray<List<String>> getBasalValues() {
        return basalValues;
    }

    /**
     * Nothing is cleared here. SparseArray.append on a key that already exists replaces that key's
     * value, so keys 0 and 1 are overwritten. A null list leaves its key holding whatever an
     * earlier pair stored.
     */
    public void setBasalValues(List<String> values, List<String> values1) {
        if (values != null) {
            basalValues.append(0, values);
        }
        if (values1 != null) {
            basalValues.append(1, values1);
        }
    }

    /**
     * One map entry prices a single pool with a 0.3% fee; two entries price two pools with 0.6%.
     * With any other size only the price impact is set, and it reads "< 0.01%" because the impact
     * stays 0.
     */
    protected SwapTokenInfoBean calculateTokenInfo(String decimalsLeft, String decimalsRight, boolean isLeftTRX, String received, String minReceived, String value) {
        SwapTokenInfoBean info = new SwapTokenInfoBean();
        if (basalValues == null) {
            return info;
        }

        BigDecimal priceImpact = new BigDecimal(0);
        if (basalValues.size() == 1) {
            List<String> values = basalValues.get(0);
            BigDecimal receivedBigDecimal = BigDecimalUtils.toBigDecimal(received);
            // Rate is received divided by value: received 95 for value 100 gives 0.95.
            BigDecimal leftReverse = BigDecimalUtils.div_(StringTronUtil.plainScientificNotationNoDot(receivedBigDecimal), value);
            info.setRate(StringTronUtil.plainScientificNotationNoDot(leftReverse));
            info.setReceived(received);
            info.setMinReceived(minReceived);
            String fee = "";

            // Here the reference price is value/received and the fee is value × 0.003, so 100
            // gives 0.3. Impact is |reference × 0.997 − current reserve price| / reference. For
            // value 100 and received 95, the reference is about 1.0526 and × 0.997 about 1.0495.
            // Against a reserve price of 1.0 the impact is 0.0495 / 1.0526, about 0.047.
            if (activeDirection == 0) {
                fee = BigDecimalUtils.mul_(value, Double.valueOf(0.003)).toPlainString();
                BigDecimal ealiestTextPrice = BigDecimalUtils.div_(value, receivedBigDecimal);
                if (isLeftTRX) {
                    // Reserve ratio in whole units: values[0] scaled by 10^decimalsLeft, divided
                    // by values[1] scaled by 10^decimalsRight.
                    BigDecimal leftReserve = BigDecimalUtils.div_(BigDecimalUtils.div_(values.get(0), Double.valueOf(Math.pow(10, Integer.parseInt(decimalsLeft))), Integer.parseInt(decimalsLeft)), BigDecimalUtils.div_(values.get(1), Double.valueOf(Math.pow(10, Integer.parseInt(decimalsRight))), Integer.parseInt(decimalsRight)));
                    priceImpact = BigDecimalUtils.div_(BigDecimalUtils.sub_(BigDecimalUtils.mul_(ealiestTextPrice, Double.valueOf(0.997)), leftReserve).abs(), ealiestTextPrice);
                } else {
                    // Swaps the list indexes relative to the TRX-left case but keeps decimalsLeft
                    // on values[1].
                    BigDecimal rightTextPrice = BigDecimalUtils.div_(BigDecimalUtils.div_(values.get(1), Double.valueOf(Math.pow(10, Integer.parseInt(decimalsLeft))), Integer.parseInt(decimalsLeft)), BigDecimalUtils.div_(values.get(0), Double.valueOf(Math.pow(10, Integer.parseInt(decimalsRight))), Integer.parseInt(decimalsRight)));
                    priceImpact = BigDecimalUtils.div_(BigDecimalUtils.sub_(BigDecimalUtils.mul_(ealiestTextPrice, Double.valueOf(0.997)), rightTextPrice).abs(), ealiestTextPrice);
                }
            } else {
                // In this direction the fee and the reference price both come from received:
                // received 50 gives a fee of 0.15.
                fee = BigDecimalUtils.mul_(receivedBigDecimal, Double.valueOf(0.003)).toPlainString();
                if (isLeftTRX) {
                    BigDecimal earliestRightPrice = BigDecimalUtils.div_(receivedBigDecimal, value);
                    BigDecimal currentRightPrice = BigDecimalUtils.div_(BigDecimalUtils.div_(values.get(0), Double.valueOf(Math.pow(10, Integer.parseInt(decimalsRight)))), BigDecimalUtils.div_(values.get(1), Double.valueOf(Math.pow(10, Integer.parseInt(decimalsLeft)))));
                    priceImpact = BigDecimalUtils.div_(BigDecimalUtils.sub_(BigDecimalUtils.mul_(earliestRightPrice, Double.valueOf(0.997)), currentRightPrice).abs(), earliestRightPrice);

                } else {
                    BigDecimal earliestLeft = BigDecimalUtils.div_(receivedBigDecimal, value);
                    BigDecimal currentLeft = BigDecimalUtils.div_(BigDecimalUtils.div_(values.get(1), Double.valueOf(Math.pow(10, Integer.parseInt(decimalsRight)))), BigDecimalUtils.div_(values.get(0), Double.valueOf(Math.pow(10, Integer.parseInt(decimalsLeft)))));
                    priceImpact = BigDecimalUtils.div_(BigDecimalUtils.sub_(BigDecimalUtils.mul_(earliestLeft, Double.valueOf(0.997)), currentLeft).abs(), earliestLeft);
                }
            }
            info.setFee(fee);
        } else if (basalValues.size() == 2) {
            List<String> values = basalValues.get(0);
            List<String> values1 = basalValues.get(1);
            BigDecimal receivedBigDecimal = BigDecimalUtils.toBigDecimal(received);
            BigDecimal leftReverse = BigDecimalUtils.div_(receivedBigDecimal, value);
            info.setRate(StringTronUtil.plainScientificNotationNoDot(leftReverse));
            info.setReceived(received);
            info.setMinReceived(minReceived);
            if (activeDirection == 0) {
                info.setFee(BigDecimalUtils.mul_(value, Double.valueOf(0.006)).toPlainString());
                BigDecimal earliestLeft = BigDecimalUtils.div_(value, receivedBigDecimal);
                BigDecimal currentLeftReserve = BigDecimalUtils.div_(BigDecimalUtils.div_(values.get(1), Double.valueOf(Math.pow(10, Integer.parseInt(decimalsLeft)))), BigDecimalUtils.div_(values.get(0), Double.valueOf(Math.pow(10, 6))));
                BigDecimal currentRightReserve = BigDecimalUtils.div_(BigDecimalUtils.div_(values1.get(0), Double.valueOf(Math.pow(10, 6))), BigDecimalUtils.div_(values1.get(1), Double.valueOf(Math.pow(10, Integer.parseInt(decimalsRight)))));
                priceImpact = BigDecimalUtils.div_(BigDecimalUtils.sub_(BigDecimalUtils.mul_(earliestLeft, Double.valueOf(0.994)), BigDecimalUtils.mul_(currentLeftReserve, currentRightReserve)).abs(), earliestLeft);
            } else {
                info.setFee(BigDecimalUtils.mul_(receivedBigDecimal, Double.valueOf(0.006)).toPlainString());
                BigDecimal earliestRight = BigDecimalUtils.div_(receivedBigDecimal, value);
                BigDecimal currentLeftReserve = BigDecimalUtils.div_(BigDecimalUtils.div_(values.get(1), Double.valueOf(Math.pow(10, Integer.parseInt(decimalsRight)))), BigDecimalUtils.div_(values.get(0), Double.valueOf(Math.pow(10, 6))));
                BigDecimal currentRightReserve = BigDecimalUtils.div_(BigDecimalUtils.div_(values1.get(0), Double.valueOf(Math.pow(10, 6))), BigDecimalUtils.div_(values1.get(1), Double.valueOf(Math.pow(10, Integer.parseInt(decimalsLeft)))));
                priceImpact = BigDecimalUtils.div_(BigDecimalUtils.sub_(BigDecimalUtils.mul_(earliestRight, Double.valueOf(0.994)), BigDecimalUtils.mul_(currentLeftReserve, currentRightReserve)).abs(), earliestRight);
            }
        }

        // new BigDecimal(double) takes the exact binary value of 0.0001 as the threshold.
        if (priceImpact.compareTo(new BigDecimal(MIN_PRICE_IMPACT)) < 0) {
            info.setPriceImpact(MIN_PRICE_IMPACT_STR);
        } else {
            // The impact is multiplied by 100 and formatted with 2 as the scale argument, so
            // 0.0475 becomes 4.75 before the percent sign is added.
            info.setPriceImpact(StringTronUtil.plainScientificNotation(BigDecimalUtils.mul_(priceImpact, 100), 2) + "%");
        }

        return info;
    }

    public String getTransactionTRX() {
        return TextUtils.isEmpty(transactionTRX) ? "" : transactionTRX;
    }

    protected void setTransactionTRX(String transactionTRX) {
        this.transactionTRX = transactionTRX;
    }

    /**
     * Null before any submission, while one runs, or after a failed one.
     */
    public List<Protocol.Transaction> getTransactions() {
        return transactions;
    }

    private void setTransaction(List<Protocol.Transaction> transactions) {
        this.transactions = transactions;
    }
}
