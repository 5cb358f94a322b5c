// Stand-in for the TRON wallet core's decoded contract call: the method signature and the
// call data of a TriggerSmartContract, read back into typed values.
package org.tron.walletserver;

import org.tron.common.utils.ByteArray;
import org.tron.common.utils.abi.AbiUtil;
import org.tron.common.utils.abi.EncodingException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class TriggerData {
  private final String method;
  private final String data;

  /** method like "transfer(address,uint256)"; data the call data in hex, selector first. */
  public TriggerData(String method, String data) {
    this.method = method;
    this.data = data;
  }

  /** The method name without its parameter list, or "" when there is no method. */
  public String getMethodNoParams() {
    if (StringTronUtil.isEmpty(method)) {
      return "";
    }
    int open = method.indexOf('(');
    return open < 0 ? method : method.substring(0, open);
  }

  /** Each parameter's type and decoded value, or null when the data does not fit the method. */
  public List<TypeValue> parseDataForTypeValueList() {
    try {
      List<String> types = AbiUtil.paramTypes(method);
      byte[] call = ByteArray.fromHexString(data == null ? "" : data);
      if (call.length < 4 || !Arrays.equals(Arrays.copyOf(call, 4), AbiUtil.selector(method))) {
        return null;
      }
      List<String> values = AbiUtil.decode(types, Arrays.copyOfRange(call, 4, call.length));
      List<TypeValue> list = new ArrayList<>();
      for (int i = 0; i < types.size(); i++) {
        TypeValue tv = new TypeValue();
        tv.setType(types.get(i));
        tv.setValue(values.get(i));
        list.add(tv);
      }
      return list;
    } catch (EncodingException | RuntimeException e) {
      return null;
    }
  }

  /** Decoded values by parameter index ("0", "1", ...); empty when the data cannot be read. */
  public Map<String, String> getParameterMap() {
    Map<String, String> map = new LinkedHashMap<>();
    List<TypeValue> list = parseDataForTypeValueList();
    for (int i = 0; list != null && i < list.size(); i++) {
      map.put(String.valueOf(i), list.get(i).getValue());
    }
    return map;
  }

  public static class TypeValue {
    private String type;
    private String value;

    public String getType() {
      return type;
    }

    public void setType(String type) {
      this.type = type;
    }

    public String getValue() {
      return value;
    }

    public void setValue(String value) {
      this.value = value;
    }
  }
}
