/*
 * Checks that an app calling the wallet SDK has a verified entry in
 * TronApplication.SDK_CACHE_MAPPING whose appid, sign and secret match the given ones. It throws
 * VerifyException carrying the reason when they don't. The checks run in a fixed order, and only
 * the first one that fails sets the message.
 */
package com.velrarex.wallet.business.sdk.exception;

import android.text.TextUtils;

import com.velrarex.wallet.TronApplication;

public class VerifyException extends Exception {

    public VerifyException(String message) {
        super(message);
    }

    public static void adjustVerifyPermission(String packageName, String appid, String sign, String secret) throws Exception {
        String exceptionMsg = null;
        if (TextUtils.isEmpty(packageName)) {
            exceptionMsg = "package is empty";
        } else if (TronApplication.SDK_CACHE_MAPPING.get(packageName) == null ||
                TronApplication.SDK_CACHE_MAPPING.get(packageName).appInfo == null ||
                !TronApplication.SDK_CACHE_MAPPING.get(packageName).appInfo.isVerify) {//未验证,失败!
            exceptionMsg = "Not verified or request data error.";
        } else if (TextUtils.isEmpty(appid) || TextUtils.isEmpty(sign) || TextUtils.isEmpty(secret)) {
            exceptionMsg = "please check appid, sign, secret is null";
        } else if (!appid.equals(TronApplication.SDK_CACHE_MAPPING.get(packageName).appid) ||
                !sign.equals(TronApplication.SDK_CACHE_MAPPING.get(packageName).sign) ||
                !secret.equals(TronApplication.SDK_CACHE_MAPPING.get(packageName).secret)){
            exceptionMsg = "please check appid, sign, secret and package inconformity";
        }
        // A null message means every check passed, so the method returns normally.
        if (exceptionMsg != null) {
            throw new VerifyException(exceptionMsg);
        }
    }



}
