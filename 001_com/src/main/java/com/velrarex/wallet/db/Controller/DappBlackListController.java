package com.velrarex.wallet.db.Controller;

import com.velrarex.wallet.business.tabassets.addassets2.repository.BaseController;

import j$.util.Collection$_EL;

import java.util.ArrayList;
import java.util.List;

public class DappBlackListController extends BaseController<DappBlackBean> {
  private static DappBlackListController instance;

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
    List<DappBlackBean> innerList=new ArrayList<>();
    try {
      // Every string becomes one bean named by it; failures, a null list included, are only
      // printed, never thrown.
      Collection$_EL.stream(list).forEach(s -> {
        DappBlackBean bean=new DappBlackBean();
        bean.setName(s);
        innerList.add(bean);
      });
      insertMultiObject(innerList, true);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public boolean isBlack(String url) {
    ArrayList<DappBlackBean> list=(ArrayList<DappBlackBean>) queryAll();
    List<String> innerList=new ArrayList<>();
    try {
      Collection$_EL.stream(list).forEach(bean -> {
        innerList.add(bean.getName());
      });
      // Only an exact, case-sensitive name match counts; any exception during the scan is printed
      // and yields false.
      return innerList.contains(url);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return false;
  }
}
