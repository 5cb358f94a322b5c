package com.velrarex.wallet.bean.nft;

/**
 * One NFT of a collection.
 */
public class NftItemInfo {
    /**
     * Only the NFT's name is kept from the answer.
     */
    private String name;

    public String getName() {
        return name;
    }
}
