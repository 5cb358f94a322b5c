package com.velrarex.wallet.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * A committee proposal as the proposal detail screen shows it: id, proposer, state (PENDING,
 * APPROVED, DISAPPROVED or CANCELED), chain parameters it changes (code to new value), its
 * creation and expiry times in milliseconds, and the addresses of the witnesses that approved it.
 */
public class ProposalBean implements Serializable {
    public long proposalId;
    public String proposerAddress;
    public String state;
    /**
     * LinkedHashMap keeps the parameters in insertion order, so they are listed in that order.
     */
    public LinkedHashMap<Long, Long> parameters = new LinkedHashMap<>();
    public long createTime;
    public long expirationTime;
    /**
     * Both collections start empty, not null.
     */
    public ArrayList<String> approvals = new ArrayList<>();
}
