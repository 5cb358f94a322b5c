/*
 * Holds the DApps a search returned, each with a name, a slogan and an image url. The list itself
 * has no accessor here.
 */
package com.velrarex.wallet.bean.dapp;

import java.util.List;

/**
 * The DApps a search found.
 */
public class DappSearchBean {
    private List<DataBean> data;

    public static class DataBean {
        private String name;
        private String slogan;
        private String image_url;

        public String getName() {
            return name;
        }

        public String getSlogan() {
            return slogan;
        }

        public String getImage_url() {
            return image_url;
        }
    }
}
