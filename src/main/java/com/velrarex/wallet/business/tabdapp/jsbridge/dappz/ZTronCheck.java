/*
 * Validates the parameter beans that arrive over the dapp JS bridge for shielded TRC20 operations,
 * one static check per request type. Every method follows the same shape: a null bean yields code
 * 10010 at once. Otherwise checks run in a fixed order and write an error code into a fresh
 * Result. The method returns null when the code is still 0 and returns the Result otherwise, so
 * callers treat null as "valid". Address checks classify strings with isAddressValid2, separating
 * an ordinary address (TRON), a shielded address (ZTRON) and an unrecognised one (NULL).
 */
package com.velrarex.wallet.business.tabdapp.jsbridge.dappz;

import com.velrarex.wallet.business.tabdapp.jsbridge.dappz.beans.BuildParamsInput;
import com.velrarex.wallet.business.tabdapp.jsbridge.dappz.beans.OptionsInput;
import com.velrarex.wallet.business.tabdapp.jsbridge.dappz.beans.PrivacyAddressInput;
import com.velrarex.wallet.business.tabdapp.jsbridge.dappz.beans.PrivacyBalanceInput;
import com.velrarex.wallet.business.tabdapp.jsbridge.dappz.beans.PrivacyUTXOByTokenInput;
import com.velrarex.wallet.business.tabdapp.jsbridge.dappz.beans.Result;
import com.velrarex.wallet.business.tabdapp.jsbridge.dappz.beans.SignParamsInput;
import com.velrarex.wallet.business.tabdapp.jsbridge.dappz.beans.TriggerSmartContractInput;
import com.velrarex.wallet.utils.BigDecimalUtils;

import java.math.BigDecimal;

import org.tron.walletserver.StringTronUtil.TronAddress;

import static org.tron.walletserver.StringTronUtil.isAddressValid2;
import static org.tron.walletserver.StringTronUtil.isEmpty;

public class ZTronCheck {
    /**
     * Only the first failing check in the else-if chain sets a code, so a request with both a bad
     * from address and a bad memo reports 20000 only. From and to addresses merely need to be
     * recognised, while the token and shield contract addresses must be ordinary TRON addresses.
     * The token address is checked only for token type 0.
     */
    public static Result checkBuildParams(BuildParamsInput input) {
        Result result = new Result();
        if (input == null) {
            //参数有误
            result.setCode(10010);
            return result;
        }
        if (isAddressValid2(input.getFromAddress()) == TronAddress.NULL) {
            //from地址不合法
            result.setCode(20000);
        } else if (isAddressValid2(input.getToAddress()) == TronAddress.NULL) {
            //to地址不合法
            result.setCode(20001);
        } else if (input.getTokenType() == 2 && input.getTokenId() == 0) {
            //nft类型 tokenid有误
            result.setCode(20024);
        } else if (input.getTokenType() == 0 && isAddressValid2(input.getTokenAddress()) != TronAddress.TRON) {
            //token地址不合法
            result.setCode(20002);
        } else if (isAddressValid2(input.getShieldAddress()) != TronAddress.TRON) {
            //合约地址地址不合法
            result.setCode(20003);
        } else if (!isEmpty(input.getMemo()) && input.getMemo().length() > 200) {
            //memo length  [0,200]
            result.setCode(20004);
        } else if (new BigDecimal(input.getAmount()).compareTo(BigDecimal.ZERO) < 0) {
            //amount < 0
            result.setCode(20005);
        } else if (input.getFeelimit() < 0) {
            //feeLimit < 0
            result.setCode(20007);
        } else if (input.getPrecision() < 0) {
            //precision < 0
            result.setCode(20008);
        } else if (input.getScalingFactor() < 1) {
            //scalingFactor < 1
            result.setCode(20051);
        }

        // The code stays 0 only if no branch fired, and that is the signal to return null rather
        // than an empty Result.
        if (result.getCode() == 0) {
            return null;
        }
        return result;
    }

    /**
     * Unlike checkBuildParams, later blocks can overwrite an earlier code. The shield-type checks
     * and the signature check both run after the first chain, so the last code set is the one
     * returned.
     */
    public static Result checkTriggerParams(TriggerSmartContractInput input) {
        Result result = new Result();
        if (input == null) {
            //参数有误
            result.setCode(10010);
            return result;
        }
        if (isAddressValid2(input.getContractAddrStr()) != TronAddress.TRON) {
            //contractAddrStr 合约地址不合法
            result.setCode(20009);
        } else if (isEmpty(input.getMethodStr())) {
            //methodStr 方法为空
            result.setCode(20010);
        } else if (isAddressValid2(input.getOwnerAddress()) == TronAddress.NULL) {
            //ownerAddress 合约owner地址不合法
            result.setCode(20013);
        } else if (input.getFeeLimit() < 0) {
            //feelimit  lessthan 0
            result.setCode(20019);
        } else if (input.getPrecision() < 0) {
            //precision
            result.setCode(20018);
        } else if (input.getMethodStr().indexOf(")") - input.getMethodStr().indexOf("(") > 1) {
            //如果方法需要参数
            if (isEmpty(input.getArgsStr())) {
                //argsStr 参数为空
                result.setCode(20011);
            }
        }
        // These extra checks apply only when a shield type is given, and they require both
        // needEncode and isHex before the per-type amount checks.
        if (!isEmpty(input.getShieldType())) {
            //如果需要进行额外参数编码操作
            String shieldType = input.getShieldType();
            if (!input.isNeedEncode()) {
                //未设置needEncode则报错
                result.setCode(20015);
            } else if (!input.isHex()) {
                //method not decode
                result.setCode(20012);
            } else {
                //check burn params
                if ("burn".equals(shieldType)) {
                    // A missing or unreadable amount counts as 0; zero is rejected here, unlike
                    // in checkBuildParams.
                    if (BigDecimalUtils.toBigDecimal(input.getToAmount()).compareTo(BigDecimal.ZERO) <= 0) {
                        result.setCode(20017);
                        //上传的amount必须大于0
                    } else if (isAddressValid2(input.getToAddress()) == TronAddress.NULL) {
                        //toaddress invalid
                        result.setCode(20021);
                    }
                } else if ("mint".equals(shieldType)) {
                    //checkmint params
                    if (BigDecimalUtils.toBigDecimal(input.getFromAmount()).compareTo(BigDecimal.ZERO) <= 0) {
                        // For mint, the amount moved into the shielded pool (fromAmount) must be
                        // strictly positive, using the same toBigDecimal conversion as burn.
                        result.setCode(20016);
                        //上传的放入数值
                    }
                }
            }

            // This runs whether or not the needEncode and isHex checks passed, so a missing
            // signature list replaces any code set above for transfer and burn.
            if ("transfer".equals(shieldType) || "burn".equals(shieldType)) {
                if (input.getParamsSignatures() == null || input.getParamsSignatures().size() == 0) {
                    //没有签名报错
                    result.setCode(20020);
                }
            }
        }
        if (result.getCode() == 0) {
            return null;
        }
        return result;
    }

    /**
     * Checks on the sign input run first; the opt checks that follow may then replace their code.
     * currentStep must lie in 0..3, the shield type must be transfer, burn or mint, and the
     * options text list must hold 1 to 3 entries.
     */
    public static Result checkSignParams(SignParamsInput input, OptionsInput opt) {
        Result result = new Result();
        if (input == null) {
            //参数有误
            result.setCode(10010);
            return result;
        }
        if (input.getAlphas() == null|| input.getAlphas().size() == 0) {
            result.setCode(20025);
        } else if (isEmpty(input.getShieldparam())) {
            result.setCode(20026);
        }
        if (opt != null) {
            //如果存在OPT参数 check 操作步骤和类型
            String shieldType = opt.getShieldType();
            if (opt.getCurrentStep() > 3 || opt.getCurrentStep() < 0) {
                result.setCode(20028);
            } else if (isEmpty(shieldType)) {
                result.setCode(20027);
            } else if (!("transfer".equals(shieldType) || "burn".equals(shieldType) || "mint".equals(shieldType))) {
                result.setCode(20027);
            }
            else if(opt.getOptionsTexts()==null||opt.getOptionsTexts().size()==0||opt.getOptionsTexts().size()>3){
                //optionsTexts size must be in [1,3]
                result.setCode(20029);
            }
        }

        if (result.getCode() == 0) {
            return null;
        }
        return result;
    }

    /**
     * Unlike checkSignParams, a null opt is rejected with 10010, and only the params string is
     * required from the request itself. An empty params string gives 20030 unless an opt check
     * overwrites it.
     */
    public static Result checkSignTransaction(String params, OptionsInput opt) {
        Result result = new Result();
        if (opt == null) {
            //参数有误
            result.setCode(10010);
            return result;
        }
        if (isEmpty(params)) {
            result.setCode(20030);
        }
        if (opt != null) {
            //如果存在OPT参数 check 操作步骤和类型
            String shieldType = opt.getShieldType();
            if (opt.getCurrentStep() > 3 || opt.getCurrentStep() < 0) {
                result.setCode(20028);
            } else if (isEmpty(shieldType)) {
                result.setCode(20027);
            } else if (!("transfer".equals(shieldType) || "burn".equals(shieldType) || "mint".equals(shieldType))) {
                result.setCode(20027);
            }
            else if(opt.getOptionsTexts()==null||opt.getOptionsTexts().size()==0||opt.getOptionsTexts().size()>3){
                //optionsTexts size must be in [1,3]
                result.setCode(20029);
            }
        }

        if (result.getCode() == 0) {
            return null;
        }
        return result;
    }

    public static Result checkPrivacyBalance(PrivacyBalanceInput input) {
        Result result = new Result();
        if (input == null) {
            //参数有误
            result.setCode(10010);
            return result;
        }
        // The token, shield, precision and scaling checks run only when the address is recognised
        // as shielded. A non-shielded or unreadable privacy address skips them and the method
        // returns null.
        if (isAddressValid2(input.getPrivacyAddress()) == TronAddress.ZTRON) {
            //隐私地址合法
            if (isAddressValid2(input.getTokenAddress()) != TronAddress.TRON) {
                //trc20合约地址不合法
                result.setCode(20034);
            } else if (isAddressValid2(input.getShieldAddress()) != TronAddress.TRON) {
                //shieldcontract地址不合法
                result.setCode(20035);
            } else if (input.getPrecision() < 0) {
                //精度小于0
                result.setCode(20008);
            } else if (input.getScalingFactor() < 1) {
                //scalingFactor比例错误
                result.setCode(20051);
            }
        }
        if (result.getCode() == 0) {
            return null;
        }
        return result;
    }

    /**
     * Only the two contract addresses are checked here, and both must be ordinary TRON addresses.
     */
    public static Result checkPrivacyAddress(PrivacyAddressInput input) {
        Result result = new Result();
        if (input == null) {
            //参数有误
            result.setCode(10010);
            return result;
        }
        if (isAddressValid2(input.getTokenAddress()) != TronAddress.TRON) {
            //trc20合约地址不合法
            result.setCode(20034);
        } else if (isAddressValid2(input.getShieldAddress()) != TronAddress.TRON) {
            //shieldcontract地址不合法
            result.setCode(20035);
        }

        if (result.getCode() == 0) {
            return null;
        }
        return result;
    }

    public static Result checkPrivacyUTXOByToken(PrivacyUTXOByTokenInput input) {
        Result result = new Result();
        if (input == null) {
            //参数有误
            result.setCode(10010);
            return result;
        }
        // As in checkPrivacyBalance, the remaining checks apply only to a shielded address;
        // negative page numbers or sizes are rejected, while zero passes.
        if (isAddressValid2(input.getAddress()) == TronAddress.ZTRON) {
            //隐私地址合法
            if (isAddressValid2(input.getTokenAddress()) != TronAddress.TRON) {
                //trc20合约地址不合法
                result.setCode(20037);
            } else if (isAddressValid2(input.getShieldAddress()) != TronAddress.TRON) {
                //shieldcontract地址不合法
                result.setCode(20038);
            } else if (input.getPageNo() < 0) {
                //pageNo error
                result.setCode(20039);
            } else if (input.getPageSize() < 0) {
                //pagesize error
                result.setCode(20040);
            }
        }
        if (result.getCode() == 0) {
            return null;
        }
        return result;
    }

}
