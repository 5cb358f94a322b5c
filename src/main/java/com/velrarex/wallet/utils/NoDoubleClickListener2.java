package com.velrarex.wallet.utils;

/**
 * A click listener that drops a click coming within a second of the last one.
 */
public abstract class NoDoubleClickListener2 extends NoDoubleClickListener {
}
