package com.velrarex.wallet.bean;

/**
 * The backend's answer whether an address is a known scam; no answer reads as not risky.
 */
public class RiskAccountOutput {
    /**
     * Starts with a DataBean whose risk is false, so an answer without data reads as not risky.
     */
    private DataBean data = new DataBean();

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private boolean risk;

        public boolean isRisk() {
            return risk;
        }
    }
}
