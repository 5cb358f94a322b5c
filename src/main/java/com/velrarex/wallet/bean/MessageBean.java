package com.velrarex.wallet.bean;

import java.io.Serializable;

/**
 * One message of the message centre: its text, the contract type it tells of, whether it was read
 * and, for a proposal, its state (APPROVED / DISAPPROVED).
 */
public class MessageBean implements Serializable {
    public String content;
    public String contractType;
    /**
     * Defaults to false, so a message counts as unread until this is set.
     */
    public boolean isRead;
    public String state;
}
