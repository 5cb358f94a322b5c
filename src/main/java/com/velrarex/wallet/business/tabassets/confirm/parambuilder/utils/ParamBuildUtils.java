package com.velrarex.wallet.business.tabassets.confirm.parambuilder.utils;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.velrarex.wallet.business.tabassets.confirm.parambuilder.bean.BaseParam;
import com.velrarex.wallet.business.tabassets.confirm.parambuilder.bean.DappDetailParam;
import com.velrarex.wallet.business.tabassets.confirm.parambuilder.bean.DappMetadataParam;
import com.velrarex.wallet.business.tabassets.confirm.parambuilder.bean.VoteParam;
import com.velrarex.wallet.utils.DataStatHelper;

import java.util.Arrays;
import java.util.HashMap;

import org.tron.common.utils.ByteArray;
import org.tron.protos.Protocol;
import org.tron.walletserver.StringTronUtil;
import org.tron.walletserver.TriggerData;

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

    /**
     * A DApp's transaction as the deep-link confirm screen's detail tab shows it: the receiver (of a
     * contract call: the contract), the token it moves; for a contract call, the call decoded by the called function
     * (method, e.g. "transfer(address,uint256)"), whose name gives the token action (transfer 0,
     * approve 1, transferFrom 2).
     */
    public static DappDetailParam getDappDetailParam(String owner, Protocol.Transaction transaction, String method) {
        // Only the first contract is read, and the detail describes the whole transaction by it.
        Protocol.Transaction.Contract contract = transaction.getRawData().getContract(0);
        String to = null;
        String contractAddress = null;
        String assetName = null;
        // This is null unless the contract is a TriggerSmartContract whose parameter unpacks.
        String data = callData(contract);
        // If unpacking fails, to, contractAddress and assetName stay null and the param is still
        // built.
        try {
            if (contract.getType() == Protocol.Transaction.Contract.ContractType.TransferContract) {
                to = address(contract.getParameter().unpack(Protocol.TransferContract.class).getToAddress());
            } else if (contract.getType() == Protocol.Transaction.Contract.ContractType.TransferAssetContract) {
                Protocol.TransferAssetContract asset = contract.getParameter().unpack(Protocol.TransferAssetContract.class);
                to = address(asset.getToAddress());
                // The asset name's bytes are read as UTF-8.
                assetName = asset.getAssetName().toStringUtf8();
            } else if (contract.getType() == Protocol.Transaction.Contract.ContractType.TriggerSmartContract) {
                contractAddress = address(contract.getParameter().unpack(Protocol.TriggerSmartContract.class)
                        .getContractAddress());
                to = contractAddress;
            }
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
        // indexOf gives -1 for any method outside the three, so a non-token call gets tokenAction
        // -1. The list order fixes the numbers 0, 1 and 2.
        int tokenAction = Arrays.asList("transfer", "approve", "transferFrom")
                .indexOf(new TriggerData(method, null).getMethodNoParams());
        // DApp params always carry hasOwnerPermission true. The method is kept only when there is
        // call data, so a plain transfer gets none.
        return new DappDetailParam(owner, transaction, true, contract.getType().getNumber(), to, contractAddress,
                assetName, null, tokenAction, data == null ? null : method, data, null);
    }

    /** The same transaction for the metadata tab: the contract's kind and the decoded call, if any. */
    public static DappMetadataParam getDappMetadataParam(String owner, Protocol.Transaction transaction, String method) {
        // The same rule as the detail param applies: the method is dropped when there is no call
        // data, which DappMetadataParam.getTriggerData reads as no contract call.
        String data = callData(transaction.getRawData().getContract(0));
        // name() gives the enum constant, e.g. "TriggerSmartContract".
        return new DappMetadataParam(owner, transaction, true,
                transaction.getRawData().getContract(0).getType().name(), data == null ? null : method, data);
    }

    /** A contract call's data in hex, or null when the contract calls none. */
    private static String callData(Protocol.Transaction.Contract contract) {
        try {
            // Any other contract type yields null, not an empty string.
            return contract.getType() != Protocol.Transaction.Contract.ContractType.TriggerSmartContract ? null
                    : ByteArray.toHexString(contract.getParameter().unpack(Protocol.TriggerSmartContract.class)
                    .getData().toByteArray());
        } catch (InvalidProtocolBufferException e) {
            // A parameter that fails to unpack is treated as having no call data.
            return null;
        }
    }

    private static String address(ByteString bytes) {
        // This is the Base58Check form of the raw address bytes, as shown to users.
        return StringTronUtil.encode58Check(bytes.toByteArray());
    }
}
