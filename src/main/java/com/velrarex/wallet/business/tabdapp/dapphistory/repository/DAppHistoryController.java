package com.velrarex.wallet.business.tabdapp.dapphistory.repository;

import android.content.Context;
import android.content.SharedPreferences;

import com.velrarex.tron_base.frame.utils.AppContextUtil;
import com.velrarex.wallet.business.tabassets.addassets2.repository.BaseController;
import com.velrarex.wallet.business.tabdapp.dapphistory.bean.DAppDataBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Each wallet's visited DApps, kept in the app's store; the latest visit comes first. Whether the
 * history once kept on the server has been taken in is remembered in the app's preferences.
 */
public class DAppHistoryController extends BaseController<DAppHistoryController.DAppHistoryRow> {
    private static final String PREFS = "dapp_history";
    private static final String GOT_OLD_HISTORY = "got_old_history";
    private static DAppHistoryController instance;

    private DAppHistoryController() {
        super(true);
    }

    public static synchronized DAppHistoryController getInstance() {
        if (instance == null) {
            instance = new DAppHistoryController();
        }
        return instance;
    }

    /** Up to count of the address's entries, from the offset-th latest. */
    public synchronized List<DAppDataBean> getData(String address, int offset, int count) {
        List<DAppDataBean> all = new ArrayList<>();
        for (DAppHistoryRow row : queryAll()) {
            if (Objects.equals(row.address, address)) {
                // Reverses stored order: rows stored later are returned first.
                all.add(0, row.dapp);
            }
        }
        return new ArrayList<>(all.subList(Math.min(offset, all.size()), Math.min(offset + count, all.size())));
    }

    /**
     * Puts the entries, latest first, before the address's others; an entry already kept moves
     * up instead of being kept twice.
     */
    public synchronized boolean setData(String address, List<DAppDataBean> list) {
        List<DAppHistoryRow> rows = queryAll();
        // Drops the address's rows equal to any incoming entry, so a revisited DApp moves up
        // instead of repeating.
        rows.removeIf(row -> Objects.equals(row.address, address) && list.contains(row.dapp));
        // Walks from the end, so the list's first entry is appended last and read first. indexOf
        // keeps only the first copy of a duplicate. For example, [A, B, A] appends B then A, and
        // getData then gives A, B.
        for (int i = list.size() - 1; i >= 0; i--) {
            if (list.indexOf(list.get(i)) == i) {
                rows.add(new DAppHistoryRow(address, list.get(i)));
            }
        }
        insertMultiObject(rows, true);
        return true;
    }

    /**
     * Keeps the entries, latest first, after the address's others, as visits older than those;
     * an entry already kept stays where it is.
     */
    public synchronized boolean setOldData(String address, List<DAppDataBean> list) {
        List<DAppHistoryRow> rows = queryAll();
        // Snapshot of what the address already has, taken before any row changes.
        List<DAppDataBean> kept = getData(address, 0, Integer.MAX_VALUE);
        List<DAppHistoryRow> old = new ArrayList<>();
        for (DAppDataBean dapp : list) {
            // Skips entries already kept and repeats within the incoming list.
            if (kept.contains(dapp) || old.stream().anyMatch(row -> dapp.equals(row.dapp))) {
                continue;
            }
            // Front insertion reverses the list, and the existing rows follow it. For example, [X,
            // Y] is stored as Y, X, existing…, so getData gives existing…, X, Y.
            old.add(0, new DAppHistoryRow(address, dapp));
        }
        old.addAll(rows);
        insertMultiObject(old, true);
        return true;
    }

    public synchronized void removeData(String address, List<DAppDataBean> list) {
        List<DAppHistoryRow> rows = queryAll();
        rows.removeIf(row -> Objects.equals(row.address, address) && list.contains(row.dapp));
        insertMultiObject(rows, true);
    }

    public boolean shouldGetOldHistoryFromServer() {
        // True until setHasGotOldHistoryFromServer runs. The flag has one key for the whole app,
        // not one per address.
        return !prefs().getBoolean(GOT_OLD_HISTORY, false);
    }

    public void setHasGotOldHistoryFromServer() {
        // apply writes in the background; the in-memory value changes at once.
        prefs().edit().putBoolean(GOT_OLD_HISTORY, true).apply();
    }

    private static SharedPreferences prefs() {
        return AppContextUtil.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** One wallet's visit. */
    public static class DAppHistoryRow {
        private String address;
        private DAppDataBean dapp;

        public DAppHistoryRow() {
        }

        DAppHistoryRow(String address, DAppDataBean dapp) {
            this.address = address;
            this.dapp = dapp;
        }
    }
}
