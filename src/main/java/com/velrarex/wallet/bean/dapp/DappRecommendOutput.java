/*
 * Public-field holder pairing an int ret with one nested DataBean of seven strings, such as name,
 * url and pic.
 */
package com.velrarex.wallet.bean.dapp;

public class DappRecommendOutput {

    public DataBean data;
    public int ret;

    public static class DataBean {

        public String name;
        public String check;
        public String url;
        public String press_keywords;
        public String content;
        public String pic;
        public String id;
    }
}
