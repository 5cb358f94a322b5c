/*
 * Checks the custom Gson deserializers for a smart-contract trigger request and a UTXO-by-token
 * request, using one Gson instance that registers both. Each test parses the same JSON twice, once
 * with a field written as a quoted string and once as a bare number. Both parses must give equal
 * values, and the matching ZTronCheck validator must return null, meaning no error.
 */
package com.velrarex.wallet.business.tabdapp.jsbridge.dappz.beans;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.velrarex.wallet.business.tabdapp.jsbridge.dappz.ZTronCheck;

import org.junit.Test;

import static com.velrarex.wallet.business.tabdapp.jsbridge.dappz.ZTronCheckTest.T1;
import static com.velrarex.wallet.business.tabdapp.jsbridge.dappz.ZTronCheckTest.T2;
import static com.velrarex.wallet.business.tabdapp.jsbridge.dappz.ZTronCheckTest.Z;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class DeserializerTest {
  /**
   * Only these two types get custom adapters; all other types go through Gson's default
   * reflection.
   */
  private final Gson gson = new GsonBuilder()
      .registerTypeAdapter(TriggerSmartContractInput.class, new TriggerDeserializer())
      .registerTypeAdapter(PrivacyUTXOByTokenInput.class, new UTXOByTokenInputDeserializer())
      .create();

  @Test
  public void aShieldedBurnReadsStringAndNumberAmountsAlikeAndPassesItsCheck() {
    // The JSON uses single quotes and unquoted keys, which Gson accepts when parsing from a
    // string.
    for (String amount : new String[] {"\"2.5\"", "2.5"}) {
      TriggerSmartContractInput burn = gson.fromJson("{contractAddrStr:'" + T1
          + "',methodStr:'burn(bytes32)',argsStr:'00',isHex:true,feeLimit:'1000',callValue:0,"
          + "tokenId:'0',ownerAddress:'" + T2 + "',shieldType:'burn',needEncode:true,precision:6,"
          + "toAddress:'" + T1 + "',scalingFactor:10,tokenType:0,fromAddress:'" + Z + "',"
          + "fromAmount:" + amount + ",toAmount:" + amount + ",paramsSignatures:['sig']}",
          TriggerSmartContractInput.class);

      // Whether the amount arrives as "2.5" or as 2.5, it must come back as the text "2.5", not a
      // reformatted number.
      assertEquals("2.5", burn.getToAmount());
      assertEquals("2.5", burn.getFromAmount());
      // feeLimit is given as the string '1000' and must be read as the number 1000.
      assertEquals(1000, burn.getFeeLimit());
      // A null result means the burn passes every check of checkTriggerParams.
      assertNull(ZTronCheck.checkTriggerParams(burn));
    }
  }

  @Test
  public void utxoRequestReadsStringOrNumberFieldsDefaultsPrecisionAndKeepsShieldAddress() {
    // scalingFactor is sent once as the string '100' and once as the number 100.
    for (String factor : new String[] {"'100'", "100"}) {
      PrivacyUTXOByTokenInput utxo = gson.fromJson("{tokenAddress:'" + T1 + "',address:'" + Z
          + "',shieldAddress:'" + T2 + "',scalingFactor:" + factor
          + ",tokenType:0,precision:0,pageNo:'1',pageSize:20}", PrivacyUTXOByTokenInput.class);

      assertEquals(100, utxo.getScalingFactor());
      // The input sends precision 0, yet 6 is read back, so zero is treated as unset and replaced
      // by 6.
      assertEquals(6, utxo.getPrecision());
      // pageNo '1' arrives as a string and must come back as the int 1.
      assertEquals(1, utxo.getPageNo());
      assertNull(ZTronCheck.checkPrivacyUTXOByToken(utxo));
    }
  }
}
