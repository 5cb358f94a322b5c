/*
 * Builds a PrivacyUTXOByTokenInput from dapp JSON, filling defaults for values sent as zero. A
 * zero scaling factor is looked up for the shield contract through TransactionDataUtils, falling
 * back to 10 if encoding fails. A zero precision becomes 6. Paging values are copied unchanged and
 * are validated later by checkPrivacyUTXOByToken.
 */
package com.velrarex.wallet.business.tabdapp.jsbridge.dappz.beans;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

import org.tron.common.utils.TransactionDataUtils;
import org.tron.common.utils.abi.EncodingException;
import org.tron.walletserver.StringTronUtil;

public class UTXOByTokenInputDeserializer implements JsonDeserializer<PrivacyUTXOByTokenInput> {
    @Override
    public PrivacyUTXOByTokenInput deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        JsonObject jsonObject = json.getAsJsonObject();
        String tokenAddress = jsonObject.get("tokenAddress").getAsString();
        String address = jsonObject.get("address").getAsString();
        String shieldAddress = jsonObject.get("shieldAddress").getAsString();
        long scalingFactor = jsonObject.get("scalingFactor").getAsLong();
        int tokenType = jsonObject.get("tokenType").getAsInt();
        int precision = jsonObject.get("precision").getAsInt();
        int pageNo = jsonObject.get("pageNo").getAsInt();
        int pageSize = jsonObject.get("pageSize").getAsInt();

        PrivacyUTXOByTokenInput res = new PrivacyUTXOByTokenInput();
        res.setAddress(address);
        res.setTokenAddress(tokenAddress);
        res.setShieldAddress(shieldAddress);
        if (scalingFactor == 0L) {
            try {
                // The shield address is decoded and re-encoded with Base58Check before the lookup.
                // The returned Long is narrowed to int for the bean.
                Long scaling = TransactionDataUtils.getInstance().getScalingFactor(StringTronUtil.encode58Check(StringTronUtil.decode58Check(shieldAddress)));
                res.setScalingFactor(scaling.intValue());
            } catch (EncodingException e) {
                e.printStackTrace();
                // When the lookup throws EncodingException, 10 is used. For example, scalingFactor
                // 0 with a failing lookup stores 10, while scalingFactor 100 is stored as 100
                // without any lookup.
                res.setScalingFactor(10);
            }

        } else {
            res.setScalingFactor((int)scalingFactor);
        }
        // Zero means "not given": precision 0 becomes 6, while any other value, such as 18, is
        // kept as sent.
        if (precision == 0) {
            res.setPrecision(6);
        } else {
            res.setPrecision(precision);
        }

        res.setTokenType(tokenType);
        res.setPageNo(pageNo);
        res.setPageSize(pageSize);
        return res;
    }
}
