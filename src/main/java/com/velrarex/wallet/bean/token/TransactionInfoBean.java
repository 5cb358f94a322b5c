package com.velrarex.wallet.bean.token;

/**
 * The backend's record of a broadcast transaction: its hash, block, whether the block is confirmed
 * and the contract's result ("SUCCESS", or the reason it failed).
 */
public class TransactionInfoBean {
    private String hash;
    private long block;
    private boolean confirmed;
    /**
     * "SUCCESS" when the contract ran. Any other text is the reason it failed.
     */
    private String contractRet;

    public String getHash() {
        return hash;
    }

    public long getBlock() {
        return block;
    }

    /**
     * A transaction can already have a block while that block is not yet confirmed.
     */
    public boolean isConfirmed() {
        return confirmed;
    }

    public String getContractRet() {
        return contractRet;
    }
}
