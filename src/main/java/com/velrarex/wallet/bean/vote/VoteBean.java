/*
 * Mutable record of a name, address, url and long vote count.
 */
package com.velrarex.wallet.bean.vote;

public class VoteBean {

    public String name;
    public String address;
    public String url;
    public long vote;

    /**
     * Returns a new instance with all four fields copied; the strings are shared references, and a
     * null bean throws NullPointerException.
     */
    public static VoteBean obtain(VoteBean bean) {
        VoteBean voteBean = new VoteBean();
        voteBean.name = bean.name;
        voteBean.address = bean.address;
        voteBean.url = bean.url;
        voteBean.vote = bean.vote;
        return voteBean;
    }
}
