package com.velrarex.wallet.customview.countrypicker;

/**
 * A country of the picker: its dialling code and name; sorted by the name's pinyin.
 */
public class Country implements PyEntity {
  public int code;
  public String name;
  private String pinyin;

  public Country(int code, String name) {
    this.code = code;
    this.name = name;
  }

  @Override
  public String getPinyin() {
    // Converted once on first call and kept for every later sort.
    if (pinyin == null) {
      pinyin = PinyinUtil.getPingYin(name);
    }
    return pinyin;
  }
}
