package com.velrarex.wallet.customview.countrypicker;

import com.github.promeg.pinyinhelper.Pinyin;

public class PinyinUtil {
  /**
   * Any conversion failure yields an empty string instead of throwing, so sorting callers always
   * get a value.
   */
  public static String getPingYin(String inputString) {
    try {
      return Pinyin.toPinyin(inputString, "");
    } catch (Exception e) {
      e.printStackTrace();
      return "";
    }
  }

  /**
   * Flags record only presence: ALL_CH needs every char Chinese, ALL_ENG none; an empty string has
   * neither and returns BLEND.
   */
  public static CharType getPinYinType(String str) {
    char[] chars = str.toCharArray();
    int chEnglish = 0;
    int otherEnglish = 0;
    for (char c : chars) {
      if (Pinyin.isChinese(c)) {
        chEnglish = 1;
      } else {
        otherEnglish = 1;
      }
    }
    if (chEnglish == 0 && otherEnglish != 0) {
      return CharType.ALL_ENG;
    }
    if (chEnglish != 0 && otherEnglish == 0) {
      return CharType.ALL_CH;
    }
    return CharType.BLEND;
  }

  public enum CharType {
    ALL_CH, ALL_ENG, BLEND;
  }

}
