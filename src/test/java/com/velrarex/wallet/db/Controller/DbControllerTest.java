/*
 * Checks the database controllers used through their getInstance singletons. It covers the dapp
 * blacklist's exact matching and replacement, the HD wallet store's grouping, filtering and path
 * ordering, and the storing of official dapp projects. It also checks that the
 * ArrayListAccumulator imported from Stetho keeps values in order. Wallets for the HD test come
 * from the wallet helper at the end.
 */
package com.velrarex.wallet.db.Controller;

import com.facebook.stetho.common.ArrayListAccumulator;
import com.velrarex.wallet.db.bean.DappAuthorizedProjectBean;
import com.velrarex.wallet.db.bean.HdTronRelationshipBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.tron.walletserver.Wallet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DbControllerTest {

  @Test
  public void blackListMatchesStoredNamesExactly() {
    DappBlackListController black = DappBlackListController.getInstance();
    black.insertBlackList(Arrays.asList("https://bad.io", "Scam"));

    // Matching is exact: a different case or a trailing slash is not blacklisted.
    assertTrue(black.isBlack("https://bad.io"));
    assertFalse(black.isBlack("scam"));
    assertFalse(black.isBlack("https://bad.io/"));
  }

  @Test
  public void newBlackListReplacesTheOldAndANullListKeepsIt() {
    DappBlackListController black = DappBlackListController.getInstance();
    black.insertBlackList(Arrays.asList("old"));
    // Each insert replaces the whole list. The repeated "new" is stored once, and the null insert
    // leaves the stored list unchanged.
    black.insertBlackList(Arrays.asList("new", "new"));
    black.insertBlackList(null);

    assertFalse(black.isBlack("old"));
    assertTrue(black.isBlack("new"));
    assertEquals(1, black.queryAll().size());
  }

  @Test
  public void hdStoreGroupsFiltersAndOrdersWalletsByPath() {
    HDTronWalletController hd = HDTronWalletController.getInstance();
    List<Wallet> wallets = new ArrayList<>();
    for (int i = 0; i <= 10; i++) {
      // Builds eleven wallets for the "hd" group: "hd" itself and a1 to a10.
      wallets.add(wallet(i == 0 ? "hd" : "a" + i));
    }
    hd.insertWallets("hd", wallets);
    hd.insertWallets("solo", Arrays.asList(wallet("solo")));
    // insertWallets2 adds a11 to the existing group; a1 and hd are already there, so the group
    // grows from 11 to 12.
    hd.insertWallets2("hd", Arrays.asList(wallet("a11"), wallet("a1"), wallet("hd")));

    Map<String, List<HdTronRelationshipBean>> groups = hd.queryAllHD();
    // queryAllHD returns the groups keyed by name, in the order hd then solo.
    assertEquals(Arrays.asList("hd", "solo"), new ArrayList<>(groups.keySet()));
    assertEquals(12, groups.get("hd").size());
    // Looking up any member, here a5, returns that member's whole group of 12.
    List<HdTronRelationshipBean> group = hd.queryWalletRelationship("a5");
    assertEquals(12, group.size());
    assertEquals("a11", group.get(11).getWalletName());
    // The member at position 11 is a11, and its path ends in account index 11.
    assertEquals("m/44'/195'/11'/0/0", group.get(11).getPath());
    // The "solo" set gives 1 bean from queryAllRelationBeans and 12 from
    // queryAllRelationFilterNonHdBeans.
    assertEquals(1, hd.queryAllRelationBeans(Set.of("solo")).size());
    assertEquals(12, hd.queryAllRelationFilterNonHdBeans(Set.of("solo")).size());

    // Sorts a10, a2 and hd by path, passed in reverse order. The result hd, a2, a10 is numeric,
    // not text order, since in text a10's index 10 would come before 2.
    List<HdTronRelationshipBean> sorted = hd.sortByPath(new ArrayList<>(Arrays.asList(
        group.get(10), group.get(2), group.get(0))));
    assertEquals(Arrays.asList("hd", "a2", "a10"), Arrays.asList(sorted.get(0).getWalletName(),
        sorted.get(1).getWalletName(), sorted.get(2).getWalletName()));
  }

  @Test
  public void officialProjectsAreStoredOnceAndMarkedOfficial() {
    DappAuthorizedController authorized = DappAuthorizedController.getInstance();
    List<DappAuthorizedProjectBean> list = new ArrayList<>();
    for (String url : new String[] {"https://a.io", "https://b.io"}) {
      DappAuthorizedProjectBean bean = new DappAuthorizedProjectBean();
      bean.setUrl(url);
      list.add(bean);
    }
    authorized.insertMultiOfficialAuthorizedProject(list);
    // Inserting the same two URLs twice still leaves two rows, in insertion order. Both are marked
    // official although the beans never set that flag.
    authorized.insertMultiOfficialAuthorizedProject(list);

    List<DappAuthorizedProjectBean> stored = authorized.queryAll();
    assertEquals(2, stored.size());
    assertEquals("https://b.io", stored.get(1).getUrl());
    assertTrue(stored.get(0).isOfficial() && stored.get(1).isOfficial());
  }

  @Test
  public void accumulatorKeepsEveryStoredValueInOrder() {
    ArrayListAccumulator<String> accumulator = new ArrayListAccumulator<>();
    accumulator.store("b");
    accumulator.store("a");
    accumulator.store("b");

    // Duplicates are kept and order is preserved; the accumulator compares equal to a plain List
    // with the same elements.
    assertEquals(Arrays.asList("b", "a", "b"), accumulator);
  }

  private static Wallet wallet(String name) {
    // Builds a Wallet named name, with "T" + name as the second argument and every other argument
    // fixed.
    return new Wallet(name, "T" + name, null, true, false, false, false, 0, 0);
  }
}
