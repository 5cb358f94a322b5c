/*
 * A lazily created singleton over BaseController's stored DAppFavoriteRow objects, each pairing a
 * wallet address with a DApp. Reads and writes are synchronized on the one instance.
 */
package com.velrarex.wallet.business.tabdapp.dapphistory.repository;

import com.velrarex.wallet.business.tabassets.addassets2.repository.BaseController;
import com.velrarex.wallet.business.tabdapp.dapphistory.bean.DAppDataBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * Each wallet's favorite DApps, kept in the app's store; the newest comes first.
 */
public class DAppFavoriteController extends BaseController<DAppFavoriteController.DAppFavoriteRow> {
    private static DAppFavoriteController instance;

    private DAppFavoriteController() {
        super(true);
    }

    public static synchronized DAppFavoriteController getInstance() {
        if (instance == null) {
            instance = new DAppFavoriteController();
        }
        return instance;
    }

    /** Up to count of the address's favorites, from the offset-th newest. */
    public synchronized List<DAppDataBean> getData(String address, int offset, int count) {
        List<DAppDataBean> all = new ArrayList<>();
        for (DAppFavoriteRow row : queryAll()) {
            if (Objects.equals(row.address, address)) {
                // Inserting at the front reverses the stored order, so the row stored last comes
                // first. Rows A, B, C give C, B, A, and offset 1 with count 5 then returns B, A;
                // an offset past the end gives an empty list.
                all.add(0, row.dapp);
            }
        }
        // The subList view is copied into a new list before it is returned.
        return new ArrayList<>(all.subList(Math.min(offset, all.size()), Math.min(offset + count, all.size())));
    }

    /** Keeps the DApp as the address's newest favorite. */
    public synchronized void setData(String address, DAppDataBean dapp) {
        insertMultiObject(Collections.singletonList(new DAppFavoriteRow(address, dapp)), false);
    }

    public synchronized void removeData(String address, List<DAppDataBean> list) {
        List<DAppFavoriteRow> rows = queryAll();
        // Drops every row of this address whose DApp equals one in the list, duplicates included,
        // then writes the remaining rows back.
        rows.removeIf(row -> Objects.equals(row.address, address) && list.contains(row.dapp));
        insertMultiObject(rows, true);
    }

    /** One wallet's favorite. */
    public static class DAppFavoriteRow {
        private String address;
        private DAppDataBean dapp;

        public DAppFavoriteRow() {
        }

        public DAppFavoriteRow(String address, DAppDataBean dapp) {
            this.address = address;
            this.dapp = dapp;
        }
    }
}
