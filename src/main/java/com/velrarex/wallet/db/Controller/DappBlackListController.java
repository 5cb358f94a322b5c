/*
 * Keeps a lazily created, shared store of blocked dapp names. insertBlackList wraps each string in
 * a DappBlackBean and batch-inserts the list, and isBlack reads every stored bean back, collects
 * their names and checks for the given url.
 */
package com.velrarex.wallet.db.Controller;

import com.velrarex.wallet.business.tabassets.addassets2.repository.BaseController;

import j$.util.Collection$_EL;

import java.util.ArrayList;
import java.util.List;

public class DappBlackListController extends BaseController<DappBlackBean> {
  /**
   * volatile lets the double-checked locking in getInstance hand other threads a fully built
   * instance.
   */
  private static volatile DappBlackListController instance;

  private DappBlackListController () {
    super(true);
  }

  public static DappBlackListController getInstance() {
    if(instance==null) {
      synchronized(DappBlackListController.class) {
        if(instance==null) {
          instance=new DappBlackListController();
        }
      }
    }
    return instance;
  }

  public void insertBlackList(List<String> list) {
    ArrayList<DappBlackBean> innerList=new ArrayList<>();
    try {
      // If building the beans throws, the batch insert below is skipped, so nothing is stored.
      Collection$_EL.stream(list).forEach(new InsertBlackListConsumer(innerList));
      insertMultiObject(innerList, true);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  static void addBlackBean(ArrayList innerList, String name) {
    DappBlackBean bean=new DappBlackBean();
    bean.setName(name);
    innerList.add(bean);
  }

  /**
   * Matching is exact string equality on the whole url. Any exception while collecting names
   * yields false.
   */
  public boolean isBlack(String url) {
    List<DappBlackBean> list=queryAll();
    ArrayList<String> innerList=new ArrayList<>();
    try {
      Collection$_EL.stream(list).forEach(new IsBlackConsumer(innerList));
      return innerList.contains(url);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return false;
  }

  static void addBlackName(ArrayList innerList, DappBlackBean bean) {
    innerList.add(bean.getName());
  }
}
