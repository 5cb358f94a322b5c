package com.velrarex.wallet.bean.nft;

/**
 * The backend's answer for one NFT of a collection.
 */
public class NftItemInfoOutput {
    private NftItemInfo data;

    /**
     * Null when the answer carries no data.
     */
    public NftItemInfo getData() {
        return data;
    }
}
