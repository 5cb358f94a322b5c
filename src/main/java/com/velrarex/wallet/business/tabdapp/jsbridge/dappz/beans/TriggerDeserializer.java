/*
 * Builds a TriggerSmartContractInput from the JSON sent by a dapp, reading each field explicitly
 * and copying it through setters. Every key read with get must be present, because the value is
 * dereferenced immediately. Amounts get special handling: they are kept as strings and set only
 * when non-empty. An absent amount therefore stays at the bean's own default, which
 * checkTriggerParams then converts with BigDecimalUtils.
 */
package com.velrarex.wallet.business.tabdapp.jsbridge.dappz.beans;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.tron.walletserver.StringTronUtil;

public class TriggerDeserializer implements JsonDeserializer<TriggerSmartContractInput> {
    @Override
    public TriggerSmartContractInput deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        JsonObject jsonObject = json.getAsJsonObject();
        // Reading fields one by one ties each JSON key name to its setter, so renaming a key on
        // the JS side requires changing the matching get call here.
        String contractAddrStr = jsonObject.get("contractAddrStr").getAsString();
        String methodStr = jsonObject.get("methodStr").getAsString();
        String argsStr = jsonObject.get("argsStr").getAsString();
        boolean isHex = jsonObject.get("isHex").getAsBoolean();
        long feeLimit = jsonObject.get("feeLimit").getAsLong();
        long callValue = jsonObject.get("callValue").getAsLong();
        String tokenId = jsonObject.get("tokenId").getAsString();
        String ownerAddress = jsonObject.get("ownerAddress").getAsString();
        String shieldType = jsonObject.get("shieldType").getAsString();
        boolean needEncode = jsonObject.get("needEncode").getAsBoolean();
        int precision = jsonObject.get("precision").getAsInt();
        String toAddress = jsonObject.get("toAddress").getAsString();
        long scalingFactor = jsonObject.get("scalingFactor").getAsLong();
        long tokenType = jsonObject.get("tokenType").getAsLong();
        String fromAddress = jsonObject.get("fromAddress").getAsString();

        // The amounts are read without a type accessor so the fallback below can choose between a
        // string and a numeric read.
        JsonElement fromAmount = jsonObject.get("fromAmount");
        JsonElement toAmount = jsonObject.get("toAmount");
        String fromAmountStr, toAmountStr;
        // getAsString returns the element's text form, which for a JSON number keeps the digits as
        // written. The catch retries with getAsDouble and String.valueOf, which would render 2 as
        // "2.0".
        try {
            fromAmountStr = fromAmount.getAsString();
        } catch (Exception e) {
            fromAmountStr = String.valueOf(fromAmount.getAsDouble());
        }
        try {
            toAmountStr = toAmount.getAsString();
        } catch (Exception e) {
            toAmountStr = String.valueOf(toAmount.getAsDouble());
        }
        // Each signature entry is read as a string; an empty array gives an empty list, which
        // checkTriggerParams rejects for the transfer and burn types.
        JsonArray paramsSignaturesArray = jsonObject.get("paramsSignatures").getAsJsonArray();
        List<String> paramsSignatures = new ArrayList<>();
        for (int i = 0; i < paramsSignaturesArray.size(); i++) {
            paramsSignatures.add(paramsSignaturesArray.get(i).getAsString());
        }
        TriggerSmartContractInput res = new TriggerSmartContractInput();
        res.setContractAddrStr(contractAddrStr);
        res.setMethodStr(methodStr);
        res.setArgsStr(argsStr);
        res.setHex(isHex);
        res.setFeeLimit(feeLimit);
        res.setCallValue(callValue);
        res.setTokenId(tokenId);
        res.setOwnerAddress(ownerAddress);
        res.setShieldType(shieldType);
        res.setNeedEncode(needEncode);
        res.setPrecision(precision);
        res.setToAddress(toAddress);
        res.setScalingFactor(scalingFactor);
        res.setTokenType(tokenType);
        res.setFromAddress(fromAddress);



        // Only non-empty amounts are set, so "" leaves the bean's default in place instead of
        // storing an empty string.
        if(!StringTronUtil.isEmpty(toAmountStr)){
            res.setToAmount(toAmountStr);
        }
        if(!StringTronUtil.isEmpty(fromAmountStr)){
            res.setFromAmount(fromAmountStr);
        }
        res.setParamsSignatures(paramsSignatures);
        return res;
    }
}
