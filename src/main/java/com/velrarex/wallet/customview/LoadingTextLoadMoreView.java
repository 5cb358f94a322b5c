package com.velrarex.wallet.customview;

/**
 * A load-more footer in words: loading, failed (tap to retry) or no more; the lists' footer.
 */
public class LoadingTextLoadMoreView extends CustomLoadMoreView {
}
