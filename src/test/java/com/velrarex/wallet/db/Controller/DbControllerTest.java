package com.velrarex.wallet.db.Controller;

import com.facebook.stetho.common.ArrayListAccumulator;
import com.velrarex.wallet.db.bean.DappAuthorizedProjectBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DbControllerTest {

  @Test
  public void blackListMatchesStoredNamesExactly() {
    DappBlackListController black = DappBlackListController.getInstance();
    black.insertBlackList(Arrays.asList("https://bad.io", "Scam"));

    assertTrue(black.isBlack("https://bad.io"));
    assertFalse(black.isBlack("scam"));
    assertFalse(black.isBlack("https://bad.io/"));
  }

  @Test
  public void newBlackListReplacesTheOldAndANullListKeepsIt() {
    DappBlackListController black = DappBlackListController.getInstance();
    black.insertBlackList(Arrays.asList("old"));
    black.insertBlackList(Arrays.asList("new", "new"));
    black.insertBlackList(null);

    assertFalse(black.isBlack("old"));
    assertTrue(black.isBlack("new"));
    assertEquals(1, black.queryAll().size());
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

    assertEquals(Arrays.asList("b", "a", "b"), accumulator);
  }
}
