package com.velrarex.wallet.business.pull.sign;

/**
 * A DApp's sign request: the transaction (the chain's JSON form), the DApp's url, the request's id
 * and the url its result is reported to.
 */
public class SignParam {
    /**
     * Transaction JSON; SignView parses it with packTransaction and also reads raw_data and
     * payInfo from it directly.
     */
    private String data;
    private String url;
    private String actionId;
    private String callbackUrl;

    /**
     * No value is checked here; SignView treats an empty data or url as cases of its own.
     */
    public SignParam(String data, String url, String actionId, String callbackUrl) {
        this.data = data;
        this.url = url;
        this.actionId = actionId;
        this.callbackUrl = callbackUrl;
    }

    public String getData() {
        return data;
    }

    public String getUrl() {
        return url;
    }

    public String getActionId() {
        return actionId;
    }

    public String getCallbackUrl() {
        return callbackUrl;
    }
}
