/*
 * Holds a single boolean reward flag, false until assigned.
 */
package com.velrarex.wallet.bean.vote;

public class RewardOutput {
    public boolean reward;
}
