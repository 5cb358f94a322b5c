package com.velrarex.wallet.business.pull;

/**
 * The result code a DApp gets back for its request, with its message.
 */
public enum PullResultCode {
    /**
     * The code and the message both go to the DApp in the result JSON, so changing either one
     * changes what the DApp receives.
     */
    SUCCESS(0, "success"),
    CANCEL(1, "cancelled by the user"),
    INVALID_DATA(2, "invalid data"),
    ACTION_NOT_SUPPORT(3, "action not supported"),
    NO_WALLET(4, "no wallet");

    private final int code;
    private final String message;

    PullResultCode(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
