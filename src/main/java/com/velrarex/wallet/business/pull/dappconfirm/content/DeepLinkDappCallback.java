/*
 * Callback that receives the result of an account refresh: a success flag, the transaction, and an
 * account/resource pair.
 */
package com.velrarex.wallet.business.pull.dappconfirm.content;

import android.util.Pair;

import org.tron.api.GrpcAPI;
import org.tron.protos.Protocol;

public interface DeepLinkDappCallback {

  void onRefreshAccountComplete(boolean isSuccessed,
      Protocol.Transaction transaction,
      Pair<Protocol.Account, GrpcAPI.AccountResourceMessage> accountAndResource);

}
