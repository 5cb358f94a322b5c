package com.velrarex.wallet.business.tabassets.confirm.parambuilder.utils;

import com.velrarex.wallet.business.tabassets.confirm.parambuilder.bean.BaseParam;
import com.velrarex.wallet.business.tabassets.confirm.parambuilder.bean.VoteParam;
import com.velrarex.wallet.utils.DataStatHelper;

import java.util.HashMap;

import org.tron.protos.Protocol;

/**
 * Builds the params that callers hand to ConfirmTransactionNewActivity.
 */
public class ParamBuildUtils {

    /**
     * A vote: names and votes are keyed by witness address; owner is the voter's address.
     * permissionId, sourceType, fee, note, broadcast and statAction are carried by the caller's
     * flow and not shown.
     */
    public static VoteParam getVoteTransactionParamBuilder(HashMap<String, String> names,
                                                           HashMap<String, String> votes,
                                                           boolean hasOwnerPermission,
                                                           int permissionId,
                                                           Protocol.Transaction transaction,
                                                           int sourceType,
                                                           String owner,
                                                           long fee,
                                                           String note,
                                                           boolean broadcast,
                                                           DataStatHelper.StatAction statAction,
                                                           String apr) {
        return new VoteParam(owner, transaction, hasOwnerPermission, names, votes, apr);
    }

    /**
     * A transaction signed as it is (a permission update or any other); owner is a wallet name or
     * address.
     */
    public static BaseParam getPermissionUpdateTransactionParamBuilder(boolean hasOwnerPermission,
                                                                       String owner,
                                                                       Protocol.Transaction transaction,
                                                                       int permissionId,
                                                                       int sourceType) {
        return new BaseParam(owner, transaction, hasOwnerPermission);
    }
}
