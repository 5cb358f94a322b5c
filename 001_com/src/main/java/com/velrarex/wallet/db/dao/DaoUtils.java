package com.velrarex.wallet.db.dao;

import com.velrarex.wallet.business.tabassets.addassets2.repository.BaseController;
import com.velrarex.wallet.db.bean.AssetIssueContractDao;

/**
 * The dictionary tables of the app's store, looked up by id.
 */
public class DaoUtils {
  private static DaoUtils dicInstance;

  private final BaseController<AssetIssueContractDao> assetIssues = new BaseController<AssetIssueContractDao>(true) {
  };

  public static synchronized DaoUtils getDicInstance() {
    if (dicInstance == null) {
      dicInstance = new DaoUtils();
    }
    return dicInstance;
  }

  /** The stored row of the given bean type whose id is given, or null. */
  public Object QueryById(long id, Class<?> type) {
    if (type == AssetIssueContractDao.class) {
      for (AssetIssueContractDao asset : assetIssues.queryAll()) {
        if (asset.getId() == id) {
          return asset;
        }
      }
    }
    return null;
  }
}
