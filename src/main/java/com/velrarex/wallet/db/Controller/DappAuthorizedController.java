/*
 * Keeps the DApp projects the wallet trusts in the store, behind one lazily created shared
 * instance. Official projects from the server are each marked official on the beans themselves,
 * then stored together through the base controller.
 */
package com.velrarex.wallet.db.Controller;

import com.velrarex.wallet.business.tabassets.addassets2.repository.BaseController;
import com.velrarex.wallet.db.bean.DappAuthorizedProjectBean;

import j$.util.Collection$_EL;

import java.util.List;

/**
 * The DApp projects the wallet trusts, each stored once.
 */
public class DappAuthorizedController extends BaseController<DappAuthorizedProjectBean> {
  private static DappAuthorizedController instance;

  private DappAuthorizedController() {
    super(true);
  }

  public static DappAuthorizedController getInstance() {
    if (instance == null) {
      synchronized (DappAuthorizedController.class) {
        if (instance == null) {
          instance = new DappAuthorizedController();
        }
      }
    }
    return instance;
  }

  /** Stores the server's official projects, each marked official, beside those stored before. */
  public void insertMultiOfficialAuthorizedProject(List<DappAuthorizedProjectBean> list) {
    // Marking runs on the caller's own beans before the list is stored, so after the call the
    // caller's list shows the flag too.
    Collection$_EL.stream(list).forEach(InsertOfficialProjectConsumer.INSTANCE);
    insertMultiObject(list, false);
  }

  /**
   * Sets the flag on the bean in place; no copy is made.
   */
  static void markOfficial(DappAuthorizedProjectBean bean) {
    bean.setOfficial(true);
  }
}
