package com.velrarex.wallet.business.tabmy.message;

/**
 * The message centre's host has no data of its own; each tab loads its messages.
 */
public class MessageModel implements MessageContract.Model {
}
