package com.velrarex.wallet.bean.dapp;

/**
 * The server's answer to a history delete; nothing in it is read.
 */
public class DeletHistoryResponse {
}
