/*
 * Gives one shared access point to stored address book entries through the base controller;
 * getInstance creates it lazily under a class lock.
 */
package com.velrarex.wallet.db.Controller;

import com.velrarex.wallet.business.tabassets.addassets2.repository.BaseController;
import com.velrarex.wallet.db.bean.AddressBean;

import java.util.List;

/**
 * The address book, kept in the app's store.
 */
public class AddressController extends BaseController<AddressBean> {
  private static AddressController instance;

  private AddressController() {
    super(true);
  }

  public static AddressController getInstance() {
    // The lock is taken only while no instance exists; the inner check stops two threads that both
    // saw null from each creating one.
    if (instance == null) {
      synchronized (AddressController.class) {
        if (instance == null) {
          instance = new AddressController();
        }
      }
    }
    return instance;
  }

  /** Every entry, in the order stored. */
  public List<AddressBean> searchAll() {
    return queryAll();
  }
}
