/*
 * Mutable holder for a type value, an error count and a time.
 */
package com.velrarex.wallet.bean.user;

public class InputPwdBean {
    public int type;

    /**
     * 输错次数
     */
    public int errorTimes;

    /**
     * 最后一次输错密码的时间
     */
    public long lastInputTime;
}
