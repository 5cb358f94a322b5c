package com.velrarex.wallet.ledger.bleclient;

import com.velrarex.tron_base.frame.net.RxSchedulers;

import io.reactivex.ObservableTransformer;

/**
 * The ledger client's name for RxSchedulers: work on io, results on the main thread.
 */
public class RxSchedulers2 {
    public static <T> ObservableTransformer<T, T> io_main() {
        // Handed on unchanged, so both names apply the same schedulers.
        return RxSchedulers.io_main();
    }
}
