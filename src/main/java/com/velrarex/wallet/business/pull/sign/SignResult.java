package com.velrarex.wallet.business.pull.sign;

/**
 * What the DApp gets back for a request (as JSON): the wallet's address, the request's id and the
 * result code with its message.
 */
public class SignResult {
    /**
     * Every field stays null (code stays 0) until its setter is called.
     */
    private String address;
    private String actionId;
    /**
     * A primitive, so an unset code reads as 0 rather than null.
     */
    private int code;
    private String message;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getActionId() {
        return actionId;
    }

    public void setActionId(String actionId) {
        this.actionId = actionId;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
