/*
 * Plain JUnit tests of ZTronCheck's static validators, with no Robolectric runner. Each validator
 * returns null for a valid input and otherwise an object whose getCode names the rejected field.
 * Each case first builds a passing input, then breaks one field and checks the code.
 */
package com.velrarex.wallet.business.tabdapp.jsbridge.dappz;

import com.velrarex.wallet.business.tabdapp.jsbridge.dappz.beans.BuildParamsInput;
import com.velrarex.wallet.business.tabdapp.jsbridge.dappz.beans.OptionsInput;
import com.velrarex.wallet.business.tabdapp.jsbridge.dappz.beans.PrivacyAddressInput;
import com.velrarex.wallet.business.tabdapp.jsbridge.dappz.beans.PrivacyBalanceInput;
import com.velrarex.wallet.business.tabdapp.jsbridge.dappz.beans.PrivacyUTXOByTokenInput;
import com.velrarex.wallet.business.tabdapp.jsbridge.dappz.beans.SignParamsInput;
import com.velrarex.wallet.business.tabdapp.jsbridge.dappz.beans.TriggerSmartContractInput;

import java.util.Collections;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class ZTronCheckTest {
  /**
   * Shared address constants: T1 and T2 are used where a T-form address is required, and Z where a
   * ztron address is.
   */
  public static final String T1 = "TR7NHqjeKQxGTCi8q8ZY4pL8otSzgjLj6t";
  public static final String T2 = "TLa2f6VPqDgRE67v1736s7bJ8Ray5wYjU7";
  public static final String Z =
      "ztron1t989rxhynycjk22r8d7a32tl7p5dal96ja2md4wsp6zv2fxk0vr2rl8yxcu9flug3nl5kdwrf0v";

  @Test
  public void eachCheckPassesAGoodInputAndNamesItsBadField() {
    // A null input is rejected with 10010.
    assertEquals(10010, ZTronCheck.checkBuildParams(null).getCode());

    BuildParamsInput build = new BuildParamsInput();
    build.setFromAddress(Z);
    build.setToAddress(T1);
    build.setTokenAddress(T1);
    build.setShieldAddress(T2);
    // "1.5" with scaling factor 10 passes, and "-1" is rejected with 20005.
    build.setAmount("1.5");
    build.setScalingFactor(10);
    assertNull(ZTronCheck.checkBuildParams(build));
    build.setAmount("-1");
    assertEquals(20005, ZTronCheck.checkBuildParams(build).getCode());

    TriggerSmartContractInput trigger = new TriggerSmartContractInput();
    trigger.setContractAddrStr(T1);
    trigger.setMethodStr("transfer(address,uint256)");
    trigger.setArgsStr("00");
    trigger.setOwnerAddress(T2);
    assertNull(ZTronCheck.checkTriggerParams(trigger));
    // An empty argument string gives 20011.
    trigger.setArgsStr("");
    assertEquals(20011, ZTronCheck.checkTriggerParams(trigger).getCode());

    SignParamsInput sign = new SignParamsInput();
    sign.setAlphas(Collections.singletonList("a"));
    sign.setShieldparam("p");
    OptionsInput opt = new OptionsInput();
    opt.setShieldType("mint");
    opt.setOptionsTexts(Collections.singletonList("text"));
    // The sign check passes with the default step; setting step 4 later gives 20028, and an empty
    // transaction string gives 20030.
    assertNull(ZTronCheck.checkSignParams(sign, opt));
    assertNull(ZTronCheck.checkSignTransaction("params", opt));
    assertEquals(20030, ZTronCheck.checkSignTransaction("", opt).getCode());
    opt.setCurrentStep(4);
    assertEquals(20028, ZTronCheck.checkSignParams(sign, opt).getCode());

    PrivacyBalanceInput balance = new PrivacyBalanceInput();
    balance.setPrivacyAddress(Z);
    balance.setTokenAddress(T1);
    balance.setShieldAddress(T2);
    balance.setScalingFactor(10);
    assertNull(ZTronCheck.checkPrivacyBalance(balance));
    // A ztron address in the shield field gives 20035.
    balance.setShieldAddress(Z);
    assertEquals(20035, ZTronCheck.checkPrivacyBalance(balance).getCode());

    PrivacyAddressInput address = new PrivacyAddressInput();
    address.setTokenAddress(T1);
    address.setShieldAddress(T2);
    assertNull(ZTronCheck.checkPrivacyAddress(address));
    // "T1" is not a full address and gives 20034.
    address.setTokenAddress("T1");
    assertEquals(20034, ZTronCheck.checkPrivacyAddress(address).getCode());

    PrivacyUTXOByTokenInput utxo = new PrivacyUTXOByTokenInput();
    utxo.setAddress(Z);
    utxo.setTokenAddress(T1);
    utxo.setShieldAddress(T2);
    assertNull(ZTronCheck.checkPrivacyUTXOByToken(utxo));
    // A negative page size gives 20040.
    utxo.setPageSize(-1);
    assertEquals(20040, ZTronCheck.checkPrivacyUTXOByToken(utxo).getCode());
  }

  @Test
  public void aShieldedBurnOrMintWithoutAReadableAmountGetsItsCode() {
    // Filled like the passing trigger above, plus encoding flags and one signature, so the shield
    // type and amount decide the outcome.
    TriggerSmartContractInput trigger = new TriggerSmartContractInput();
    trigger.setContractAddrStr(T1);
    trigger.setMethodStr("burn(bytes32)");
    trigger.setArgsStr("00");
    trigger.setOwnerAddress(T2);
    trigger.setNeedEncode(true);
    trigger.setHex(true);
    trigger.setParamsSignatures(Collections.singletonList("sig"));
    trigger.setShieldType("burn");
    // A burn with no from-amount gives 20017, and a mint whose amount "abc" can't be read as a
    // number gives 20016.
    assertEquals(20017, ZTronCheck.checkTriggerParams(trigger).getCode());
    trigger.setShieldType("mint");
    trigger.setFromAmount("abc");
    assertEquals(20016, ZTronCheck.checkTriggerParams(trigger).getCode());
  }
}
