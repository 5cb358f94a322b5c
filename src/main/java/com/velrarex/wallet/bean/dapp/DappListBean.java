/*
 * Holds one page of the DApp catalogue as parsed from the server response. Each entry has ids,
 * texts, image and home links, and integer flags. There are only getters, so the values come from
 * the parser, not from callers.
 */
package com.velrarex.wallet.bean.dapp;

import java.util.List;

/**
 * One page of the DApp catalogue.
 */
public class DappListBean {
    private List<DataBean> data;

    /**
     * Stays null unless the parsed response sets it, so callers should check it before iterating.
     */
    public List<DataBean> getData() {
        return data;
    }

    /**
     * A DApp: is_anonymous 2 means it opens without a wallet.
     */
    public static class DataBean {
        private int id;
        private String name;
        private String slogan;
        private String image_url;
        private String home_url;
        /**
         * Links the DApp to a category through the same classify_id that DappClassfyBean carries.
         */
        private int classify_id;
        private int is_anonymous;
        private int is_white;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getSlogan() {
            return slogan;
        }

        public String getImage_url() {
            return image_url;
        }

        public String getHome_url() {
            return home_url;
        }

        public int getClassify_id() {
            return classify_id;
        }

        public int getIs_anonymous() {
            return is_anonymous;
        }

        public int getIs_white() {
            return is_white;
        }
    }
}
