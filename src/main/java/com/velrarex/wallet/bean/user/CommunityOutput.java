/*
 * Holds an integer code and a nested data object carrying four public string fields.
 */
package com.velrarex.wallet.bean.user;

public class CommunityOutput {

    public int code;
    public DataBean data;

    public static class DataBean {

        public String twitter;
        public String telegram_en;
        public String telegram_cn;
        public String WeChat;
    }
}
