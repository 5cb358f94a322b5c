/*
 * Chooses one of six Strategy instances created once in a static block and shared by every caller,
 * so their reserve and transaction state is shared too. The key packs three flags: bit 2 is set
 * when the right side is active, bit 1 when the left token is not TRX, and bit 0 when the right
 * token is not TRX.
 */
package com.velrarex.wallet.business.tabswap.strategy;

import android.util.SparseArray;

public class StrategyFactory {
    private static SparseArray<Strategy> mapper = new SparseArray<>();

    interface TYPE {
        int LEFT_TRX_TOKEN = 0b001; // 1
        int LEFT_TOKEN_TRX = 0b010; // 2
        int LEFT_TOKEN_TOKEN = 0b011; // 3
        int RIGHT_TRX_TOKEN = 0b101; // 5
        int RIGHT_TOKEN_TRX = 0b110; // 6
        int RIGHT_TOKEN_TOKEN = 0b111; // 7
    }

    static {
        mapper.put(TYPE.LEFT_TRX_TOKEN, new LeftTrxToToken());
        mapper.put(TYPE.LEFT_TOKEN_TOKEN, new LeftTokenToToken());
        mapper.put(TYPE.LEFT_TOKEN_TRX, new LeftTokenToTrx());
        mapper.put(TYPE.RIGHT_TRX_TOKEN, new RightTrxToToken());
        mapper.put(TYPE.RIGHT_TOKEN_TRX, new RightTokenToTrx());
        mapper.put(TYPE.RIGHT_TOKEN_TOKEN, new RightTokenToToken());
    }

    /**
     * TRX on the left, a token on the right, left active gives 0 + 0 + 1 = 1, which is
     * LeftTrxToToken. TRX on both sides gives 0 or 4, which has no entry, so get returns null.
     */
    public static Strategy get(boolean isTRXLeft, boolean isTRXRight, boolean isLeftActive) {
        int key = (!isLeftActive ? 1 : 0) << 2;
        key += (isTRXLeft ? 0 : 1) << 1;
        key += (isTRXRight ? 0 : 1);
        return mapper.get(key);
    }
}
