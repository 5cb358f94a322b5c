package com.velrarex.wallet.db.Controller;

import com.velrarex.wallet.business.tabassets.addassets2.repository.BaseController;
import com.velrarex.wallet.db.bean.HdTronRelationshipBean;

import j$.util.Collection$_EL;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.tron.walletserver.Wallet;

/**
 * The HD wallets' relationships: the wallets each HD wallet (known by its name) holds, and the
 * derivation path of each one's key.
 */
public class HDTronWalletController extends BaseController<HdTronRelationshipBean> {
  private static HDTronWalletController instance;

  private HDTronWalletController() {
    super(true);
  }

  public static HDTronWalletController getInstance() {
    if (instance == null) {
      synchronized (HDTronWalletController.class) {
        if (instance == null) {
          instance = new HDTronWalletController();
        }
      }
    }
    return instance;
  }

  /** The HD wallets by name, each with its wallets ordered by path; a wallet counts once. */
  public Map<String, List<HdTronRelationshipBean>> queryAllHD() {
    // walletNames records the wallets already placed under an HD wallet.
    Set<String> walletNames = new HashSet<>();
    // Keeps the HD wallets in the order of their first wallet's path.
    Map<String, List<HdTronRelationshipBean>> map = new LinkedHashMap<>();
    // Sorting first puts each HD wallet's list in path order. A wallet with several relationships
    // keeps only the one with the lowest path.
    Collection$_EL.stream(sortByPath(queryAll())).forEach(new QueryAllHdConsumer(walletNames, map));
    return map;
  }

  static void addToItsHdWallet(Set walletNames, Map map, HdTronRelationshipBean bean) {
    // Set.add is false for a name already seen, so a second relationship of a wallet is dropped,
    // even one under another HD wallet.
    if (walletNames.add(bean.getWalletName())) {
      List list = (List) map.get(bean.getHdName());
      if (list == null) {
        list = new ArrayList();
        map.put(bean.getHdName(), list);
      }
      list.add(bean);
    }
  }

  /** The relationships of the given wallets. */
  public List<HdTronRelationshipBean> queryAllRelationBeans(Set<String> walletNames) {
    return (List<HdTronRelationshipBean>) Collection$_EL.stream(queryAll())
        .filter(new QueryAllRelationBeansPredicate(walletNames)).collect(Collectors.toList());
  }

  static boolean isOfWallets(Set walletNames, HdTronRelationshipBean bean) {
    return walletNames.contains(bean.getWalletName());
  }

  /** Every relationship but those of the given wallets, which are no HD wallet's. */
  public List<HdTronRelationshipBean> queryAllRelationFilterNonHdBeans(Set<String> nonHdWalletNames) {
    return (List<HdTronRelationshipBean>) Collection$_EL.stream(queryAll())
        .filter(new NonHdRelationshipPredicate(nonHdWalletNames)).collect(Collectors.toList());
  }

  static boolean isNotOfWallets(Set nonHdWalletNames, HdTronRelationshipBean bean) {
    return !nonHdWalletNames.contains(bean.getWalletName());
  }

  /** The wallets of the HD wallet that holds the named wallet, ordered by path. */
  public List<HdTronRelationshipBean> queryWalletRelationship(String walletName) {
    // A wallet held by no HD wallet gives an empty list.
    Set<String> hdNames = new HashSet<>(queryWalletRelationship2(Collections.singleton(walletName)));
    List<HdTronRelationshipBean> list = new ArrayList<>();
    Collection$_EL.stream(queryAll()).forEach(new QueryWalletRelationshipConsumer(hdNames, list));
    return sortByPath(list);
  }

  static void addIfOfHdWallets(Set hdNames, List list, HdTronRelationshipBean bean) {
    if (hdNames.contains(bean.getHdName())) {
      list.add(bean);
    }
  }

  /** The names of the HD wallets that hold any of the given wallets. */
  public List<String> queryWalletRelationship2(Set<String> walletNames) {
    List<String> list = new ArrayList<>();
    Collection$_EL.stream(queryAll()).forEach(new QueryWalletRelationship2Consumer(walletNames, list));
    return list;
  }

  static void addHdNameOfWallets(Set walletNames, List list, HdTronRelationshipBean bean) {
    // Each HD name is added once, in the order its first relationship is met.
    if (walletNames.contains(bean.getWalletName()) && !list.contains(bean.getHdName())) {
      list.add(bean.getHdName());
    }
  }

  /** Stores a new HD wallet holding the wallets, their paths following the list's order. */
  public void insertWallets(String hdName, List<Wallet> wallets) {
    List<HdTronRelationshipBean> list = new ArrayList<>();
    Collection$_EL.stream(wallets).forEach(new InsertWalletsConsumer(hdName, list));
    insertMultiObject(list, false);
  }

  static void addRelationship(String hdName, List list, Wallet wallet) {
    // The index is the list size before the add. The first wallet gets m/44'/195'/0'/0/0, the
    // second m/44'/195'/1'/0/0.
    list.add(new HdTronRelationshipBean(hdName, wallet.getWalletName(), path(list.size())));
  }

  /** Adds wallets to an HD wallet after those it holds, which keep their paths. */
  public void insertWallets2(String hdName, List<Wallet> wallets) {
    List<String> names = new ArrayList<>();
    Collection$_EL.stream(wallets).forEach(new InsertWallets2WalletConsumer(hdName, names));
    Set<String> held = new HashSet<>();
    // Reads the wallets already held first, so they are skipped and the new indices follow on from
    // them.
    for (HdTronRelationshipBean bean : queryAllHD().getOrDefault(hdName, new ArrayList<>())) {
      held.add(bean.getWalletName());
    }
    List<HdTronRelationshipBean> list = new ArrayList<>();
    Collection$_EL.stream(names).forEach(new InsertWallets2NameConsumer(held, hdName, list));
    insertMultiObject(list, false);
  }

  static void addWalletName(String hdName, List names, Wallet wallet) {
    // The HD wallet's own first wallet carries its name and comes first.
    names.add(hdName.equals(wallet.getWalletName()) ? 0 : names.size(), wallet.getWalletName());
  }

  static void addNewRelationship(Set held, String hdName, List list, String walletName) {
    if (held.add(walletName)) {
      // held.size() - 1 is counted after the add. With 2 wallets held, the new wallet gets index
      // 2.
      list.add(new HdTronRelationshipBean(hdName, walletName, path(held.size() - 1)));
    }
  }

  /** Orders the relationships by derivation path, level by level, numbers as numbers. */
  public List<HdTronRelationshipBean> sortByPath(List<HdTronRelationshipBean> list) {
    // Sorts in place and returns the same list, so the caller's list is reordered.
    Collections.sort(list, SortByPathComparator.INSTANCE);
    return list;
  }

  static int compareByPath(HdTronRelationshipBean a, HdTronRelationshipBean b) {
    String[] x = a.getPath().split("/");
    String[] y = b.getPath().split("/");
    for (int i = 0; i < Math.min(x.length, y.length); i++) {
      // The apostrophe is dropped so "10'" compares as 10 and sorts after "9'", where string order
      // would put it first.
      String p = x[i].replace("'", "");
      String q = y[i].replace("'", "");
      // A part that is not all digits, or a tie such as "1" against "1'", falls back to string
      // order. A digit run too long for a long throws NumberFormatException.
      int res = p.matches("\\d+") && q.matches("\\d+") ? Long.compare(Long.parseLong(p), Long.parseLong(q)) : 0;
      if (res == 0) {
        res = x[i].compareTo(y[i]);
      }
      if (res != 0) {
        return res;
      }
    }
    // When one path is a prefix of the other, the shorter one comes first.
    return Integer.compare(x.length, y.length);
  }

  /** The TRON key path (BIP-44, coin 195) of an HD wallet's account at the given index. */
  private static String path(int index) {
    return "m/44'/195'/" + index + "'/0/0";
  }
}
