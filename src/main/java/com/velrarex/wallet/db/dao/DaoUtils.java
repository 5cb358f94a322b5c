package com.velrarex.wallet.db.dao;

import com.velrarex.wallet.business.tabassets.addassets2.repository.BaseController;
import com.velrarex.wallet.db.bean.AssetIssueContractDao;

import org.tron.net.TronAPI;
import org.tron.protos.Protocol;
import org.tron.walletserver.ConnectErrorException;

import java.util.Collections;

/**
 * The dictionary tables of the app's store, looked up by id.
 */
public class DaoUtils {
  /**
   * Created once, on the first call to getDicInstance.
   */
  private static DaoUtils dicInstance;

  private final BaseController<AssetIssueContractDao> assetIssues = new BaseController<AssetIssueContractDao>(true) {
  };

  /**
   * Synchronized so two threads calling at once cannot each create an instance.
   */
  public static synchronized DaoUtils getDicInstance() {
    if (dicInstance == null) {
      dicInstance = new DaoUtils();
    }
    return dicInstance;
  }

  /**
   * The stored row of the given bean type whose id is given, or null. A TRC10 token not yet stored
   * is asked of the node and stored; null when the node does not know it.
   */
  public Object QueryById(long id, Class<?> type) {
    // Only token lookups are served; any other type gives null.
    if (type == AssetIssueContractDao.class) {
      // Reads every stored token to find the id, so each lookup costs a full table read.
      for (AssetIssueContractDao asset : assetIssues.queryAll()) {
        if (asset.getId() == id) {
          return asset;
        }
      }
      try {
        Protocol.AssetIssueContract contract = TronAPI.getAssetIssueById(String.valueOf(id));
        // An unknown id comes back as a contract with an empty id rather than an error, so that
        // means no such token.
        if (contract.getId().isEmpty()) {
          return null;
        }
        AssetIssueContractDao asset = new AssetIssueContractDao();
        asset.setId(id);
        asset.setName(contract.getName().toStringUtf8());
        asset.setPrecision(contract.getPrecision());
        // Stored so the next lookup of this id is served from the store without asking the node.
        assetIssues.insertMultiObject(Collections.singletonList(asset), false);
        return asset;
      } catch (ConnectErrorException e) {
        // A failed connection is only logged; the caller gets null, the same as for an unknown
        // token.
        e.printStackTrace();
      }
    }
    return null;
  }
}
