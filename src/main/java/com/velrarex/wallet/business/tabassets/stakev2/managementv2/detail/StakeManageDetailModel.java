/*
 * Backs the stake management detail screen with data from two sources. Two methods return remote
 * API calls for resources delegated to others and delegated to the current address, each composed
 * with RxSchedulers.io_main(). getAllAddress builds a lookup from address string to display bean
 * by merging address book entries with non-shielded wallets. The class holds no state, and each
 * call builds fresh results.
 */
package com.velrarex.wallet.business.tabassets.stakev2.managementv2.detail;

import com.velrarex.tron_base.frame.net.IRequest;
import com.velrarex.tron_base.frame.net.RxSchedulers;
import com.velrarex.wallet.bean.NameAddressExtraBean;
import com.velrarex.wallet.business.tabassets.stakev2.managementv2.detail.bean.StakeResourceDetailForMeOutput;
import com.velrarex.wallet.business.tabassets.stakev2.managementv2.detail.bean.StakeResourceDetailOutput;
import com.velrarex.wallet.business.walletmanager.selectwallet.bean.WalletGroupType;
import com.velrarex.wallet.db.Controller.AddressController;
import com.velrarex.wallet.net.HttpAPI;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;

import org.tron.net.WalletUtils;

public class StakeManageDetailModel implements StakeManageDetailContract.Model {
    @Override
    public Observable<StakeResourceDetailOutput> getStakeResourceForOther(String address, int type, boolean reverse, long timestamp) {
        return IRequest.getAPI(HttpAPI.class).getDelegateForOther(address, type, reverse, timestamp)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<StakeResourceDetailForMeOutput> getStakeResourceForMe(String address, int type, int stakeType) {
        return IRequest.getAPI(HttpAPI.class).getDelegateForMe(address, type, stakeType)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<HashMap<String, NameAddressExtraBean>> getAllAddress() {
        // fromCallable defers the database and wallet reads until subscription, and no scheduler
        // is applied here, so that work runs on the subscriber's thread.
        return Observable.fromCallable(new Callable<HashMap<String, NameAddressExtraBean>>() {
            @Override
            public HashMap<String, NameAddressExtraBean> call() throws Exception {
                HashMap<String, NameAddressExtraBean> addressMap = new HashMap<>();

                List<NameAddressExtraBean> addresses = new ArrayList<>();
                AddressController.getInstance().searchAll().stream().forEach(addr -> addresses.add(NameAddressExtraBean.fromAddressBook(addr)));
                for (int i = 0; i < addresses.size(); i++) {
                    // Keys are the address's toString form; if two address book entries share an
                    // address, the later one overwrites the earlier.
                    addressMap.put(addresses.get(i).getAddress().toString(), addresses.get(i));
                }

                // Wallets sorted by group type, then by creation time
                List<NameAddressExtraBean> wallets = new ArrayList<>();
                // Nulls and shielded wallets are removed before sorting, because the comparator
                // dereferences each element.
                WalletUtils.getAllWallets().stream().filter(e -> e != null && !e.isShieldedWallet()).sorted((o1, o2) -> {
                    if (WalletGroupType.getGroupType(o1).getValue() != WalletGroupType.getGroupType(o2).getValue()) {
                        // Orders ascending by group value, using int subtraction of the two
                        // values.
                        return WalletGroupType.getGroupType(o1).getValue() - WalletGroupType.getGroupType(o2).getValue();
                    } else {
                        // Returns only the sign of the long difference instead of casting it to
                        // int, because a cast can distort it: a difference of 4294967296 casts to
                        // 0.
                        long diff = o1.getCreateTime() - o2.getCreateTime();
                        if (diff == 0) {
                            return 0;
                        } else return diff < 0 ? -1 : 1;
                    }
                })
                        .forEach(wallet -> {
                            wallets.add(NameAddressExtraBean.fromWallet(wallet));
                        });
                // Address book entries take precedence over wallets with the same address
                for (int i = 0; i < wallets.size(); i++) {
                    NameAddressExtraBean walletBean = wallets.get(i);
                    // Address book entries were inserted first, so a wallet is added only if its
                    // address is absent. Among wallets sharing an address, the earlier one in sort
                    // order is kept; HashMap keeps no order, so this is the sort's only effect on
                    // the result.
                    if (!addressMap.containsKey(walletBean.getAddress().toString())) {
                        addressMap.put(walletBean.getAddress().toString(), walletBean);
                    }
                }
                return addressMap;
            }
        });
    }
}
