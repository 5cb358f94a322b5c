package com.velrarex.wallet.customview.ptr.indicator;

/**
 * How far the header is pulled; the pull-to-refresh library measures it.
 */
public class PtrIndicator extends in.srain.cube.views.ptr.indicator.PtrIndicator {
}
