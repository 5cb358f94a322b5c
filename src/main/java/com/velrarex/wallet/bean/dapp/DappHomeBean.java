package com.velrarex.wallet.bean.dapp;

import java.util.List;

/**
 * The DApp home page: its sections, each with its DApps.
 */
public class DappHomeBean {
    /**
     * The DApps of a section sit one level deeper, in dapp.data.
     */
    private List<SectionBean> data;

    /** One section. */
    public static class SectionBean {
        private DappBean dapp;

        /**
         * Holds the section's DApps in its own data list.
         */
        public static class DappBean {
            private List<DappItemBean> data;

            /** One DApp of the section. */
            public static class DappItemBean {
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
    }
}
